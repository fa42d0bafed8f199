// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
  record Provider(Map<ResourceKey<?>, List<?>> registries) {
    @SuppressWarnings("unchecked")
    public <T> Optional<RegistryLookup<T>> lookup(ResourceKey<T> key) {
      List<Holder<T>> holders = (List<Holder<T>>) registries.get(key);
      return holders == null ? Optional.empty() : Optional.of(holders::stream);
    }
  }
  interface RegistryLookup<T> { Stream<Holder<T>> listElements(); }
}
