// Stand-in for Minecraft's player inventory: 36 stacks (0-8 the hotbar, 9-35 the main inventory) and the selected hotbar slot.
package net.minecraft;

import java.util.Arrays;

public final class PlayerInventory {
	public final class_1799[] stacks = new class_1799[36];
	public int field_7545;

	PlayerInventory() {
		Arrays.fill(stacks, class_1799.EMPTY);
	}

	public class_1799 method_5438(int slot) {
		return stacks[slot];
	}
}
