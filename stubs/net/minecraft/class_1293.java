// Stand-in for Minecraft's status effect instance (class_1293): an effect and the ticks left of it.
package net.minecraft;

public final class class_1293 {
	private final EffectType type;
	int duration;

	public class_1293(EffectType type, int duration) {
		this.type = type;
		this.duration = duration;
	}

	public EffectType method_5579() {
		return type;
	}

	public int method_5584() {
		return duration;
	}

	@Override
	public String toString() {
		return type + " " + duration + " ticks";
	}
}
