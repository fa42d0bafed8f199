// Minecraft stand-in.
package net.minecraft.world.item;

public class Items {
  public static final Item POTION = new Item("minecraft:potion", new Item.Properties());
  public static final Item SPLASH_POTION = new Item("minecraft:splash_potion", new Item.Properties());
}
