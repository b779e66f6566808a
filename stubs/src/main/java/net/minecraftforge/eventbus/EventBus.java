// Stand-in for Forge's EventBus, not the real code: dispatches to @SubscribeEvent methods and listeners in order.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
  private record Listener(Class<?> type, boolean receiveCanceled, Consumer<Event> action) {}
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();

  @SuppressWarnings("unchecked")
  @Override public <T extends Event> void addListener(Consumer<T> listener) { listeners.add(new Listener(null, false, (Consumer<Event>) listener)); }

  @SuppressWarnings("unchecked")
  @Override public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener) {
    listeners.add(new Listener(type, receiveCanceled, (Consumer<Event>) listener));
  }

  /** An instance subscribes its instance methods, a Class its static ones. */
  @Override public void register(Object target) {
    boolean statics = target instanceof Class;
    for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
      if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
      listeners.add(new Listener(method.getParameterTypes()[0], false, event -> {
        try { method.invoke(statics ? null : target, event); }
        catch (InvocationTargetException e) { throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause()); }
        catch (IllegalAccessException e) { throw new IllegalStateException(e); }
      }));
    }
  }

  @Override public boolean post(Event event) {
    for (Listener listener : listeners) {
      if (event.isCanceled() && !listener.receiveCanceled) continue;
      if (listener.type != null) { if (listener.type.isInstance(event)) listener.action.accept(event); continue; }
      // A lambda's event type is not known until it is called: a cast failing at its entry
      // (the topmost visible frame is this method) means the event is not for it.
      try { listener.action.accept(event); }
      catch (ClassCastException e) { if (!e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw e; }
    }
    return event.isCanceled();
  }
}
