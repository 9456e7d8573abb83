/*
 * Models a video's playback state as a Parcelable value with five nested variants. CountDown,
 * Ended and Unknown keep a shared instance and carry no data, while Paused and Playing hold a
 * position in seconds. VideoStateRepository stores these per video id and compares the data-less
 * variants against their shared instances. Parceling must therefore give back those same
 * instances.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video.repository;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VideoState implements Parcelable {

    /**
     * Both constructors do nothing; each variant reaches the no-argument one through this marker
     * overload, passing null.
     */
    public VideoState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public VideoState() {
    }

    /**
     * Equality is Object identity, so only CountDown.instance matches the comparisons in
     * VideoStateRepository.
     */
    public static final class CountDown extends VideoState {

        public static final CountDown instance = new CountDown();
        public static final Creator<CountDown> CREATOR = new CountDownCreator();

        public CountDown() {
            super(null);
        }

        /**
         * Returns 0: no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes one int that carries no state; the creator reads and discards it so the
            // parcel position stays aligned for whatever follows.
            out.writeInt(1);
        }

        public static final class CountDownCreator implements Creator<CountDown> {

            @Override
            public final CountDown createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Consumes the int written by writeToParcel, then returns the shared instance
                // rather than a new object, so identity comparisons still hold after unparceling.
                parcel.readInt();
                return CountDown.instance;
            }

            @Override
            public final CountDown[] newArray(int size) {
                return new CountDown[size];
            }
        }
    }

    /**
     * Same layout as CountDown: identity equality and one discarded int on the parcel.
     */
    public static final class Ended extends VideoState {

        public static final Ended instance = new Ended();
        public static final Creator<Ended> CREATOR = new EndedCreator();

        public Ended() {
            super(null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class EndedCreator implements Creator<Ended> {

            @Override
            public final Ended createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Ended.instance;
            }

            @Override
            public final Ended[] newArray(int size) {
                return new Ended[size];
            }
        }
    }

    public static final class Paused extends VideoState {

        public static final Creator<Paused> CREATOR = new PausedCreator();
        /**
         * Position in seconds, written and read as a single float.
         */
        public final float seconds;

        public final float getSeconds() {
            return seconds;
        }

        public Paused(float seconds) {
            super(null);
            this.seconds = seconds;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Paused)) return false;
            Paused paused = (Paused) other;
            // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, matching
            // Float.hashCode below; the instanceof check means a Paused never equals a Playing
            // with the same seconds.
            return Float.compare(this.seconds, paused.seconds) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.seconds);
        }

        @Override
        public String toString() {
            return "Paused(seconds=" + this.seconds + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Only the float is written; PausedCreator reads exactly one float back, so the two
            // must change together.
            out.writeFloat(this.seconds);
        }

        public static final class PausedCreator implements Creator<Paused> {

            @Override
            public final Paused createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the single stored float, so Paused(12.5) round-trips to a new, equal
                // Paused(12.5).
                return new Paused(parcel.readFloat());
            }

            @Override
            public final Paused[] newArray(int size) {
                return new Paused[size];
            }
        }
    }

    /**
     * Mirrors Paused field for field, but its equals accepts only Playing, so Playing(3.0) and
     * Paused(3.0) differ.
     */
    public static final class Playing extends VideoState {

        public static final Creator<Playing> CREATOR = new PlayingCreator();
        public final float seconds;

        public final float getSeconds() {
            return seconds;
        }

        public Playing(float seconds) {
            super(null);
            this.seconds = seconds;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Playing)) return false;
            Playing playing = (Playing) other;
            return Float.compare(this.seconds, playing.seconds) == 0;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.seconds);
        }

        @Override
        public String toString() {
            return "Playing(seconds=" + this.seconds + ")";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeFloat(this.seconds);
        }

        public static final class PlayingCreator implements Creator<Playing> {

            @Override
            public final Playing createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Playing(parcel.readFloat());
            }

            @Override
            public final Playing[] newArray(int size) {
                return new Playing[size];
            }
        }
    }

    /**
     * Shared instance that VideoStateRepository returns for ids with no stored state; parcels like
     * CountDown.
     */
    public static final class Unknown extends VideoState {

        public static final Unknown instance = new Unknown();
        public static final Creator<Unknown> CREATOR = new UnknownCreator();

        public Unknown() {
            super(null);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(1);
        }

        public static final class UnknownCreator implements Creator<Unknown> {

            @Override
            public final Unknown createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return Unknown.instance;
            }

            @Override
            public final Unknown[] newArray(int size) {
                return new Unknown[size];
            }
        }
    }
}
