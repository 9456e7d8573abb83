package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.payment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SchoolingPaymentNavigation {

    public static final PaymentNavigationCompanion companion = new PaymentNavigationCompanion(null);

    public static final class PaymentNavigationCompanion {
        public PaymentNavigationCompanion() {
        }

        public PaymentNavigationCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Carries no arguments. The result screen reads its data from the activity-scoped
         * SelsaNixViewModel, so that view model must hold the payment before this navigation.
         */
        public final NavDirections toSchoolingResultAction() {
            return new ActionOnlyNavDirections(R.id.to_schoolingResultFragment);
        }
    }
}
