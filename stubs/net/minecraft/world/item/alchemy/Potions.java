// Minecraft stand-in.
package net.minecraft.world.item.alchemy;

import java.util.List;
import net.minecraft.core.Holder;

public class Potions {
  public static final Holder<Potion> WATER = new Holder<>(new Potion("water", List.of()));
}
