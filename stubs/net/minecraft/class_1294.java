// Stand-in for Minecraft's status effects (class_1294): invisibility, the one that the mod names.
package net.minecraft;

public final class class_1294 {
	public static final EffectType field_5905 = new EffectType("invisibility");
}
