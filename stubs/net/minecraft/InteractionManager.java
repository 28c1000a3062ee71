// Stand-in for Minecraft's client interaction manager: left clicks in the player's screen handler.
package net.minecraft;

public final class InteractionManager {
	/**
	 * Screen slots 9-35 are inventory slots 9-35 and 36-44 are hotbar slots 0-8.
	 */
	public void method_2906(int syncId, int slot, int button, class_1713 action, ClientPlayer player) {
		// syncId, button and action are ignored; every call acts as a plain left-click pickup.
		class_1799[] stacks = player.method_31548().stacks;
		int index = slot >= 36 ? slot - 36 : slot;
		ScreenHandler handler = player.field_7498;
		class_1799 cursor = handler.cursor;
		class_1799 target = stacks[index];
		if (!cursor.method_7960() && !target.method_7960() && cursor.method_7909() == target.method_7909()) {
			int moved = Math.min(cursor.count, target.method_7914() - target.count);
			target.count += moved;
			cursor.count -= moved;
			handler.cursor = cursor.method_7960() ? class_1799.EMPTY : cursor;
		} else {
			stacks[index] = cursor;
			handler.cursor = target;
		}
	}
}
