// Stand-in for a Minecraft status effect, such as invisibility (class_1294.field_5905).
package net.minecraft;

public final class EffectType {
	private final String name;

	public EffectType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
