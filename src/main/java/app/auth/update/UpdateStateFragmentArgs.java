/*
 * Holds the navigation arguments for the update fragment: one string, updatedState, read from a
 * Bundle through Companion.fromBundle. Unlike the dialog's arguments, a missing key is allowed and
 * becomes an empty string. An explicit null still throws. Equality and hash come from that string
 * alone.
 */
package app.auth.update;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateStateFragmentArgs implements androidx.navigation.NavArgs {
	public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

	public final String updatedState;

	public UpdateStateFragmentArgs(String updatedState) {
		Intrinsics.checkNotNullParameter(updatedState, "updatedState");
		this.updatedState = updatedState;
	}

	public static final UpdateStateFragmentArgs fromBundle(Bundle bundle) {
		return Companion.fromBundle(bundle);
	}

	public final String getUpdatedState() {
		return this.updatedState;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof UpdateStateFragmentArgs)) {
			return false;
		} else {
			UpdateStateFragmentArgs args = (UpdateStateFragmentArgs) other;
			return Intrinsics.areEqual(this.updatedState, args.updatedState);
		}
	}

	@Override
	public int hashCode() {
		return this.updatedState.hashCode();
	}

	@Override
	public String toString() {
		return "UpdateStateFragmentArgs(updatedState=" + this.updatedState + ')';
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}

		public final UpdateStateFragmentArgs fromBundle(Bundle bundle) {
			Intrinsics.checkNotNullParameter(bundle, "bundle");
			// Set before any read, so the bundle unparcels with this app's class loader.
			bundle.setClassLoader(UpdateStateFragmentArgs.class.getClassLoader());
			String updatedState;
			// The two cases differ: no key at all yields "", while a key whose value is null
			// throws. For example, an empty Bundle gives updatedState "".
			if (bundle.containsKey("updatedState")) {
				updatedState = bundle.getString("updatedState");
				if (updatedState == null) {
					throw new IllegalArgumentException("Argument \"updatedState\" is marked as non-null but was passed a null value.");
				}
			} else {
				updatedState = "";
			}

			// At this point updatedState is non-null, so the constructor's null check passes.
			return new UpdateStateFragmentArgs(updatedState);
		}
	}
}
