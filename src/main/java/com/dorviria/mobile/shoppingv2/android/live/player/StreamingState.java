/*
 * Defines three data-free stream states: Offline, Finished and Live. Each is a nested subclass
 * with a shared INSTANCE, built the same way as PlaybackState. None of them overrides equals, so
 * they compare by identity, and the INSTANCE objects should be used.
 */
package com.dorviria.mobile.shoppingv2.android.live.player;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class StreamingState {
    public static final int $stable = 0;

    public StreamingState(DefaultConstructorMarker marker) {
        this();
    }

    private StreamingState() {
    }

    public static final class Offline extends StreamingState {
        public static final Offline INSTANCE = new Offline();

        public Offline() {
            super(null);
        }
    }

    public static final class Finished extends StreamingState {
        public static final Finished INSTANCE = new Finished();

        public Finished() {
            super(null);
        }
    }

    public static final class Live extends StreamingState {
        public static final Live INSTANCE = new Live();

        public Live() {
            super(null);
        }
    }
}
