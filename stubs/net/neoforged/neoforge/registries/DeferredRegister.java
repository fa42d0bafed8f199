// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.UnaryOperator;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister {
  public static Items createItems(String modid) { return new Items(modid, new ArrayList<>()); }
  public record Items(String modid, List<Runnable> creators) {
    public DeferredItem<Item> registerSimpleItem(String name, UnaryOperator<Item.Properties> properties) {
      DeferredItem<Item> item = new DeferredItem<>();
      creators.add(() -> item.value = new Item(modid + ":" + name, properties.apply(new Item.Properties())));
      return item;
    }
    /**
     * Creates the items now, ignoring bus; NeoForge waits for RegisterEvent on it.
     */
    public void register(IEventBus bus) { creators.forEach(Runnable::run); }
  }
}
