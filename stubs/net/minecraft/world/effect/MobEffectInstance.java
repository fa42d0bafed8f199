// Minecraft stand-in.
package net.minecraft.world.effect;

public record MobEffectInstance(String effect, int duration, int amplifier) {
  public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier); }
}
