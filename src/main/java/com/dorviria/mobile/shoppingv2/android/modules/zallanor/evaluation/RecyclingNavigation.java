/*
 * Supplies the navigation action to the recycling record screen through a static Companion; the
 * action carries no arguments.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RecyclingNavigation {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates a new directions object on every call, holding only the action id.
         */
        public final NavDirections getRecordingAction() {
            return new ActionOnlyNavDirections(R.id.to_recyclingRecordFragment);
        }

        public Companion() {
        }
    }
}
