/*
 * Checks when the mod drinks an invisibility potion from hotbar slot 4 once key 297 has turned it
 * on.
 */
package org.norvirel.autoinvisiblemod1_20_1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.EffectType;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import org.junit.jupiter.api.Test;

class DrinkTest extends ModTest {
	@Test
	void drinksAHotbarPotionThenSelectsTheEarlierSlotAgain() throws Exception {
		// The stub needs the use key held for 32 ticks to finish a drink. After 40 ticks, slot 4
		// holds a bottle and slot 0 is selected again.
		run("slot 4 potion 3600", "key 297", "tick 40");
		assertTrue(invisibility() > 60);
		assertSame(class_1802.field_8469, item(4));
		assertEquals(0, inventory.field_7545);
		assertFalse(useKey.isPressed());
	}

	@Test
	void startsDrinkingAt60TicksLeftAndNotAbove() throws Exception {
		// Effects lose a tick before the tick handlers run. On the first tick 62 becomes 61, so
		// the key is not pressed. The second tick leaves 60, and the use key is held.
		run("slot 4 potion 3600", "effect 62", "key 297", "tick 1");
		assertFalse(useKey.isPressed());
		run("tick 1");
		assertTrue(useKey.isPressed());
	}

	@Test
	void aSpectatorNeverDrinks() throws Exception {
		client.field_1724.spectator = true;
		run("slot 4 potion 3600", "key 297", "tick 5");
		assertFalse(useKey.isPressed());
		assertEquals(0, inventory.field_7545);
	}

	@Test
	void passesOverAPotionOfAnotherEffect() throws Exception {
		// The speed potion in the earlier slot 3 is skipped in favour of slot 4.
		inventory.stacks[3] = new class_1799(class_1802.field_8574, 1, new class_1293(new EffectType("speed"), 3600));
		run("slot 4 potion 3600", "key 297", "tick 1");
		assertEquals(4, inventory.field_7545);
	}
}
