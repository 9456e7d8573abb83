/*
 * Holds the checking dialog's navigation arguments, a fromCheckout flag and a checkoutInfo string,
 * and reads them from a Bundle, with defaults for missing keys. equals and hashCode use both
 * fields, so equal arguments give equal instances.
 */
package checking;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CheckingStateDialogArgs implements NavArgs {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public final String checkoutInfo;
    public final boolean fromCheckout;

    /**
     * checkoutInfo must be non-null; pass an empty string for none, as fromBundle does when the
     * key is absent.
     */
    public CheckingStateDialogArgs(boolean fromCheckout, String checkoutInfo) {
        Intrinsics.checkNotNullParameter(checkoutInfo, "checkoutInfo");
        this.fromCheckout = fromCheckout;
        this.checkoutInfo = checkoutInfo;
    }

    public static final CheckingStateDialogArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckingStateDialogArgs)) {
            return false;
        }
        CheckingStateDialogArgs checkingStateDialogArgs = (CheckingStateDialogArgs) obj;
        if (this.fromCheckout != checkingStateDialogArgs.fromCheckout) {
            return false;
        }
        return Intrinsics.areEqual(this.checkoutInfo, checkingStateDialogArgs.checkoutInfo);
    }

    public final String getCheckoutInfo() {
        return this.checkoutInfo;
    }

    public final boolean getFromCheckout() {
        return this.fromCheckout;
    }

    @Override
    public int hashCode() {
        // The flag maps to 1 or 0, and the hash is flag*31 + checkoutInfo's hash; for example true
        // with "a" (hash 97) gives 31 + 97 = 128.
        int result = this.fromCheckout ? 1 : 0;
        return result * 31 + this.checkoutInfo.hashCode();
    }

    @Override
    public String toString() {
        return "CheckingStateDialogFragmentArgs(fromCheckout=" + this.fromCheckout + ", checkoutInfo=" + this.checkoutInfo + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final CheckingStateDialogArgs fromBundle(Bundle bundle) {
            String checkoutInfo;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any value is read from the Bundle.
            bundle.setClassLoader(CheckingStateDialogArgs.class.getClassLoader());
            // fromCheckout is true unless the Bundle holds the key.
            boolean fromCheckout = true;
            if (bundle.containsKey("fromCheckout")) {
                fromCheckout = bundle.getBoolean("fromCheckout");
            }
            // An absent key falls back to an empty string, while a key present with a null value
            // throws IllegalArgumentException.
            if (bundle.containsKey("checkoutInfo")) {
                checkoutInfo = bundle.getString("checkoutInfo");
                if (checkoutInfo == null) {
                    throw new IllegalArgumentException("Argument \"checkoutInfo\" is marked as non-null but was passed a null value.");
                }
            } else {
                checkoutInfo = "";
            }
            return new CheckingStateDialogArgs(fromCheckout, checkoutInfo);
        }
    }
}
