/*
 * Holds the live id and orientation for the live player page, passed as a Parcelable fragment
 * argument. Equality and hashing use both fields. The parcel layout is liveId as a string followed
 * by orientation as an int, and Creator reads them back in the same order.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pip model
 */
public final class LivePipPageParams implements Parcelable {

	public static final Companion Companion = new Companion(null);

	public static final Parcelable.Creator<LivePipPageParams> CREATOR = new Creator();

	/**
	 * Mask 3 sets both default bits, so DEFAULT gets an empty liveId and orientation 1; the null
	 * and 0 arguments are ignored.
	 */
	public static final LivePipPageParams DEFAULT = new LivePipPageParams(null, 0, 3, null);

	public final String liveId;

	public final int orientation;

	public static final class Creator implements Parcelable.Creator {
		@Override
		public final LivePipPageParams createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads in the order writeToParcel wrote, and the liveId read here still passes
			// through the constructor's null check.
			return new LivePipPageParams(parcel.readString(), parcel.readInt());
		}

		@Override
		public final LivePipPageParams[] newArray(int size) {
			return new LivePipPageParams[size];
		}
	}

	public final String getLiveId() {
		return this.liveId;
	}

	public final int getOrientation() {
		return this.orientation;
	}

	// Default-argument constructor: set bits in mask select the default value of each parameter
	public LivePipPageParams(String liveId, int orientation, int mask, DefaultConstructorMarker $constructor_marker) {
		// Bit 1 picks an empty liveId and bit 2 picks orientation 1. For example, mask 2 keeps the
		// given liveId and sets orientation to 1.
		this((mask & 1) != 0 ? "" : liveId, (mask & 2) != 0 ? 1 : orientation);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof LivePipPageParams))
			return false;
		LivePipPageParams livePipPageParams = (LivePipPageParams)other;
		if (!Intrinsics.areEqual(this.liveId, livePipPageParams.liveId))
			return false;
		return (this.orientation != livePipPageParams.orientation) ? false : true;
	}

	@Override
	public int hashCode() {
		// liveId cannot be null after the constructor check, so it is hashed directly. For
		// example, orientation 1 makes the result hash(liveId) * 31 + 1.
		int liveIdHash = this.liveId.hashCode();
		int orientationHash = Integer.hashCode(this.orientation);
		return (liveIdHash * 31) + orientationHash;
	}

	@Override
	public String toString() {
		String liveId = this.liveId;
		int orientation = this.orientation;
		StringBuilder stringBuilder = new StringBuilder();
		String str = "LivePipPageParams(liveId=";
		stringBuilder.append(str);
		stringBuilder.append(liveId);
		stringBuilder.append(", orientation=");
		stringBuilder.append(orientation);
		stringBuilder.append(")");
		return stringBuilder.toString();
	}

	public LivePipPageParams(String liveId, int orientation) {
		// A null liveId is rejected with an exception, so the field is never null afterwards.
		Intrinsics.checkNotNullParameter(liveId, "liveId");
		this.liveId = liveId;
		this.orientation = orientation;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// This field order must match Creator.createFromParcel.
		out.writeString(this.liveId);
		out.writeInt(this.orientation);
	}

	public static final class Companion {
		/**
		 * Returns the single shared DEFAULT instance; getPageParams falls back to it when the
		 * arguments hold no params.
		 */
		public final LivePipPageParams getDefault() {
			return DEFAULT;
		}
		public Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
