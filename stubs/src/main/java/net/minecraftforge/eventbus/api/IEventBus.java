// Stand-in of Forge's IEventBus: what cytara and the host call.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** Adds a listener for the events of its parameter type. */
    <T> void addListener(Consumer<T> listener);

    /** Adds the {@link SubscribeEvent} static methods of a class as listeners. */
    void register(Object target);

    void post(Object event);
}
