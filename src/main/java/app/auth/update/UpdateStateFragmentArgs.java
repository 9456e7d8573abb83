package app.auth.update;

import android.os.Bundle;

import cb0.q_2;

/**
 * Navigation arguments for the update-state screen. Equality and hash depend only on updatedState.
 */
public final class UpdateStateFragmentArgs implements h5.h_2 {
	public static final Companion Companion = new Companion((cb0.h_2) null);

	public final String updatedState;

	public UpdateStateFragmentArgs(String updatedState) {
		q_2.h(updatedState, "updatedState");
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
			return q_2.c(this.updatedState, args.updatedState);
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

		public Companion(cb0.h_2 marker) {
			this();
		}

		public final UpdateStateFragmentArgs fromBundle(Bundle bundle) {
			q_2.h(bundle, "bundle");
			// The class loader is set before any value is read from the bundle.
			bundle.setClassLoader(UpdateStateFragmentArgs.class.getClassLoader());
			String updatedState;
			if (bundle.containsKey("updatedState")) {
				updatedState = bundle.getString("updatedState");
				// A key that is present but holds null still throws. Only an absent key falls
				// back.
				if (updatedState == null) {
					throw new IllegalArgumentException("Argument \"updatedState\" is marked as non-null but was passed a null value.");
				}
			} else {
				// An absent key yields an empty string, so updatedState is never null.
				updatedState = "";
			}

			return new UpdateStateFragmentArgs(updatedState);
		}
	}
}
