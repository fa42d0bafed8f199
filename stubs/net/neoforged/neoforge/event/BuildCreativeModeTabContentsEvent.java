// NeoForge stand-in.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.registries.DeferredItem;

public class BuildCreativeModeTabContentsEvent extends Event {
  public final List<ItemStack> entries = new ArrayList<>();
  final ResourceKey<CreativeModeTab> tabKey;
  final CreativeModeTab.ItemDisplayParameters parameters;
  public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.ItemDisplayParameters parameters) {
    this.tabKey = tabKey; this.parameters = parameters;
  }
  public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
  public CreativeModeTab.ItemDisplayParameters getParameters() { return parameters; }
  /**
   * Keeps duplicates; NeoForge throws when the same stack is added twice.
   */
  public void accept(ItemStack stack) { entries.add(stack); }
  public void accept(DeferredItem<?> item) { accept(new ItemStack(item.get())); }
}
