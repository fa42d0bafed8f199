// Minecraft stand-in.
package net.minecraft.world.inventory;

public class CraftingMenu extends AbstractContainerMenu {
  public CraftingMenu() {
    // Only ten slots; Minecraft also adds the player's inventory slots.
    for (int i = 0; i < 10; i++) {
      slots.add(new Slot());
    }
  }
}
