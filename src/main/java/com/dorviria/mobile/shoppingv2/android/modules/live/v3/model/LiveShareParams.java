/*
 * Pairs a share message with the LiveStreamingPageParams of the shared page as one Parcelable. The
 * parcel is the message string followed directly by the nested page params, written by their own
 * writeToParcel and read by their CREATOR. No length or presence marker separates the two parts.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class LiveShareParams implements Parcelable {
	public static final Parcelable.Creator<LiveShareParams> CREATOR = new Creator();

	public final String message;

	public final LiveStreamingPageParams pageParams;

	public static final class Creator implements Parcelable.Creator {
		@Override
		public final LiveShareParams createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads the message first, then lets the nested CREATOR continue from the current
			// parcel position; this order must match writeToParcel.
			return new LiveShareParams(parcel.readString(), LiveStreamingPageParams.CREATOR.createFromParcel(parcel));
		}

		@Override
		public final LiveShareParams[] newArray(int size) {
			return new LiveShareParams[size];
		}
	}

	public final String getMessage() {
		return this.message;
	}

	public final LiveStreamingPageParams getPageParams() {
		return this.pageParams;
	}

	public LiveShareParams(String message, LiveStreamingPageParams pageParams) {
		// Both arguments are required and a null is rejected with an exception, so equals,
		// hashCode and writeToParcel use them without null checks.
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(pageParams, "pageParams");
		this.message = message;
		this.pageParams = pageParams;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof LiveShareParams))
			return false;
		LiveShareParams liveShareParams = (LiveShareParams)other;
		if (!Intrinsics.areEqual(this.message, liveShareParams.message))
			return false;
		if (!Intrinsics.areEqual(this.pageParams, liveShareParams.pageParams))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the two hashes as message hash * 31 + pageParams hash, over the same fields
		// that equals compares.
		return (this.message.hashCode() * 31) + this.pageParams.hashCode();
	}

	@Override
	public String toString() {
		String str = this.message;
		LiveStreamingPageParams pageParams = this.pageParams;
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("LiveShareParams(message=");
		stringBuilder.append(str);
		stringBuilder.append(", pageParams=");
		stringBuilder.append(pageParams);
		stringBuilder.append(")");
		return stringBuilder.toString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(this.message);
		this.pageParams.writeToParcel(out, flags);
	}
}
