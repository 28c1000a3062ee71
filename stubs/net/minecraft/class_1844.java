// Stand-in for Minecraft's potion utilities (class_1844): the effects that a potion stack carries.
package net.minecraft;

import java.util.List;

public final class class_1844 {
	public static List<class_1293> method_8067(class_1799 stack) {
		return stack.effects;
	}
}
