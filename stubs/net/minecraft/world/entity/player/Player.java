// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
  public AbstractContainerMenu containerMenu;
  final boolean creative;
  public Player(Level level, double x, double y, double z, boolean creative) { super(level, x, y, z); this.creative = creative; }
  /**
   * Fixed flag; Minecraft reads the player's abilities instead.
   */
  public boolean hasInfiniteMaterials() { return creative; }
}
