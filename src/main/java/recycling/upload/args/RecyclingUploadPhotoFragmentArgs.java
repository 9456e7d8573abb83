/*
 * Holds one required, non-null orderId navigation argument read from a Bundle. fromBundle rejects
 * a bundle where the key is absent and one where it holds null, with different messages. Equality,
 * hash code and string form depend on orderId alone.
 */
package recycling.upload.args;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class RecyclingUploadPhotoFragmentArgs implements NavArgs {

    /**
     * Singleton companion. The static fromBundle below delegates to it.
     */
    public static final Companion Companion = new Companion(null);

    public final String orderId;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Marker overload that just runs the no-argument constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RecyclingUploadPhotoFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(RecyclingUploadPhotoFragmentArgs.class.getClassLoader());
            // An absent key and a key holding null are separate failures, and both throw
            // IllegalArgumentException.
            if (!bundle.containsKey("orderId")) {
                throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("orderId");
            if (string != null) {
                return new RecyclingUploadPhotoFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
        }
    }

    public RecyclingUploadPhotoFragmentArgs(String orderId) {
        // Rejects null, so every instance has a non-null orderId for hashCode to use.
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        this.orderId = orderId;
    }

    public static final RecyclingUploadPhotoFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecyclingUploadPhotoFragmentArgs)) {
            return false;
        }
        // Two instances are equal exactly when their orderId strings are equal, which matches
        // hashCode.
        return Intrinsics.areEqual(this.orderId, ((RecyclingUploadPhotoFragmentArgs) obj).orderId);
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public int hashCode() {
        return this.orderId.hashCode();
    }

    public String toString() {
        return "RecyclingUploadPhotoFragmentArgs(orderId=" + this.orderId + ")";
    }
}
