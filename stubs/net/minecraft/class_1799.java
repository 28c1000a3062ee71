// Stand-in for Minecraft's item stack (class_1799): an item, a count and, for a potion, its effects.
package net.minecraft;

import java.util.List;

public final class class_1799 {
	static final class_1799 EMPTY = new class_1799(null, 0);

	private final Item item;
	int count;
	final List<class_1293> effects;

	public class_1799(Item item, int count, class_1293... effects) {
		this.item = item;
		this.count = count;
		this.effects = List.of(effects);
	}

	public Item method_7909() {
		return item;
	}

	public int method_7947() {
		return count;
	}

	public int method_7914() {
		return item.maxCount;
	}

	/**
	 * Only the count decides emptiness here, whereas Minecraft also treats an air item as empty.
	 */
	public boolean method_7960() {
		return count <= 0;
	}

	@Override
	public String toString() {
		return method_7960() ? "empty" : count + " " + item + (effects.isEmpty() ? "" : " " + effects);
	}
}
