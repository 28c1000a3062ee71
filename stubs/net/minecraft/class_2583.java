// Stand-in for Minecraft's text style (class_2583): only a colour, none in the empty style.
package net.minecraft;

public final class class_2583 {
	public static final class_2583 field_24360 = new class_2583(null);

	final class_124 colour;

	private class_2583(class_124 colour) {
		this.colour = colour;
	}

	public class_2583 method_10977(class_124 colour) {
		return new class_2583(colour);
	}
}
