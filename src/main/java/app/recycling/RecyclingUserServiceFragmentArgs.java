/*
 * Carries one required navigation argument, serviceUrl, and rebuilds it from a Bundle, rejecting a
 * missing or null value. Equality, hash and text form depend on that string alone.
 */
package app.recycling;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.NavArgs;

public final class RecyclingUserServiceFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    /**
     * Never null, because both the constructor and fromBundle reject null.
     */
    public final String serviceUrl;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RecyclingUserServiceFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before reading so that the bundle unpacks with this app's class loader.
            bundle.setClassLoader(RecyclingUserServiceFragmentArgs.class.getClassLoader());
            // containsKey separates a missing key from one stored as null, giving each its own
            // IllegalArgumentException.
            if (bundle.containsKey("serviceUrl")) {
                String string = bundle.getString("serviceUrl");
                if (string != null) {
                    return new RecyclingUserServiceFragmentArgs(string);
                }
                // Example: a bundle with serviceUrl put as null passes containsKey but lands here.
                throw new IllegalArgumentException("Argument \"serviceUrl\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"serviceUrl\" is missing and does not have an android:defaultValue");
        }
    }

    public RecyclingUserServiceFragmentArgs(String serviceUrl) {
        Intrinsics.checkNotNullParameter(serviceUrl, "serviceUrl");
        this.serviceUrl = serviceUrl;
    }

    /**
     * Static form of Companion.fromBundle for Java callers.
     */
    public static final RecyclingUserServiceFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecyclingUserServiceFragmentArgs)) {
            return false;
        }
        // Intrinsics.areEqual compares with String.equals, so two instances holding the same URL
        // text are equal.
        return Intrinsics.areEqual(this.serviceUrl, ((RecyclingUserServiceFragmentArgs) other).serviceUrl);
    }

    public final String getServiceUrl() {
        return this.serviceUrl;
    }

    @Override
    public int hashCode() {
        return this.serviceUrl.hashCode();
    }

    @Override
    public String toString() {
        return "RecyclingUserServiceFragmentArgs(serviceUrl=" + this.serviceUrl + ")";
    }
}
