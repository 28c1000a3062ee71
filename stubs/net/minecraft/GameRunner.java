// Stand-in for Fabric Loader and the game: loads the entrypoints that fabric.mod.json names, then drives game ticks from typed commands.
package net.minecraft;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public final class GameRunner {
	private static final String USAGE = "usage: slot I potion T | slot I bottle N | slot I item N | slot I empty | effect T | key C | tick N | show";
	private static final Item OTHER_ITEM = new Item("item", 64);

	public final class_310 client = new class_310();

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		if (args.length > 0 && args[0].equals("datagen")) {
			System.out.println("packs created: " + datagen());
			return;
		}
		load();
		GameRunner game = new GameRunner();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			game.run(line);
		}
	}

	private static List<Object> entrypoints(String kind) throws IOException, ReflectiveOperationException {
		String json = new String(GameRunner.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
		Matcher list = Pattern.compile("\"" + kind + "\"\\s*:\\s*\\[([^\\]]*)]").matcher(json);
		List<Object> entrypoints = new ArrayList<>();
		if (list.find()) {
			Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(list.group(1));
			while (name.find()) {
				// Only string entries are read, using a regex over the raw text, and each class is
				// created through its public no-arg constructor. Fabric Loader parses the JSON and
				// also accepts object entries and field or method references.
				entrypoints.add(Class.forName(name.group(1)).getConstructor().newInstance());
				System.out.println("loaded " + kind + " entrypoint " + name.group(1));
			}
		}
		return entrypoints;
	}

	public static void load() throws IOException, ReflectiveOperationException {
		for (Object entrypoint : entrypoints("main")) {
			((ModInitializer) entrypoint).onInitialize();
		}
		for (Object entrypoint : entrypoints("client")) {
			((ClientModInitializer) entrypoint).onInitializeClient();
		}
		for (class_304 binding : KeyBindingHelper.REGISTERED) {
			System.out.println("key binding registered: " + binding);
		}
	}

	public static int datagen() throws IOException, ReflectiveOperationException {
		FabricDataGenerator generator = new FabricDataGenerator();
		for (Object entrypoint : entrypoints("fabric-datagen")) {
			((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
		}
		return generator.packs.size();
	}

	/**
	 * Runs one command; ticks take 50 ms each in real time, since the mod times its clicks by the clock.
	 */
	public void run(String line) throws InterruptedException {
		String[] words = line.trim().split("\\s+");
		ClientPlayer player = client.field_1724;
		PlayerInventory inventory = player.method_31548();
		try {
			switch (words[0]) {
				case "slot" -> inventory.stacks[Integer.parseInt(words[1])] = switch (words[2]) {
					case "potion" -> new class_1799(class_1802.field_8574, 1, new class_1293(class_1294.field_5905, Integer.parseInt(words[3])));
					case "bottle" -> new class_1799(class_1802.field_8469, Integer.parseInt(words[3]));
					case "item" -> new class_1799(OTHER_ITEM, Integer.parseInt(words[3]));
					case "empty" -> class_1799.EMPTY;
					default -> throw new IllegalArgumentException(words[2]);
				};
				case "effect" -> player.effects.put(class_1294.field_5905, new class_1293(class_1294.field_5905, Integer.parseInt(words[1])));
				case "key" -> {
					int code = Integer.parseInt(words[1]);
					for (class_304 binding : KeyBindingHelper.REGISTERED) {
						if (binding.code == code) {
							binding.presses++;
						}
					}
				}
				case "tick" -> {
					for (int i = Integer.parseInt(words[1]); i > 0; i--) {
						client.tick();
						Thread.sleep(50);
					}
				}
				case "show" -> {
					class_1293 invisibility = player.method_6112(class_1294.field_5905);
					System.out.println("selected slot " + inventory.field_7545 + ", screen " + Objects.toString(client.field_1755, "none")
							+ ", invisibility " + (invisibility == null ? 0 : invisibility.method_5584())
							+ " ticks, using an item " + player.method_6115() + ", cursor " + player.field_7498.method_34255());
					for (int slot = 0; slot < inventory.stacks.length; slot++) {
						if (!inventory.method_5438(slot).method_7960()) {
							System.out.println("slot " + slot + ": " + inventory.method_5438(slot));
						}
					}
				}
				default -> throw new IllegalArgumentException(words[0]);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			System.out.println(USAGE);
		}
	}
}
