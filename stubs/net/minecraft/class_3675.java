// Stand-in for Minecraft's input utilities (class_3675): the key type that the mod names.
package net.minecraft;

public final class class_3675 {
	public enum class_307 {
		field_1668
	}
}
