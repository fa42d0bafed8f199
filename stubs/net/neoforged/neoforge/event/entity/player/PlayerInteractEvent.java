// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
  final Player player;
  final InteractionHand hand;
  protected PlayerInteractEvent(Player player, InteractionHand hand) { this.player = player; this.hand = hand; }
  public Player getEntity() { return player; }
  public Level getLevel() { return player.level(); }
  public InteractionHand getHand() { return hand; }
  public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
    final Entity target;
    InteractionResult result = InteractionResult.PASS;
    public EntityInteract(Player player, InteractionHand hand, Entity target) { super(player, hand); this.target = target; }
    public Entity getTarget() { return target; }
    public InteractionResult getCancellationResult() { return result; }
    public void setCancellationResult(InteractionResult result) { this.result = result; }
  }
  public static class LeftClickBlock extends PlayerInteractEvent implements ICancellableEvent {
    /**
     * Carries no position, face or action, unlike NeoForge's event.
     */
    public LeftClickBlock(Player player, InteractionHand hand) { super(player, hand); }
  }
}
