// Stand-in for Minecraft's game options: the use key.
package net.minecraft;

public final class GameOptions {
	public final class_304 field_1904 = new class_304("Use Item", class_3675.class_307.field_1668, 1, "Gameplay");
}
