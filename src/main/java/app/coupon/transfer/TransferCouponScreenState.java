/*
 * Holds the coupon-transfer screen's view model and, while being built, reads a Parcelable
 * "coupon" extra from the intent of the Activity behind the given Context. It passes that coupon,
 * or an all-empty one when there is none, to the view model. Every other member reads or resets
 * the view model's uiState. onDismissAlert sets it back to Empty, getAlertMessage turns it into
 * alert text during composition, and isNotIdle reports whether it is anything other than Empty.
 */
package app.coupon.transfer;

import alarm.ContextUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponMessage;
import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponViewModel;

import kotlin.NoWhenBranchMatchedException;

public final class TransferCouponScreenState {
    public final TransferCouponViewModel viewModel;

    public TransferCouponScreenState(TransferCouponViewModel transferCouponViewModel, Context context) {
        MyCouponListResult.Coupon coupon;
        Intrinsics.checkNotNullParameter(transferCouponViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewModel = transferCouponViewModel;
        // findActivity can return null, for example when the Context is not tied to an Activity.
        // The two null checks that follow then leave coupon null, and the default coupon is used.
        Activity activityFindActivity = ContextUtils.findActivity(context);
        Intent intent = activityFindActivity != null ? activityFindActivity.getIntent() : null;
        coupon = intent != null ? (MyCouponListResult.Coupon) intent.getParcelableExtra("coupon") : null;
        if (coupon == null) {
            // No coupon in the launching intent: fall back to an empty one
            coupon = new MyCouponListResult.Coupon(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 524287, null);
        }
        // The view model always gets a non-null coupon here, whether or not the intent carried
        // one.
        transferCouponViewModel.setCoupon(coupon);
    }

    /**
     * Resetting to Empty makes isNotIdle false and makes getAlertMessage return an empty string on
     * the next recomposition.
     */
    public final void onDismissAlert() {
        this.viewModel.setUiState(TransferCouponMessage.Empty.INSTANCE);
    }

    /**
     * This is a composable getter, so it must be called during composition with the current
     * Composer. It wraps its work in one replaceable group, and each branch opens and closes its
     * own group. ApiMessage yields the server's message, Loading and Error yield the
     * network_error_message resource, and Empty yields "".
     */
    public final String getAlertMessage(Composer composer, int i) {
        composer.startReplaceableGroup(-126970230);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-126970230, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.TransferCouponActivityScreenState.<get-alertMessage> (TransferCouponScreen.kt:288)");
        }
        TransferCouponMessage uiState = this.viewModel.getUiState();
        String shortMessage = null;
        if (uiState instanceof TransferCouponMessage.ApiMessage) {
            composer.startReplaceableGroup(-601395920);
            composer.endReplaceableGroup();
            shortMessage = ((TransferCouponMessage.ApiMessage) uiState).getMessage();
        } else if (Intrinsics.areEqual(uiState, TransferCouponMessage.Loading.INSTANCE)) {
            // stringResource is itself a composable call, so it runs between this branch's group
            // start and end. The ApiMessage and Empty branches call nothing composable and close
            // their groups straight away.
            composer.startReplaceableGroup(-601395879);
            shortMessage = StringResources_androidKt.stringResource(R.string.network_error_message, composer, 0);
            composer.endReplaceableGroup();
        } else if (Intrinsics.areEqual(uiState, TransferCouponMessage.Empty.INSTANCE)) {
            composer.startReplaceableGroup(-1463400554);
            composer.endReplaceableGroup();
            shortMessage = "";
        } else if (Intrinsics.areEqual(uiState, TransferCouponMessage.Error.INSTANCE)) {
            composer.startReplaceableGroup(-601395758);
            shortMessage = StringResources_androidKt.stringResource(R.string.network_error_message, composer, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-601406908);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
        }
        // This closes the trace opened at the top and runs only while a composition trace is
        // active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return shortMessage;
    }

    /**
     * This uses an instanceof test against Empty, so Loading, Error and ApiMessage all count as
     * not idle.
     */
    public final boolean isNotIdle() {
        return !(this.viewModel.getUiState() instanceof TransferCouponMessage.Empty);
    }
}
