// Minecraft stand-in.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(Optional<Holder<Potion>> potion, List<MobEffectInstance> customEffects) {
  public PotionContents(Holder<Potion> potion) { this(Optional.of(potion), List.of()); }
  public boolean is(Holder<Potion> potion) { return this.potion.equals(Optional.of(potion)); }
}
