// Stand-in for NeoForge's event bus: calls registered static @SubscribeEvent methods.
package net.neoforged.neoforge.common;

import java.lang.reflect.*;
import java.util.*;
import net.neoforged.bus.api.SubscribeEvent;

public class NeoForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Method> listeners = new ArrayList<>();

        public void register(Class<?> type) {
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class)) {
                    listeners.add(method);
                }
            }
        }

        public void post(Object event) {
            for (Method listener : listeners) {
                // Matches only the first parameter type, with no priorities or cancellation as in
                // NeoForge.
                if (listener.getParameterTypes()[0].isInstance(event)) {
                    try {
                        listener.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
