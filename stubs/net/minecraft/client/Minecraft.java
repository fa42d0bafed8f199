// Minecraft stand-in.
package net.minecraft.client;

public class Minecraft {
  static Minecraft instance;
  final User user;
  public Minecraft(User user) { this.user = user; instance = this; }
  public static Minecraft getInstance() { return instance; }
  public User getUser() { return user; }
}
