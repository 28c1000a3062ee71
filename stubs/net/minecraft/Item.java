// Stand-in for a Minecraft item, such as the potion and the glass bottle of class_1802.
package net.minecraft;

public final class Item {
	private final String name;
	final int maxCount;

	Item(String name, int maxCount) {
		this.name = name;
		this.maxCount = maxCount;
	}

	@Override
	public String toString() {
		return name;
	}
}
