// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
  ItemStack item = ItemStack.EMPTY;
  public ItemStack getItem() { return item; }
  /**
   * Stores locally; Minecraft writes to the container and marks it changed.
   */
  public void set(ItemStack item) { this.item = item; }
}
