/*
 * Holds the navigation arguments for the update dialog: a single required, non-null string
 * updatedState. Instances are rebuilt from a Bundle through Companion.fromBundle, and two
 * instances are equal when their strings are equal.
 */
package app.auth.update;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateStateDialogFragmentArgs implements androidx.navigation.NavArgs {
	/**
	 * Shared instance that carries fromBundle. The marker constructor only delegates to the
	 * no-argument one.
	 */
	public static final Companion Companion = new Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

	public final String updatedState;

	public UpdateStateDialogFragmentArgs(String updatedState) {
		Intrinsics.checkNotNullParameter(updatedState, "updatedState");
		this.updatedState = updatedState;
	}

	public static final UpdateStateDialogFragmentArgs fromBundle(Bundle bundle) {
		return Companion.fromBundle(bundle);
	}

	public final String getUpdatedState() {
		return this.updatedState;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof UpdateStateDialogFragmentArgs)) {
			return false;
		} else {
			UpdateStateDialogFragmentArgs args = (UpdateStateDialogFragmentArgs) other;
			return Intrinsics.areEqual(this.updatedState, args.updatedState);
		}
	}

	@Override
	public int hashCode() {
		// Cannot fail on null, because the constructor rejects a null updatedState.
		return this.updatedState.hashCode();
	}

	@Override
	public String toString() {
		return "UpdateStateDialogFragmentArgs(updatedState=" + this.updatedState + ')';
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}

		public final UpdateStateDialogFragmentArgs fromBundle(Bundle bundle) {
			Intrinsics.checkNotNullParameter(bundle, "bundle");
			// The class loader is set before reading, so values unparcel with this app's classes.
			bundle.setClassLoader(UpdateStateDialogFragmentArgs.class.getClassLoader());
			// Unlike UpdateStateFragmentArgs, a missing key here has no default and throws.
			if (!bundle.containsKey("updatedState")) {
				throw new IllegalArgumentException("Required argument \"updatedState\" is missing and does not have an android:defaultValue");
			} else {
				String updatedState = bundle.getString("updatedState");
				// A key that is present but maps to null is a separate error from a missing key.
				// For example, putString("updatedState", null) ends here.
				if (updatedState == null) {
					throw new IllegalArgumentException("Argument \"updatedState\" is marked as non-null but was passed a null value.");
				} else {
					return new UpdateStateDialogFragmentArgs(updatedState);
				}
			}
		}
	}
}
