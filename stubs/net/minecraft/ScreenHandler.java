// Stand-in for Minecraft's player screen handler: its sync id and the stack on the cursor.
package net.minecraft;

public final class ScreenHandler {
	public final int field_7763 = 0;
	class_1799 cursor = class_1799.EMPTY;

	public class_1799 method_34255() {
		return cursor;
	}
}
