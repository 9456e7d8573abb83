/*
 * Builds the navigation action that moves from the checkout auth detail screen to the check-state
 * dialog. Callers go through Companion.actionToCheckStateDialog, which wraps the two arguments in
 * a CheckStateDialogAction; the navigation component then reads its fixed action id and the Bundle
 * it produces.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.navigation.NavDirections;

/**
 * 結帳驗證明細頁的導航動作
 */
public abstract class CheckoutAuthDirections {

    /**
     * Single shared factory object; the base class itself holds no state.
     */
    public static final CheckoutAuthDirections.Companion Companion = new CheckoutAuthDirections.Companion(null);

    public CheckoutAuthDirections() {
    }

    public static final class CheckStateDialogAction implements NavDirections {

        public final boolean fromCheckout;
        public final String checkoutInfo;
        public final int actionId;

        public CheckStateDialogAction(boolean fromCheckout, String checkoutInfo) {
            Intrinsics.checkNotNullParameter(checkoutInfo, "checkoutInfo");
            this.fromCheckout = fromCheckout;
            this.checkoutInfo = checkoutInfo;
            // The action id is fixed; only the two arguments vary between instances, and equals
            // and hashCode ignore the id.
            this.actionId = R.id.action_checkoutAuthDetailFragment_to_checkStateDialogFragment;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, with the argument names as keys.
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromCheckout", this.fromCheckout);
            bundle.putString("checkoutInfo", this.checkoutInfo);
            return bundle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof CheckoutAuthDirections.CheckStateDialogAction)) {
                return false;
            } else {
                CheckoutAuthDirections.CheckStateDialogAction other = (CheckoutAuthDirections.CheckStateDialogAction) o;
                if (this.fromCheckout != other.fromCheckout) {
                    return false;
                } else {
                    if (!Intrinsics.areEqual(this.checkoutInfo, other.checkoutInfo)) {
                        return false;
                    }
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Booleans count as 1 or 0: fromCheckout true with checkoutInfo "a" (hash 97) gives 1
            // * 31 + 97 = 128, and false gives 97.
            return (this.fromCheckout ? 1 : 0) * 31 + this.checkoutInfo.hashCode();
        }

        @Override
        public String toString() {
            // The printed name is the longer generated action name, not the class name, so logs
            // show that text rather than CheckStateDialogAction.
            return "ActionCheckoutAuthDetailFragmentToCheckStateDialogFragment(fromCheckout=" + this.fromCheckout + ", checkoutInfo=" + this.checkoutInfo + ')';
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final NavDirections actionToCheckStateDialog(boolean fromCheckout, String checkoutInfo) {
            // A null checkoutInfo fails here with a NullPointerException before any action is
            // built.
            Intrinsics.checkNotNullParameter(checkoutInfo, "checkoutInfo");
            return new CheckoutAuthDirections.CheckStateDialogAction(fromCheckout, checkoutInfo);
        }

    }
}
