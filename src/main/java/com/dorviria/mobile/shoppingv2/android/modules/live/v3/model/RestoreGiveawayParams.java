/*
 * Parcelable value holder for restoring a giveaway on a live stream: a live id, a ready flag and a
 * countdown in seconds. writeToParcel and the creator share one layout (string, boolean as int,
 * int) and must stay in step. Equality and hashing cover all three fields.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class RestoreGiveawayParams implements Parcelable {
    public final int countdownSeconds;

    public final String liveId;
    public final boolean isReady;

    public static final Parcelable.Creator<RestoreGiveawayParams> CREATOR = new RestoreGiveawayParamsCreator();

    public static final class RestoreGiveawayParamsCreator implements Parcelable.Creator<RestoreGiveawayParams> {
        @Override
        // android.os.Parcelable.Creator
        public final RestoreGiveawayParams createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the fields in write order. The ready flag travels as an int, and any nonzero
            // value reads back as true.
            return new RestoreGiveawayParams(parcel.readString(), parcel.readInt() != 0, parcel.readInt());
        }

        @Override
        // android.os.Parcelable.Creator
        public final RestoreGiveawayParams[] newArray(int size) {
            return new RestoreGiveawayParams[size];
        }
    }

    /**
     * liveId must be non-null. countdownSeconds is stored as given with no range check, so zero or
     * negative values pass through unchanged.
     */
    public RestoreGiveawayParams(String liveId, boolean isReady, int countdownSeconds) {
        Intrinsics.checkNotNullParameter(liveId, "liveId");
        this.liveId = liveId;
        this.isReady = isReady;
        this.countdownSeconds = countdownSeconds;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestoreGiveawayParams)) {
            return false;
        }
        RestoreGiveawayParams restoreGiveawayParams = (RestoreGiveawayParams) obj;
        if (!Intrinsics.areEqual(this.liveId, restoreGiveawayParams.liveId) || this.isReady != restoreGiveawayParams.isReady || this.countdownSeconds != restoreGiveawayParams.countdownSeconds) {
            return false;
        }
        return true;
    }

    public final int getCountdownSeconds() {
        return this.countdownSeconds;
    }

    public final String getLiveId() {
        return this.liveId;
    }

    public int hashCode() {
        // The boolean contributes 1 or 0, so two params that differ only in isReady hash
        // differently.
        return (((this.liveId.hashCode() * 31) + (this.isReady ? 1 : 0)) * 31) + Integer.hashCode(this.countdownSeconds);
    }

    public final boolean isReady() {
        return this.isReady;
    }

    public String toString() {
        String liveId = this.liveId;
        boolean isReady = this.isReady;
        int countdownSeconds = this.countdownSeconds;
        return "RestoreGiveawayParams(liveId=" + liveId + ", isReady=" + isReady + ", countdownSeconds=" + countdownSeconds + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.liveId);
        // Written as 1 or 0 because the parcel stores the flag as an int.
        out.writeInt(this.isReady ? 1 : 0);
        out.writeInt(this.countdownSeconds);
    }
}
