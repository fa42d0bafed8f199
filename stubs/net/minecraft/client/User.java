// Minecraft stand-in.
package net.minecraft.client;

public class User {
  final String name;
  public User(String name) { this.name = name; }
  public String getName() { return name; }
}
