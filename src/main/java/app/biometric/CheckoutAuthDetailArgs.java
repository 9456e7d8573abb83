/*
 * Carries two non-null strings, an image URL and a message, as navigation arguments and converts
 * them to and from a Bundle under the keys "imgUrl" and "message". toBundle writes the same keys
 * that parseBundle reads, so parsing the result of toBundle gives back an equal instance. equals
 * and hashCode both use the same two fields.
 */
package app.biometric;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class CheckoutAuthDetailArgs implements NavArgs {
    /**
     * Holds parseBundle, which the static fromBundle delegates to.
     */
    public static final Companion Companion = new Companion(null);
    public final String imgUrl;
    public final String message;

    /**
     * Both values are checked before assignment, so a null imgUrl or message throws here rather
     * than later in toBundle or hashCode.
     */
    public CheckoutAuthDetailArgs(String imgUrl, String message) {
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Intrinsics.checkNotNullParameter(message, "message");
        this.imgUrl = imgUrl;
        this.message = message;
    }

    public static final CheckoutAuthDetailArgs fromBundle(Bundle bundle) {
        return Companion.parseBundle(bundle);
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", this.imgUrl);
        bundle.putString("message", this.message);
        return bundle;
    }

    public String toString() {
        return "CheckoutAuthDetailFragmentArgs(imgUrl=" + this.imgUrl + ", message=" + this.message + ")";
    }

    public int hashCode() {
        // Equal to 31 times the imgUrl hash plus the message hash; for hashes 2 and 5 the result
        // is 67.
        return this.message.hashCode() + (this.imgUrl.hashCode() * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutAuthDetailArgs)) {
            return false;
        }
        CheckoutAuthDetailArgs checkoutAuthDetailArgs = (CheckoutAuthDetailArgs) obj;
        return Intrinsics.areEqual(this.imgUrl, checkoutAuthDetailArgs.imgUrl) && Intrinsics.areEqual(this.message, checkoutAuthDetailArgs.message);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final CheckoutAuthDetailArgs parseBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any read so the Bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(CheckoutAuthDetailArgs.class.getClassLoader());
            // imgUrl is checked before message, so when both keys are absent the exception names
            // imgUrl. A key that is present but maps to null fails with the separate non-null
            // exception instead of the missing-key one.
            if (!bundle.containsKey("imgUrl")) {
                throw new IllegalArgumentException("Required argument \"imgUrl\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("imgUrl");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"imgUrl\" is marked as non-null but was passed a null value.");
            }
            if (!bundle.containsKey("message")) {
                throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
            }
            String string2 = bundle.getString("message");
            if (string2 != null) {
                return new CheckoutAuthDetailArgs(string, string2);
            }
            throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
        }
    }
}
