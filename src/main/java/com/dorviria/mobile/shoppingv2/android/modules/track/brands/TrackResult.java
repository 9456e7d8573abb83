/*
 * Models the outcome of a brand track or pin action as one of four final subclasses, an error and
 * three kinds of success, each carrying a message string. Callers read the text through the
 * abstract getMessage, which every subclass answers from its own field. Each subclass compares by
 * its exact class and message and hashes by message, so two results are equal only when both
 * match.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.brands;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TrackResult {
    /**
     * Holds the same string the subclass passes up; getMessage is answered from the subclass
     * field, not from this one.
     */
    public final String message;

    /**
     * Delegates straight to the one-argument constructor; the marker is ignored and may be null,
     * which is what every subclass passes.
     */
    public TrackResult(String message, DefaultConstructorMarker defaultConstructorMarker) {
        this(message);
    }

    public abstract String getMessage();

    public static final class Error extends TrackResult {
        public final String message;

        /**
         * Default-arguments constructor. With defaults=1 the message argument is ignored and the
         * message becomes the empty string; with defaults=0 message is kept.
         */
        public Error(String message, int defaults, DefaultConstructorMarker defaultConstructorMarker) {
            this((defaults & 1) != 0 ? "" : message);
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "Error(message=" + this.message + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The class test is exact per variant: Error("x") never equals PinSuccess("x") even
            // though both hold the same message.
            if (!(obj instanceof Error)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((Error) obj).message);
        }

        /**
         * A null message is rejected by checkNotNullParameter with an exception; that check runs
         * after super has already stored the value in the base field.
         */
        public Error(String message) {
            super(message, null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }
    }

    public static final class PinSuccess extends TrackResult {
        public final String message;

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "PinSuccess(message=" + this.message + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PinSuccess)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((PinSuccess) obj).message);
        }

        public PinSuccess(String message) {
            super(message, null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }
    }

    public static final class UnPinSuccess extends TrackResult {
        public final String message;

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public int hashCode() {
            // Only the message feeds the hash, so UnPinSuccess("x") and UnTrackSuccess("x") share
            // a hash yet stay unequal because equals also tests the class.
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "UnPinSuccess(message=" + this.message + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnPinSuccess)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((UnPinSuccess) obj).message);
        }

        public UnPinSuccess(String message) {
            super(message, null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }
    }

    public static final class UnTrackSuccess extends TrackResult {
        public final String message;

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "UnTrackSuccess(message=" + this.message + ")";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Matches only UnTrackSuccess instances with an equal message; Intrinsics.areEqual
            // would treat two nulls as equal, though the constructor keeps a null out.
            if (!(obj instanceof UnTrackSuccess)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((UnTrackSuccess) obj).message);
        }

        public UnTrackSuccess(String message) {
            super(message, null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }
    }

    /**
     * The only constructor that actually sets the base field; the marker overload above funnels
     * into it.
     */
    public TrackResult(String message) {
        this.message = message;
    }
}
