// Stand-in for Minecraft's client player: its chat, game mode, effects, inventory, screen handler and the item in use.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ClientPlayer {
	public final List<class_2561> chat = new ArrayList<>();
	public boolean spectator;
	final Map<EffectType, class_1293> effects = new HashMap<>();
	private final PlayerInventory inventory = new PlayerInventory();
	public final ScreenHandler field_7498 = new ScreenHandler();
	int useTicks;

	/**
	 * Ignores overlay. In Minecraft, true shows the text above the hotbar instead of in chat.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		chat.add(message);
		System.out.println("chat: " + message);
	}

	public boolean method_7325() {
		return spectator;
	}

	public class_1293 method_6112(EffectType type) {
		return effects.get(type);
	}

	public PlayerInventory method_31548() {
		return inventory;
	}

	public boolean method_6115() {
		return useTicks > 0;
	}
}
