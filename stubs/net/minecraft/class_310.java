// Stand-in for Minecraft's client (class_310): its player, interaction manager, options and screen, and one game tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public final class class_310 {
	private static final int DRINK_TICKS = 32;

	public ClientPlayer field_1724 = new ClientPlayer();
	public InteractionManager field_1761 = new InteractionManager();
	public GameOptions field_1690 = new GameOptions();
	public Screen field_1755;

	/**
	 * Only stores the screen. Minecraft's setScreen also tells the old screen it is removed and
	 * initialises the new one.
	 */
	public void method_1507(Screen screen) {
		field_1755 = screen;
	}

	/**
	 * The held use key drinks the selected potion, then every effect loses a tick, then the
	 * END_CLIENT_TICK handlers run.
	 */
	public void tick() {
		PlayerInventory inventory = field_1724.method_31548();
		class_1799 held = inventory.method_5438(inventory.field_7545);
		if (!field_1690.field_1904.isPressed() || held.method_7909() != class_1802.field_8574) {
			field_1724.useTicks = 0;
		} else if (++field_1724.useTicks == DRINK_TICKS) {
			for (class_1293 effect : class_1844.method_8067(held)) {
				field_1724.effects.merge(effect.method_5579(), new class_1293(effect.method_5579(), effect.duration),
						(old, drunk) -> drunk.duration > old.duration ? drunk : old);
			}
			inventory.stacks[inventory.field_7545] = new class_1799(class_1802.field_8469, 1);
			field_1724.useTicks = 0;
		}
		field_1724.effects.values().removeIf(effect -> --effect.duration <= 0);
		ClientTickEvents.END_CLIENT_TICK.fire(this);
	}
}
