package app.goods4;

import cb0.q_2;

import app.net.NoOpObserver;

/**
 * Casts each emitted value to String and keeps no continuation or result.
 */
public final class TrackStringCallback extends NoOpObserver {
    @Override
    public void e(Object t) {
        handleResult((String) t);
    }

    public void handleResult(String t) {
        q_2.h(t, "t");
    }
}
