// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;

public class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null);
  final Item item;
  final Map<DataComponentType<?>, Object> components = new HashMap<>();
  public ItemStack(Item item) { this.item = item; }
  public boolean is(Item item) { return this.item == item; }
  /**
   * Only a null item is empty; the game also checks air and count.
   */
  public boolean isEmpty() { return item == null; }
  @SuppressWarnings("unchecked")
  public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
  public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
  @Override public String toString() { return isEmpty() ? "empty" : item + " " + components.values(); }
}
