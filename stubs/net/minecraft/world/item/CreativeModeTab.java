// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;

public class CreativeModeTab {
  public record ItemDisplayParameters(HolderLookup.Provider holders) {}
}
