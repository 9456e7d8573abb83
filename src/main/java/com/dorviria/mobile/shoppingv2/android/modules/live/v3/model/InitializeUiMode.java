/*
 * A parcelable set of start-up UI modes: two stateless singletons, plus OnlyPip, which carries an
 * orientation int. Each creator reads back exactly the one int its writeToParcel wrote. This keeps
 * the parcel position aligned when a mode is nested inside another parcelable.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public interface InitializeUiMode extends Parcelable {
	/**
	 * Unparceling returns INSTANCE, so an identity comparison against INSTANCE still holds after a
	 * round trip; equals is inherited from Object.
	 */
	final class EnterPipModeInSharing implements InitializeUiMode {
		public static final EnterPipModeInSharing INSTANCE = new EnterPipModeInSharing();
		public static final Parcelable.Creator<EnterPipModeInSharing> CREATOR = new EnterPipModeInSharingCreator();

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			// The int carries no data. createFromParcel reads and discards it, so the write and
			// read must stay paired or every later read in the parcel shifts.
			out.writeInt(1);
		}

		public static final class EnterPipModeInSharingCreator implements Parcelable.Creator {
			@Override
			public final EnterPipModeInSharing createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				parcel.readInt();
				return EnterPipModeInSharing.INSTANCE;
			}

			@Override
			public final EnterPipModeInSharing[] newArray(int size) {
				return new EnterPipModeInSharing[size];
			}
		}
	}

	/**
	 * A value type compared by orientation alone that round-trips through a single int.
	 */
	public static final class OnlyPip implements InitializeUiMode {
		public static final Parcelable.Creator<OnlyPip> CREATOR = new OnlyPipCreator();

		public final int orientation;

		public static final class OnlyPipCreator implements Parcelable.Creator {
			@Override
			public final OnlyPip createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				// Reads the single int written by writeToParcel. For example, OnlyPip(2) writes 2
				// and reads back an OnlyPip(2) that is equal to the original.
				return new OnlyPip(parcel.readInt());
			}

			@Override
			public final OnlyPip[] newArray(int size) {
				return new OnlyPip[size];
			}
		}

		public final int getOrientation() {
			return this.orientation;
		}

		public OnlyPip(int orientation) {
			this.orientation = orientation;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other)
				return true;
			if (!(other instanceof OnlyPip))
				return false;
			OnlyPip onlyPip = (OnlyPip)other;
			return (this.orientation != onlyPip.orientation) ? false : true;
		}

		@Override
		public int hashCode() {
			return Integer.hashCode(this.orientation);
		}

		@Override
		public String toString() {
			int orientation = this.orientation;
			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append("OnlyPip(orientation=");
			stringBuilder.append(orientation);
			stringBuilder.append(")");
			return stringBuilder.toString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeInt(this.orientation);
		}
	}

	/**
	 * Uses the same scheme as EnterPipModeInSharing: a singleton whose parcel holds one discarded
	 * int, and unparceling yields INSTANCE.
	 */
	final class SlideUpAndDown implements InitializeUiMode {
		public static final SlideUpAndDown INSTANCE = new SlideUpAndDown();
		public static final Parcelable.Creator<SlideUpAndDown> CREATOR = new SlideUpAndDownCreator();

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeInt(1);
		}

		public static final class SlideUpAndDownCreator implements Parcelable.Creator {
			@Override
			public final SlideUpAndDown createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				parcel.readInt();
				return SlideUpAndDown.INSTANCE;
			}

			@Override
			public final SlideUpAndDown[] newArray(int size) {
				return new SlideUpAndDown[size];
			}
		}
	}
}
