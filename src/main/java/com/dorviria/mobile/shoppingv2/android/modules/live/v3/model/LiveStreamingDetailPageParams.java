/*
 * Carries the settings for opening a live detail page as a Parcelable. These are the live id,
 * three string lists, an ended-alert flag, optional restoreGiveawayParams and sharerCustNo. The
 * constructor rejects null for every reference field except restoreGiveawayParams, and the parcel
 * marks whether that one is present with an int. The mask constructor replaces selected arguments
 * with defaults, and DEFAULT uses it with every bit set. Creator reads fields in the exact order
 * writeToParcel writes them.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LiveStreamingDetailPageParams implements Parcelable {
	public static final Companion Companion = new Companion(null);

	public static final int STABLE = 8;

	public static final Parcelable.Creator<LiveStreamingDetailPageParams> CREATOR = new Creator();

	/**
	 * 127 is 0x7F, which sets all seven default bits. DEFAULT has liveId and sharerCustNo "", the
	 * three lists from CollectionsKt.emptyList(), isShowEndedAlert false and restoreGiveawayParams null.
	 */
	public static final LiveStreamingDetailPageParams DEFAULT = new LiveStreamingDetailPageParams(null, null, null, null, false, null, null, 127, null);

	public final String liveId;

	/**
	 * The three lists are stored by reference as passed in, and are written and read as string
	 * lists.
	 */
	public final List filterTextList;

	public final List filterNicknameList;

	public final List quickRspdMsg;

	public final boolean isShowEndedAlert;

	public final RestoreGiveawayParams restoreGiveawayParams;

	public final String sharerCustNo;

	public static final class Creator implements Parcelable.Creator {
		@Override
		public final LiveStreamingDetailPageParams createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads in writeToParcel's order. Any nonzero int makes the ended flag true. The
			// following int is a presence marker: 0 means no giveaway params, and any other value
			// means the nested params follow.
			return new LiveStreamingDetailPageParams(parcel.readString(), parcel.createStringArrayList(),
					parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readInt() != 0,
					(RestoreGiveawayParams) (parcel.readInt() == 0 ? null
					: RestoreGiveawayParams.CREATOR.createFromParcel(parcel)), parcel.readString());
		}

		@Override
		public final LiveStreamingDetailPageParams[] newArray(int size) {
			return new LiveStreamingDetailPageParams[size];
		}
	}

	public final String getLiveId() {
		return this.liveId;
	}

	public final List getFilterTextList() {
		return this.filterTextList;
	}

	public final List getFilterNicknameList() {
		return this.filterNicknameList;
	}

	public final List getQuickRspdMsg() {
		return this.quickRspdMsg;
	}

	public final boolean isShowEndedAlert() {
		return this.isShowEndedAlert;
	}

	public final RestoreGiveawayParams getRestoreGiveawayParams() {
		return this.restoreGiveawayParams;
	}

	public final String getSharerCustNo() {
		return this.sharerCustNo;
	}

	public LiveStreamingDetailPageParams(String liveId, List filterTextList, List filterNicknameList, List quickRspdMsg, boolean isShowEndedAlert, RestoreGiveawayParams restoreGiveawayParams, String sharerCustNo) {
		// Every reference argument except restoreGiveawayParams is checked here, so a null list or
		// string fails at construction and not later in hashCode or writeToParcel.
		Intrinsics.checkNotNullParameter(liveId, "liveId");
		Intrinsics.checkNotNullParameter(filterTextList, "filterTextList");
		Intrinsics.checkNotNullParameter(filterNicknameList, "filterNicknameList");
		Intrinsics.checkNotNullParameter(quickRspdMsg, "quickRspdMsg");
		Intrinsics.checkNotNullParameter(sharerCustNo, "sharerCustNo");
		this.liveId = liveId;
		this.filterTextList = filterTextList;
		this.filterNicknameList = filterNicknameList;
		this.quickRspdMsg = quickRspdMsg;
		this.isShowEndedAlert = isShowEndedAlert;
		this.restoreGiveawayParams = restoreGiveawayParams;
		this.sharerCustNo = sharerCustNo;
	}

	// Default-argument constructor: set bits in mask select the default value of each parameter
	public LiveStreamingDetailPageParams(String liveId, List filterTextList, List filterNicknameList, List quickRspdMsg,
			boolean isShowEndedAlert, RestoreGiveawayParams restoreGiveawayParams, String sharerCustNo, int mask,
			DefaultConstructorMarker $constructor_marker) {
		// Bits 0x01 to 0x40 map to the seven parameters in order. For example, mask 0x12 (2 + 16)
		// replaces filterTextList with an empty list and isShowEndedAlert with false, and keeps
		// the rest.
		this((mask & 1) != 0 ? "" : liveId, (mask & 2) != 0 ? CollectionsKt.emptyList() : filterTextList,
				(mask & 4) != 0 ? CollectionsKt.emptyList() : filterNicknameList, (mask & 8) != 0 ? CollectionsKt.emptyList() : quickRspdMsg,
				(mask & 0x10) != 0 ? false : isShowEndedAlert, (mask & 0x20) != 0 ? null : restoreGiveawayParams,
				(mask & 0x40) != 0 ? "" : sharerCustNo);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof LiveStreamingDetailPageParams))
			return false;
		LiveStreamingDetailPageParams liveStreamingDetailPageParams = (LiveStreamingDetailPageParams)other;
		if (!Intrinsics.areEqual(this.liveId, liveStreamingDetailPageParams.liveId))
			return false;
		// List equality delegates to the lists' equals, which for standard lists compares elements
		// in order.
		if (!Intrinsics.areEqual(this.filterTextList, liveStreamingDetailPageParams.filterTextList))
			return false;
		if (!Intrinsics.areEqual(this.filterNicknameList, liveStreamingDetailPageParams.filterNicknameList))
			return false;
		if (!Intrinsics.areEqual(this.quickRspdMsg, liveStreamingDetailPageParams.quickRspdMsg))
			return false;
		if (this.isShowEndedAlert != liveStreamingDetailPageParams.isShowEndedAlert)
			return false;
		// areEqual treats two nulls as equal and a null against a non-null as unequal.
		if (!Intrinsics.areEqual(this.restoreGiveawayParams, liveStreamingDetailPageParams.restoreGiveawayParams))
			return false;
		if (!Intrinsics.areEqual(this.sharerCustNo, liveStreamingDetailPageParams.sharerCustNo))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// The boolean hashes as 1 or 0, and an absent restoreGiveawayParams hashes as 0 without
		// being dereferenced.
		int showEndedAlertHash = this.isShowEndedAlert ? 1 : 0;
		RestoreGiveawayParams restoreGiveawayParams = this.restoreGiveawayParams;
		int restoreGiveawayHash = restoreGiveawayParams == null ? 0 : restoreGiveawayParams.hashCode();
		// Folds all seven fields in declaration order with multiplier 31. For example, two hashes
		// a and b give a * 31 + b, and each further field repeats that step.
		return (((((this.liveId.hashCode() * 31 + this.filterTextList.hashCode()) * 31 + this.filterNicknameList.hashCode()) * 31 + this.quickRspdMsg.hashCode()) * 31 + showEndedAlertHash) * 31 + restoreGiveawayHash) * 31 + this.sharerCustNo.hashCode();
	}

	@Override
	public String toString() {
		String liveId = this.liveId;
		List filterTextList = this.filterTextList;
		List filterNicknameList = this.filterNicknameList;
		List quickRspdMsg = this.quickRspdMsg;
		boolean isShowEndedAlert = this.isShowEndedAlert;
		RestoreGiveawayParams restoreGiveawayParams = this.restoreGiveawayParams;
		String sharerCustNo = this.sharerCustNo;
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("LiveStreamingDetailPageParams(liveId=");
		stringBuilder.append(liveId);
		stringBuilder.append(", filterTextList=");
		stringBuilder.append(filterTextList);
		stringBuilder.append(", filterNicknameList=");
		stringBuilder.append(filterNicknameList);
		stringBuilder.append(", quickRspdMsg=");
		stringBuilder.append(quickRspdMsg);
		stringBuilder.append(", isShowEndedAlert=");
		stringBuilder.append(isShowEndedAlert);
		stringBuilder.append(", restoreGiveawayParams=");
		stringBuilder.append(restoreGiveawayParams);
		stringBuilder.append(", sharerCustNo=");
		stringBuilder.append(sharerCustNo);
		stringBuilder.append(")");
		return stringBuilder.toString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(this.liveId);
		// createStringArrayList reads these back as ArrayLists, so a round trip yields ArrayLists
		// even when emptyList was passed in.
		out.writeStringList(this.filterTextList);
		out.writeStringList(this.filterNicknameList);
		out.writeStringList(this.quickRspdMsg);
		// Stored as 1 or 0, while Creator accepts any nonzero value as true.
		out.writeInt(this.isShowEndedAlert ? 1 : 0);
		RestoreGiveawayParams restoreGiveawayParams = this.restoreGiveawayParams;
		// The marker lets Creator tell absent params from nested ones. Without it, the reader
		// could not know whether to call RestoreGiveawayParams.CREATOR.
		if (restoreGiveawayParams == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			restoreGiveawayParams.writeToParcel(out, flags);
		}
		// sharerCustNo is last, after the optional block, so Creator reaches it only once the
		// marker has been handled.
		out.writeString(this.sharerCustNo);
	}

	public static final class Companion {
		/**
		 * Returns the same shared DEFAULT on every call instead of building a new instance.
		 */
		public final LiveStreamingDetailPageParams getDefault() {
			return DEFAULT;
		}
		public Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
