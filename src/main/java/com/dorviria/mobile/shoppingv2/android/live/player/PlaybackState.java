/*
 * Models the states a stream player reports through a state flow, as nested subclasses of one
 * abstract type. The states that carry no data (Connected, Paused, Stopped, Ended, Loading and
 * Playing) each expose a shared INSTANCE. Progress, Warning and Error carry values and define
 * equality by those values. Because of this, setting an equal value again on a state flow is not
 * emitted as a change.
 */
package com.dorviria.mobile.shoppingv2.android.live.player;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public abstract class PlaybackState {
    public static final int $stable = 0;

    /**
     * Each subclass calls this constructor with null, and it delegates to the private one. The
     * marker argument carries no value.
     */
    public PlaybackState(DefaultConstructorMarker marker) {
        this();
    }

    private PlaybackState() {
    }

    public static final class Connected extends PlaybackState {
        /**
         * The data-free states do not override equals, so they compare by identity. Compare
         * against INSTANCE rather than against newly constructed objects.
         */
        public static final Connected INSTANCE = new Connected();

        public Connected() {
            super(null);
        }
    }

    public static final class Paused extends PlaybackState {
        public static final Paused INSTANCE = new Paused();

        public Paused() {
            super(null);
        }
    }

    public static final class Stopped extends PlaybackState {
        public static final Stopped INSTANCE = new Stopped();

        public Stopped() {
            super(null);
        }
    }

    public static final class Ended extends PlaybackState {
        public static final Ended INSTANCE = new Ended();

        public Ended() {
            super(null);
        }
    }

    public static final class Loading extends PlaybackState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Progress extends PlaybackState {
        /**
         * Holds the playback position and the total length. The VOD player fills these from
         * millisecond fields of its event bundle, and sets both to 0 when the bundle is null.
         */
        public final long progress;
        public final long duration;

        public Progress(long progress, long duration) {
            super(null);
            this.progress = progress;
            this.duration = duration;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof Progress)) {
                return false;
            }

            Progress progress1 = (Progress) other;
            // Both fields must match. For example, Progress(500, 1000) does not equal
            // Progress(500, 2000).
            if (this.progress != progress1.progress) {
                return false;
            }
            return this.duration == progress1.duration;
        }

        public int hashCode() {
            // Combines both fields with the multiplier 31, so the hash stays consistent with
            // equals, which compares both fields.
            return (Long.hashCode(progress) * 31) + Long.hashCode(duration);
        }

        public String toString() {
            return "Progress(progress=" + this.progress + ", duration=" + this.duration + ')';
        }
    }

    public static final class Warning extends PlaybackState {
        public final int warningCode;

        public Warning(int warningCode) {
            super(null);
            this.warningCode = warningCode;
        }

        /**
         * Returns true only for warning code 2105. Any other code gives false.
         */
        public final boolean isVideoDecodeWarning() {
            return this.warningCode == 2105;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // A Warning and an Error with the same code are never equal, because each class checks
            // for its own type.
            if (!(other instanceof Warning)) {
                return false;
            }
            return this.warningCode == ((Warning) other).warningCode;
        }

        public int hashCode() {
            return Integer.hashCode(this.warningCode);
        }

        public String toString() {
            // The text shows the field under the label errorCode, so log lines for Warning and
            // Error differ only in their prefix.
            return "Warning(errorCode=" + this.warningCode + ')';
        }
    }

    public static final class Error extends PlaybackState {
        public final int errorCode;

        public Error(int errorCode) {
            super(null);
            this.errorCode = errorCode;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            return this.errorCode == ((Error) other).errorCode;
        }

        public int hashCode() {
            return Integer.hashCode(this.errorCode);
        }

        public String toString() {
            return "Error(errorCode=" + this.errorCode + ')';
        }
    }

    public static final class Playing extends PlaybackState {
        public static final Playing INSTANCE = new Playing();

        public Playing() {
            super(null);
        }
    }
}
