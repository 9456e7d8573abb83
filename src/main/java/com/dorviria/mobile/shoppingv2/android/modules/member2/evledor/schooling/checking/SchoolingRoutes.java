/*
 * Exposes navigation directions for the schooling flow through the static FACTORY;
 * getToSchoolingPaymentFragment wraps the to_schoolingPaymentFragment action id.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SchoolingRoutes {
    public static final SchoolingRoutesFactory FACTORY = new SchoolingRoutesFactory(null);

    public static final class SchoolingRoutesFactory {
        public SchoolingRoutesFactory() {
        }

        public SchoolingRoutesFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections getToSchoolingPaymentFragment() {
            // ActionOnlyNavDirections carries only the action id, with an empty argument bundle.
            return new ActionOnlyNavDirections(R.id.to_schoolingPaymentFragment);
        }
    }
}
