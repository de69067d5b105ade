/*
 * Wraps the default EventBus. Pair each register with an unregister, because the bus holds the
 * subscriber and keeps delivering events to it until then.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers subscribers on the default EventBus, where the presenters post their events.
 */
public class EventRegistrar {
    public void register(EventSubscriber subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(EventSubscriber subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
