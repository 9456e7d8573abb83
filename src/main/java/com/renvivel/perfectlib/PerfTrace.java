package com.renvivel.perfectlib;

import android.os.SystemClock;

import app.cache.Logger;

/**
 * The makeup SDK's performance trace: a named timer whose scopes log, when the timer is enabled,
 * how long each took.
 */
public final class PerfTrace {
    private PerfTrace() {
    }

    public static final class Timer {
        public final boolean enabled;
        public final String name;

        private Timer(boolean enabled, String name) {
            this.enabled = enabled;
            this.name = name;
        }

        public static Timer create(boolean enabled, String name) {
            return new Timer(enabled, name);
        }

        public Scope start() {
            return new Scope(this, SystemClock.elapsedRealtime());
        }

        /** One timed span of a timer, from start() to close(). */
        public static final class Scope {
            public final Timer timer;
            public final long startedAt;

            Scope(Timer timer, long startedAt) {
                this.timer = timer;
                this.startedAt = startedAt;
            }

            public void close() {
                if (timer.enabled) {
                    Logger.debug("PerfTrace", timer.name + " took " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
                }
            }
        }
    }
}
