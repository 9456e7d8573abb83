/*
 * Holds the navigation arguments of the OTP screen. They say whether the screen was reached from
 * checkout, give a binding state and checkout info, and say whether the binding device is being
 * changed. fromBundle fills absent keys with defaults and rejects strings that are present but
 * null. Its result goes through the constructor, which requires both strings to be non-null.
 * equals, hashCode and toString cover all four fields.
 */
package otp;

import android.os.Bundle;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OtpFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final boolean fromCheckout;
    public final String bindingState;
    public final String checkoutInfo;
    public final boolean changeBindingDevice;

    public OtpFragmentArgs(boolean fromCheckout, String bindingState, String checkoutInfo, boolean changeBindingDevice) {
        Intrinsics.checkNotNullParameter(bindingState, "bindingState");
        Intrinsics.checkNotNullParameter(checkoutInfo, "checkoutInfo");
        this.fromCheckout = fromCheckout;
        this.bindingState = bindingState;
        this.checkoutInfo = checkoutInfo;
        this.changeBindingDevice = changeBindingDevice;
    }

    public static final OtpFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final boolean getFromCheckout() {
        return this.fromCheckout;
    }

    public final String getBindingState() {
        return this.bindingState;
    }

    public final String getCheckoutInfo() {
        return this.checkoutInfo;
    }

    public final boolean getChangeBindingDevice() {
        return this.changeBindingDevice;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpFragmentArgs)) {
            return false;
        }
        OtpFragmentArgs otpFragmentArgs = (OtpFragmentArgs) obj;
        return this.fromCheckout == otpFragmentArgs.fromCheckout && Intrinsics.areEqual(this.bindingState, otpFragmentArgs.bindingState) && Intrinsics.areEqual(this.checkoutInfo, otpFragmentArgs.checkoutInfo) && this.changeBindingDevice == otpFragmentArgs.changeBindingDevice;
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0. Example: fromCheckout true, bindingState "a" (hash 97),
        // checkoutInfo "b" (hash 98) and changeBindingDevice false give ((31+97)*31+98)*31+0 =
        // 126046.
        return (((((this.fromCheckout ? 1 : 0) * 31) + this.bindingState.hashCode()) * 31 + this.checkoutInfo.hashCode()) * 31) + (this.changeBindingDevice ? 1 : 0);
    }

    @Override
    public String toString() {
        return "OtpFragmentArgs(fromCheckout=" + this.fromCheckout + ", bindingState=" + this.bindingState + ", checkoutInfo=" + this.checkoutInfo + ", changeBindingDevice=" + this.changeBindingDevice + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final OtpFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(OtpFragmentArgs.class.getClassLoader());
            // Starts as the default, so an absent checkoutInfo key leaves this value in place.
            String checkoutInfo = "";
            boolean fromCheckout;
            if (bundle.containsKey("fromCheckout")) {
                fromCheckout = bundle.getBoolean("fromCheckout");
            } else {
                // A missing fromCheckout key means true, while a missing changeBindingDevice key
                // means false.
                fromCheckout = true;
            }
            String bindingState;
            if (bundle.containsKey("bindingState")) {
                bindingState = bundle.getString("bindingState");
                // A key that is present with a null value throws instead of falling back to the
                // default.
                if (bindingState == null) {
                    throw new IllegalArgumentException("Argument \"bindingState\" is marked as non-null but was passed a null value.");
                }
            } else {
                bindingState = "";
            }
            if (bundle.containsKey("checkoutInfo")) {
                checkoutInfo = bundle.getString("checkoutInfo");
                if (checkoutInfo == null) {
                    throw new IllegalArgumentException("Argument \"checkoutInfo\" is marked as non-null but was passed a null value.");
                }
            }
            return new OtpFragmentArgs(fromCheckout, bindingState, checkoutInfo, bundle.containsKey("changeBindingDevice") ? bundle.getBoolean("changeBindingDevice") : false);
        }
    }
}
