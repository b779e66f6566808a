// Stand-in for Forge's IEventBus, not the real code.
package net.minecraftforge.eventbus.api;

import java.util.function.*;

public interface IEventBus {
  <T extends Event> void addListener(Consumer<T> listener);
  <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener);
  void register(Object target);
  /** Dispatches the event to every listener of its type; true when it ends canceled. */
  boolean post(Event event);
}
