/*
 * Runnable scheduled by EventBus that passes each event of a snapshot, in order, to one listener
 * on the executor's thread. An exception from onEvent ends the run and skips the later events.
 */
package app.cache;

import app.cache.EventBus.Event;
import app.cache.EventBus.EventListener;

public class ListenerNotifier implements Runnable {

    public final Iterable events;
    public final EventBus notifier;
    public final EventListener listener;

    public ListenerNotifier(EventBus eventBus, Iterable iterable, EventListener eventListener) {
        this.notifier = eventBus;
        this.events = iterable;
        this.listener = eventListener;
    }

    @Override
    public void run() {
        for (Event event : (Iterable<Event>) this.events) {
            this.listener.onEvent(event);
        }
    }
}
