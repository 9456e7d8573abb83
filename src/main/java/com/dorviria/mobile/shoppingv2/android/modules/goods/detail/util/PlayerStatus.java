/*
 * Immutable value holding a URL string and an integer playing time that can be written to and read
 * from a Parcel. writeToParcel writes the URL and then the int, and PlayerCreator reads them back
 * in that same order, so the two must change together. Equality and hashing use both fields.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.util;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerStatus implements Parcelable {
    public static final Parcelable.Creator<PlayerStatus> CREATOR = new PlayerCreator();
    public final String url;
    public final int playingTime;

    public PlayerStatus(String url, int playingTime) {
        // Throws for a null URL, including one read back as null from a Parcel.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.playingTime = playingTime;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getPlayingTime() {
        return this.playingTime;
    }

    public final String component1() {
        return this.url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerStatus)) {
            return false;
        }
        PlayerStatus status = (PlayerStatus) o;
        if (!Intrinsics.areEqual(this.url, status.url)) {
            return false;
        }
        return this.playingTime == status.playingTime;
    }

    @Override
    public int hashCode() {
        // Example: with playingTime 5 the result is url.hashCode() * 31 + 5, because
        // Integer.hashCode returns the value itself.
        return this.url.hashCode() * 31 + Integer.hashCode(this.playingTime);
    }

    @Override
    public String toString() {
        return "PlayerStatus(url=" + this.url + ", playingTime=" + this.playingTime + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.url);
        out.writeInt(this.playingTime);
    }

    public static final class PlayerCreator implements Parcelable.Creator {
        @Override
        public final PlayerStatus createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads must follow the write order in writeToParcel: the string first, then the
            // int.
            return new PlayerStatus(parcel.readString(), parcel.readInt());
        }

        @Override
        public final PlayerStatus[] newArray(int n) {
            return new PlayerStatus[n];
        }
    }
}
