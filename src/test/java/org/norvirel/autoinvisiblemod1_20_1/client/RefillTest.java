/*
 * Checks that the mod moves invisibility potions from main slots into hotbar slots that are empty
 * or hold bottles, then drinks one. It does the moves through an inventory screen that it opens
 * and closes. Also covers the cases where it must not click or must wait.
 */
package org.norvirel.autoinvisiblemod1_20_1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.Screen;
import net.minecraft.class_1802;
import net.minecraft.class_490;
import org.junit.jupiter.api.Test;

class RefillTest extends ModTest {
	/**
	 * Puts another item in hotbar slots 0-8, then empties the listed ones. With none listed, no
	 * hotbar slot is free.
	 */
	void fillHotbarBut(int... free) throws InterruptedException {
		for (int slot = 0; slot < 9; slot++) {
			run("slot " + slot + " item 1");
		}
		for (int slot : free) {
			run("slot " + slot + " empty");
		}
	}

	@Test
	void movesMainPotionsIntoEmptyAndBottleHotbarSlotsThenDrinksOne() throws Exception {
		fillHotbarBut(5);
		// The free targets are bottle slot 2 and empty slot 5. Two ticks in, the mod has the
		// inventory screen open.
		run("slot 2 bottle 1", "slot 20 potion 3600", "slot 21 potion 3600", "key 297", "tick 2");
		assertInstanceOf(class_490.class, client.field_1755);
		run("tick 28");
		assertSame(class_1802.field_8574, item(2));
		assertSame(class_1802.field_8574, item(5));
		// The bottle taken from slot 2 ends up in main slot 9.
		assertSame(class_1802.field_8469, item(9));
		assertTrue(inventory.method_5438(20).method_7960());
		assertTrue(inventory.method_5438(21).method_7960());
		assertNull(client.field_1755);
		// Forty more ticks cover the 32-tick drink from slot 2. The drink leaves a bottle there
		// and slot 0 selected again.
		run("tick 40");
		assertTrue(invisibility() > 60);
		assertSame(class_1802.field_8469, item(2));
		assertEquals(0, inventory.field_7545);
	}

	@Test
	void withNoPotionsClicksNothingThenFindsOneGivenLater() throws Exception {
		run("slot 3 bottle 1", "key 297", "tick 10");
		assertNull(client.field_1755);
		assertSame(class_1802.field_8469, item(3));
		// A potion given later is still found; within 90 ticks it is moved and drunk.
		run("slot 20 potion 3600", "tick 90");
		assertTrue(invisibility() > 60);
		assertTrue(inventory.method_5438(20).method_7960());
	}

	@Test
	void leavesOpenAnInventoryScreenThatWasAlreadyOpen() throws Exception {
		class_490 screen = new class_490(client.field_1724);
		client.method_1507(screen);
		run("slot 20 potion 3600", "key 297", "tick 20");
		assertSame(class_1802.field_8574, item(0));
		// The player's own screen is still the same object after the potion lands in slot 0, the
		// first free hotbar slot.
		assertSame(screen, client.field_1755);
	}

	@Test
	void waitsUntilAnotherOpenScreenIsClosed() throws Exception {
		Screen chest = new Screen();
		client.method_1507(chest);
		run("slot 20 potion 3600", "key 297", "tick 5");
		assertSame(chest, client.field_1755);
		assertSame(class_1802.field_8574, item(20));
		client.method_1507(null);
		run("tick 20");
		assertSame(class_1802.field_8574, item(0));
	}

	@Test
	void movesNothingWithoutAnEmptyOrBottleHotbarSlot() throws Exception {
		// With no empty or bottle hotbar slot, the potion stays in slot 20 and no screen is
		// opened.
		fillHotbarBut();
		run("slot 20 potion 3600", "key 297", "tick 5");
		assertSame(class_1802.field_8574, item(20));
		assertNull(client.field_1755);
	}
}
