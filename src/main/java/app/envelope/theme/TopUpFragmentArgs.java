/*
 * Holds the five navigation arguments for the top-up screen: the selected theme id, a message, and
 * three top-up bounds, all kept as strings. Companion.fromBundle reads them in a fixed order and
 * throws on the first key that is missing or null, so all five are required and none has a
 * default. Two instances are equal when all five strings match.
 */
package app.envelope.theme;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpFragmentArgs implements androidx.navigation.NavArgs {
	/**
	 * Shared instance that carries fromBundle. The marker constructor simply delegates to the
	 * no-argument one.
	 */
	public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

	public final String selectThemeID;
	public final String message;
	public final String topUpRange;
	public final String topUpMax;
	public final String topUpMin;

	/**
	 * All five arguments must be non-null, which fromBundle guarantees before calling this.
	 */
	public TopUpFragmentArgs(String selectThemeID, String message, String topUpRange, String topUpMax, String topUpMin) {
		Intrinsics.checkNotNullParameter(selectThemeID, "selectThemeID");
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(topUpRange, "topUpRange");
		Intrinsics.checkNotNullParameter(topUpMax, "topUpMax");
		Intrinsics.checkNotNullParameter(topUpMin, "topUpMin");
		this.selectThemeID = selectThemeID;
		this.message = message;
		this.topUpRange = topUpRange;
		this.topUpMax = topUpMax;
		this.topUpMin = topUpMin;
	}

	/**
	 * Static entry point for reading from a Bundle. It delegates to the Companion.
	 */
	public static final TopUpFragmentArgs fromBundle(Bundle bundle) {
		return Companion.fromBundle(bundle);
	}

	public final String getMessage() {
		return this.message;
	}

	/**
	 * The getter's name differs in case from the field and the bundle key, which are both
	 * selectThemeID.
	 */
	public final String getSelectThemeId() {
		return this.selectThemeID;
	}

	public final String getTopUpMax() {
		return this.topUpMax;
	}

	public final String getTopUpMin() {
		return this.topUpMin;
	}

	public final String getTopUpRange() {
		return this.topUpRange;
	}

	/**
	 * Compares fields in declaration order and stops at the first mismatch.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TopUpFragmentArgs)) {
			return false;
		} else {
			TopUpFragmentArgs args = (TopUpFragmentArgs) other;
			if (!Intrinsics.areEqual(this.selectThemeID, args.selectThemeID)) {
				return false;
			} else if (!Intrinsics.areEqual(this.message, args.message)) {
				return false;
			} else if (!Intrinsics.areEqual(this.topUpRange, args.topUpRange)) {
				return false;
			} else if (!Intrinsics.areEqual(this.topUpMax, args.topUpMax)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.topUpMin, args.topUpMin);
			}
		}
	}

	@Override
	public int hashCode() {
		// Folds the five hashes with 31 in field order: ((((id*31 + message)*31 + range)*31 +
		// max)*31 + min).
		return 31 * (31 * (31 * (31 * this.selectThemeID.hashCode() + this.message.hashCode()) + this.topUpRange.hashCode()) + this.topUpMax.hashCode()) + this.topUpMin.hashCode();
	}

	@Override
	public String toString() {
		// Prints every field, with each one labeled by its bundle key name.
		return "TopUpFragmentArgs(selectThemeID=" + this.selectThemeID + ", message=" + this.message + ", topUpRange=" + this.topUpRange + ", topUpMax=" + this.topUpMax + ", topUpMin=" + this.topUpMin + ')';
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Checks each key in field order, and for each one, presence first and then non-null. For
		 * example, a bundle with only selectThemeID and message fails at topUpRange with the
		 * "missing" message.
		 */
		public final TopUpFragmentArgs fromBundle(Bundle bundle) {
			Intrinsics.checkNotNullParameter(bundle, "bundle");
			// The class loader is set before any read, so values unparcel with this app's classes.
			bundle.setClassLoader(TopUpFragmentArgs.class.getClassLoader());
			if (!bundle.containsKey("selectThemeID")) {
				throw new IllegalArgumentException("Required argument \"selectThemeID\" is missing and does not have an android:defaultValue");
			} else {
				String selectThemeID = bundle.getString("selectThemeID");
				// An explicit null value is reported separately from an absent key.
				if (selectThemeID == null) {
					throw new IllegalArgumentException("Argument \"selectThemeID\" is marked as non-null but was passed a null value.");
				} else if (!bundle.containsKey("message")) {
					throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
				} else {
					String message = bundle.getString("message");
					if (message == null) {
						throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
					} else if (!bundle.containsKey("topUpRange")) {
						throw new IllegalArgumentException("Required argument \"topUpRange\" is missing and does not have an android:defaultValue");
					} else {
						String topUpRange = bundle.getString("topUpRange");
						if (topUpRange == null) {
							throw new IllegalArgumentException("Argument \"topUpRange\" is marked as non-null but was passed a null value.");
						} else if (!bundle.containsKey("topUpMax")) {
							throw new IllegalArgumentException("Required argument \"topUpMax\" is missing and does not have an android:defaultValue");
						} else {
							String topUpMax = bundle.getString("topUpMax");
							if (topUpMax == null) {
								throw new IllegalArgumentException("Argument \"topUpMax\" is marked as non-null but was passed a null value.");
							} else if (!bundle.containsKey("topUpMin")) {
								throw new IllegalArgumentException("Required argument \"topUpMin\" is missing and does not have an android:defaultValue");
							} else {
								String topUpMin = bundle.getString("topUpMin");
								if (topUpMin == null) {
									throw new IllegalArgumentException("Argument \"topUpMin\" is marked as non-null but was passed a null value.");
								} else {
									// Reached only when all five values are present and non-null.
									return new TopUpFragmentArgs(selectThemeID, message, topUpRange, topUpMax, topUpMin);
								}
							}
						}
					}
				}
			}
		}
	}
}
