/*
 * Keeps, per class key, a set of registered Event objects, and replays a snapshot of them to a
 * listener on an executor through ListenerNotifier. register, unregister and getListeners lock on
 * the map, while delivery runs outside the lock.
 */
package app.cache;

import app.concurrent.ThreadPools;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class EventBus {

    public interface Event {
        
    }
    public interface EventListener {
        void onEvent(Event event);
    }
    /**
     * Class keys and the events in each set are compared by reference, so two equal but distinct
     * events are both kept.
     */
    public final Map<Class<?>, Set<Event>> listeners = new IdentityHashMap();

    public final Set<Event> getListenerSet(Class<?> cls) {
        return (Set) this.listeners.get(cls);
    }

    public final Set<Event> getOrCreateListenerSet(Class<?> cls) {
        Set<Event> listenerSet = getListenerSet(cls);
        if (listenerSet != null) {
            return listenerSet;
        }
        Set<Event> createdSet = Collections.newSetFromMap(new IdentityHashMap());
        this.listeners.put(cls, createdSet);
        return createdSet;
    }

    /**
     * Copies the set under the lock, so later register or unregister calls do not affect an
     * iteration already handed out. Returns null if cls has no set.
     */
    public final Iterable<Event> getListeners(Class<?> cls) {
        synchronized (this.listeners) {
            Set<Event> listenerSet = getListenerSet(cls);
            if (listenerSet == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList(listenerSet);
            return arrayList;
        }
    }

    public void subscribe(Class<? extends Event> cls, EventListener eventListener) {
        subscribeOn(cls, eventListener, ThreadPools.MAIN);
    }

    public void subscribeOn(Class<? extends Event> cls, EventListener eventListener, Executor executor) {
        Iterable events = getListeners(cls);
        // With no set for cls nothing is scheduled, and events registered after the snapshot are
        // not delivered by this call.
        if (events != null) {
            executor.execute(new ListenerNotifier(this, events, eventListener));
        }
    }

    public void register(Class<? extends Event> cls, Event event) {
        synchronized (this.listeners) {
            getOrCreateListenerSet(cls).add(event);
        }
    }

    public void unregister(Class<? extends Event> cls) {
        synchronized (this.listeners) {
            this.listeners.remove(cls);
        }
    }
}
