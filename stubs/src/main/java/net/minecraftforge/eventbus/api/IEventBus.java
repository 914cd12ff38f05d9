// Stand-in for Forge 47 (host API): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Joins a class's static {@code @SubscribeEvent} methods, or an object's instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Calls the listeners of the event in priority order; true if the event was cancelled. */
    boolean post(Event event);
}
