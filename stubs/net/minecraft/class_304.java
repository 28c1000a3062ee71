// Stand-in for Minecraft's key binding (class_304): the presses delivered to it and whether it is held.
package net.minecraft;

public class class_304 {
	private final String name;
	private final String category;
	final int code;
	int presses;
	private boolean pressed;

	/**
	 * The key type is dropped, so presses match by code alone, unlike Minecraft's type-and-code
	 * key.
	 */
	public class_304(String name, class_3675.class_307 type, int code, String category) {
		this.name = name;
		this.code = code;
		this.category = category;
	}

	public boolean method_1436() {
		if (presses == 0) {
			return false;
		}
		presses--;
		return true;
	}

	public void method_23481(boolean pressed) {
		this.pressed = pressed;
	}

	public boolean isPressed() {
		return pressed;
	}

	@Override
	public String toString() {
		return name + " (key " + code + ", " + category + ")";
	}
}
