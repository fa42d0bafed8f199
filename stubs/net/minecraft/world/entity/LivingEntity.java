// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
  public boolean swinging;
  public int swingTime;
  public InteractionHand swingingArm;
  public final List<MobEffectInstance> effects = new ArrayList<>();
  final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
  boolean alive = true;
  public LivingEntity(Level level, double x, double y, double z) { super(level, x, y, z); }
  /**
   * Appends even a repeat, where the game merges an effect of the same type.
   */
  public void addEffect(MobEffectInstance effect) { effects.add(effect); }
  public boolean isAlive() { return alive; }
  public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
  public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
}
