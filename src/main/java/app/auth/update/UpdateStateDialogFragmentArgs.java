package app.auth.update;

import android.os.Bundle;

import cb0.q_2;

/**
 * Navigation arguments for the update-state dialog. Equality and hash depend only on updatedState.
 */
public final class UpdateStateDialogFragmentArgs implements h5.h_2 {
	public static final Companion Companion = new Companion((cb0.h_2) null);

	public final String updatedState;

	public UpdateStateDialogFragmentArgs(String updatedState) {
		q_2.h(updatedState, "updatedState");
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
			return q_2.c(this.updatedState, args.updatedState);
		}
	}

	@Override
	public int hashCode() {
		return this.updatedState.hashCode();
	}

	@Override
	public String toString() {
		return "UpdateStateDialogFragmentArgs(updatedState=" + this.updatedState + ')';
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(cb0.h_2 marker) {
			this();
		}

		public final UpdateStateDialogFragmentArgs fromBundle(Bundle bundle) {
			q_2.h(bundle, "bundle");
			// The class loader is set before any value is read from the bundle.
			bundle.setClassLoader(UpdateStateDialogFragmentArgs.class.getClassLoader());
			// updatedState has no default. A missing key throws here.
			if (!bundle.containsKey("updatedState")) {
				throw new IllegalArgumentException("Required argument \"updatedState\" is missing and does not have an android:defaultValue");
			} else {
				String updatedState = bundle.getString("updatedState");
				// A key that is present but holds null is rejected as well, so updatedState is
				// never null.
				if (updatedState == null) {
					throw new IllegalArgumentException("Argument \"updatedState\" is marked as non-null but was passed a null value.");
				} else {
					return new UpdateStateDialogFragmentArgs(updatedState);
				}
			}
		}
	}
}
