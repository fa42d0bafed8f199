// Minecraft stand-in.
package net.minecraft.sounds;

public class SoundEvents {
  public static final SoundEvent ITEM_BREAK = new SoundEvent("item_break");
  public static final SoundEvent WITCH_DRINK = new SoundEvent("witch_drink");
  public static final SoundEvent TRIPWIRE_ATTACH = new SoundEvent("tripwire_attach");
  public static final SoundEvent BOTTLE_EMPTY = new SoundEvent("bottle_empty");
}
