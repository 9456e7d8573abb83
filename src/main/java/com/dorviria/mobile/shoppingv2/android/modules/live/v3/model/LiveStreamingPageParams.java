/*
 * Immutable, parcelable bundle of the four values used to open a live-stream page: a UI mode plus
 * live, ad and sharer id strings. writeToParcel and CREATOR share one parcel layout, and both must
 * use the same field order: mode, liveId, adId, sharerCustNo. The masked constructor fills in
 * defaults for omitted arguments, and the static Empty instance is built with every default.
 * equals, hashCode and toString cover all four fields, so two params holding the same values
 * compare equal.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LiveStreamingPageParams implements Parcelable {

    public final String adId;

    public final InitializeUiMode initializeUiMode;

    public final String liveId;

    public final String sharerCustNo;
    public static final int $stable;

    /**
     * Exposes Empty through getEmpty and holds no state of its own.
     */
    public static final Companion Companion;

    public static final Parcelable.Creator<LiveStreamingPageParams> CREATOR;

    public static final LiveStreamingPageParams Empty;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LiveStreamingPageParams getEmpty() {
            return LiveStreamingPageParams.Empty;
        }
    }

    public static final class LiveStreamingPageParamsCreator implements Parcelable.Creator<LiveStreamingPageParams> {
        @Override
        // android.os.Parcelable.Creator
        public final LiveStreamingPageParams createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The arguments follow the constructor order, which must mirror the write order in
            // writeToParcel. This class's loader is passed so the nested InitializeUiMode
            // parcelable can be resolved.
            return new LiveStreamingPageParams((InitializeUiMode) parcel.readParcelable(LiveStreamingPageParams.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        // android.os.Parcelable.Creator
        public final LiveStreamingPageParams[] newArray(int size) {
            return new LiveStreamingPageParams[size];
        }
    }

    static {
        Companion companion = new Companion(null);
        Companion = companion;
        $stable = 8;
        CREATOR = new LiveStreamingPageParamsCreator();
        // Mask 15 sets bits 1, 2, 4 and 8, so every argument takes its default: SlideUpAndDown
        // mode and three empty strings. The null arguments are never read.
        Empty = new LiveStreamingPageParams(null, null, null, null, 15, null);
    }

    /**
     * All four arguments must be non-null; a null throws before anything is stored, which is why
     * hashCode and equals can use the fields without null guards.
     */
    public LiveStreamingPageParams(InitializeUiMode initializeUiMode, String liveId, String adId, String sharerCustNo) {
        Intrinsics.checkNotNullParameter(initializeUiMode, "initializeUiMode");
        Intrinsics.checkNotNullParameter(liveId, "liveId");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(sharerCustNo, "sharerCustNo");
        this.initializeUiMode = initializeUiMode;
        this.liveId = liveId;
        this.adId = adId;
        this.sharerCustNo = sharerCustNo;
    }

    /**
     * Each mask bit replaces one argument with its default: bit 1 the mode (SlideUpAndDown), and
     * bits 2, 4 and 8 the three strings (empty). For example, mask 6 keeps the given mode and
     * sharer but blanks liveId and adId.
     */
    public LiveStreamingPageParams(InitializeUiMode initializeUiMode, String liveId, String adId, String sharerCustNo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? InitializeUiMode.SlideUpAndDown.INSTANCE : initializeUiMode, (mask & 2) != 0 ? "" : liveId, (mask & 4) != 0 ? "" : adId, (mask & 8) != 0 ? "" : sharerCustNo);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveStreamingPageParams)) {
            return false;
        }
        LiveStreamingPageParams liveStreamingPageParams = (LiveStreamingPageParams) obj;
        if (!Intrinsics.areEqual(this.initializeUiMode, liveStreamingPageParams.initializeUiMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.liveId, liveStreamingPageParams.liveId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adId, liveStreamingPageParams.adId)) {
            return false;
        }
        return Intrinsics.areEqual(this.sharerCustNo, liveStreamingPageParams.sharerCustNo);
    }

    public final String getAdId() {
        return this.adId;
    }

    public final InitializeUiMode getInitializeUiMode() {
        return this.initializeUiMode;
    }

    public final String getLiveId() {
        return this.liveId;
    }

    public final String getSharerCustNo() {
        return this.sharerCustNo;
    }

    public int hashCode() {
        // Combines the four field hashes with the usual multiplier of 31, in constructor order.
        return (((((this.initializeUiMode.hashCode() * 31) + this.liveId.hashCode()) * 31) + this.adId.hashCode()) * 31) + this.sharerCustNo.hashCode();
    }

    public String toString() {
        InitializeUiMode initializeUiMode = this.initializeUiMode;
        String liveId = this.liveId;
        String adId = this.adId;
        String sharerCustNo = this.sharerCustNo;
        return "LiveStreamingPageParams(initializeUiMode=" + initializeUiMode + ", liveId=" + liveId + ", adId=" + adId + ", sharerCustNo=" + sharerCustNo + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order defines the parcel layout; any change here needs the same change in
        // createFromParcel.
        out.writeParcelable(this.initializeUiMode, flags);
        out.writeString(this.liveId);
        out.writeString(this.adId);
        out.writeString(this.sharerCustNo);
    }
}
