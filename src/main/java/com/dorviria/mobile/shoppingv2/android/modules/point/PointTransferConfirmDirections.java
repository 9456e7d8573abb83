/*
 * Navigation helper for the transfer confirm screen; its companion singleton supplies the only
 * action, which goes from confirm to complete.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PointTransferConfirmDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionToComplete() {
            // Action-only directions carry no arguments; each call builds a new object for the
            // same action id.
            return new ActionOnlyNavDirections(R.id.action_pointTransferConfirmFragment_to_pointTransferCompleteFragment);
        }
    }
}
