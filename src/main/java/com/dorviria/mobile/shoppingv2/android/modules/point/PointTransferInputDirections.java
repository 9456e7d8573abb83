/*
 * Navigation helper for the transfer input screen; its companion singleton supplies the nav action
 * that leads from input to confirm.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PointTransferInputDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionToConfirm() {
            // Carries no arguments; each call builds a new object for the same action id.
            return new ActionOnlyNavDirections(R.id.action_pointTransferInputFragment_to_pointTransferConfirmFragment);
        }
    }

}
