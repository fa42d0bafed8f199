// FancyModLoader stand-in.
package net.neoforged.fml;

import java.util.*;

public record ModContainer(Map<Class<?>, Object> extensions) {
  public <T> void registerExtensionPoint(Class<T> type, T extension) { extensions.put(type, extension); }
  public <T> Optional<T> getCustomExtension(Class<T> type) { return Optional.ofNullable(type.cast(extensions.get(type))); }
}
