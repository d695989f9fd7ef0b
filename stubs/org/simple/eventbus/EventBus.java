// Stand-in for AndroidEventBus 1.0.x (org.simple.eventbus), not served by any registry here. The app only
// posts; nothing in it registers a receiver, so, as in the library with no subscriber for the event's type
// and tag, a post reaches no one.
package org.simple.eventbus;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event, String tag) {
    }
}
