// Stand-in for Minecraft's slot action type (class_1713): the pickup click that the mod names.
package net.minecraft;

public enum class_1713 {
	field_7790
}
