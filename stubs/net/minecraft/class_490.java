// Stand-in for Minecraft's inventory screen (class_490).
package net.minecraft;

public final class class_490 extends Screen {
	public class_490(ClientPlayer player) {
	}

	@Override
	public String toString() {
		return "inventory";
	}
}
