// Stand-in for the Jalderio UBT (user-behaviour tracking) SDK, which can't be had: only the members this app calls.
// It keeps the open session and the events begun and not yet ended in memory and sends nothing anywhere.
package ubtcore;

import android.content.Context;

import com.jalderio.android.ubt.UBT_Event;

import java.util.ArrayList;
import java.util.List;

public final class UBT {
    private static final UBT INSTANCE = new UBT();

    private boolean ready;
    private boolean inSession;
    private final List<UBT_Event> openEvents = new ArrayList<>();

    private UBT() {
    }

    public static UBT getInstance() {
        return INSTANCE;
    }

    /** Called once by the SDK's initializer; calls before it are dropped. */
    public synchronized void setReady() {
        ready = true;
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public synchronized void beginSession(Context context, int flags) {
        if (ready) inSession = true;
    }

    public synchronized void endSession(Context context, int flags) {
        inSession = false;
        openEvents.clear();
    }

    public synchronized boolean isInSession() {
        return inSession;
    }

    public synchronized void beginEvent(UBT_Event event, int flags) {
        if (inSession) openEvents.add(event);
    }

    public synchronized void endEvent(UBT_Event event, int flags) {
        openEvents.remove(event);
    }

    public synchronized List<UBT_Event> getOpenEvents() {
        return new ArrayList<>(openEvents);
    }
}
