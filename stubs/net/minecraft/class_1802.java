// Stand-in for Minecraft's items (class_1802): the potion and the glass bottle.
package net.minecraft;

public final class class_1802 {
	public static final Item field_8574 = new Item("potion", 1);
	public static final Item field_8469 = new Item("glass bottle", 64);
}
