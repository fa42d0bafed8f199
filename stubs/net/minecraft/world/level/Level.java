// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;

public class Level {
  public record Sound(SoundEvent event, double x, double y, double z) {}
  public final List<Sound> sounds = new CopyOnWriteArrayList<>();
  final boolean clientSide;
  public Level(boolean clientSide) { this.clientSide = clientSide; }
  public boolean isClientSide() { return clientSide; }
  /**
   * Only records it; the game plays it to nearby players.
   */
  public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
      float volume, float pitch) {
    sounds.add(new Sound(sound, x, y, z));
  }
}
