// Minecraft stand-in.
package net.minecraft.world.item;

public class Item {
  final String id;
  final int maxStackSize;
  public Item(String id, Properties properties) { this.id = id; this.maxStackSize = properties.maxStackSize; }
  public int getDefaultMaxStackSize() { return maxStackSize; }
  @Override public String toString() { return id; }
  public static class Properties {
    int maxStackSize = 64;
    public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
  }
}
