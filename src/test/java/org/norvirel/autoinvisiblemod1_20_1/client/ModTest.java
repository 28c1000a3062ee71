/*
 * Base for the mod's tests. Each test instance builds its own runner and feeds it commands through
 * run. Tests read the runner's client, inventory and use key directly, or use the helpers for
 * chat, slot items and invisibility left.
 */
package org.norvirel.autoinvisiblemod1_20_1.client;

import java.util.List;
import net.minecraft.GameRunner;
import net.minecraft.Item;
import net.minecraft.PlayerInventory;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * Loads the mod through the runner once per JVM and gives each test a new client. AutoInvisible
 * keeps its state in static fields, so each test turns it on and is turned off after.
 */
abstract class ModTest {
	final GameRunner game = new GameRunner();
	final class_310 client = game.client;
	final PlayerInventory inventory = client.field_1724.method_31548();
	final class_304 useKey = client.field_1690.field_1904;

	@BeforeAll
	static void load() throws Exception {
		GameRunner.load();
	}

	@AfterEach
	void turnOff() throws InterruptedException {
		// The stub shows the mod's on-message with a [green] prefix. A test that ends with the mod
		// on therefore presses key 297 and ticks once to turn it off.
		if (lastChat().startsWith("[green]")) {
			run("key 297", "tick 1");
		}
	}

	void run(String... commands) throws InterruptedException {
		for (String command : commands) {
			game.run(command);
		}
	}

	String lastChat() {
		List<class_2561> chat = client.field_1724.chat;
		return chat.isEmpty() ? "" : chat.get(chat.size() - 1).toString();
	}

	Item item(int slot) {
		return inventory.method_5438(slot).method_7909();
	}

	int invisibility() {
		class_1293 effect = client.field_1724.method_6112(class_1294.field_5905);
		// Gives 0 once the effect has run out, since the stub tick drops effects that reach 0.
		return effect == null ? 0 : effect.method_5584();
	}
}
