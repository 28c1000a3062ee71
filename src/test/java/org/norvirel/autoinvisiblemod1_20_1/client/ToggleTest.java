/*
 * Checks that key 297 toggles the mod with a green and then a red chat message. Also checks that
 * turning it off undoes a drink or a move in progress.
 */
package org.norvirel.autoinvisiblemod1_20_1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_490;
import org.junit.jupiter.api.Test;

class ToggleTest extends ModTest {
	@Test
	void f8TurnsTheModOnAndOff() throws Exception {
		run("key 297", "tick 1");
		assertEquals("[green] AutoInvisible включён", lastChat());
		run("key 297", "tick 1");
		assertEquals("[red] AutoInvisible выключен", lastChat());
	}

	@Test
	void turningOffMidDrinkReleasesTheUseKeyAndRestoresTheSlot() throws Exception {
		run("slot 4 potion 3600", "key 297", "tick 10");
		// Ten ticks are fewer than the 32 a drink takes, so the drink is still under way.
		assertTrue(client.field_1724.method_6115());
		run("key 297", "tick 1");
		assertFalse(useKey.isPressed());
		assertEquals(0, inventory.field_7545);
	}

	@Test
	void turningOffMidMoveClosesTheScreenThatTheModOpened() throws Exception {
		run("slot 20 potion 3600", "key 297", "tick 2");
		// Two ticks in, the mod has opened the inventory screen for its move.
		assertInstanceOf(class_490.class, client.field_1755);
		run("key 297", "tick 1");
		assertNull(client.field_1755);
	}
}
