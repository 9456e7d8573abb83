/*
 * Turns MyCouponViewModel's uiState into alert data. getAlertMessage maps the state to text,
 * isAlertVisible reports whether an alert is pending, and dismissAlert sets EmptyState, after
 * which the alert is not visible and the message is empty.
 */
package app.coupon.transfer;

import cb0.q_2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.CouponUiState;
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponViewModel;

import kotlin.NoWhenBranchMatchedException;

public final class MyCouponActivityScreenState {

    public final MyCouponViewModel viewModel;

    public MyCouponActivityScreenState(MyCouponViewModel viewModel) {
        q_2.h(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    public final String getAlertMessage(b1.k_2 composer, int changed) {
        String message;
        // z and P bracket the state lookup, so getAlertMessage has to be called with the composer
        // of the current composition.
        composer.z(-1764456982);
        if (b1.m_2.K()) {
            b1.m_2.V(-1764456982, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.MyCouponActivityScreenState.<get-alertMessage> (MyCouponScreen.kt:330)");
        }
        // LoadingState maps to the network_error_message string, EmptyState to an empty string and
        // ApiMessage to its own message. Any other state type throws NoWhenBranchMatchedException.
        CouponUiState state = this.viewModel.getUiState();
        if (q_2.c(state, CouponUiState.LoadingState.INSTANCE)) {
            message = l2.g_2.a(R.string.network_error_message, composer, 0);
        } else if (q_2.c(state, CouponUiState.EmptyState.INSTANCE)) {
            message = "";
        } else {
            if (!(state instanceof CouponUiState.ApiMessage)) {
                throw new NoWhenBranchMatchedException();
            }
            message = ((CouponUiState.ApiMessage) state).getMessage();
        }
        if (b1.m_2.K()) {
            b1.m_2.U();
        }
        composer.P();
        return message;
    }

    public final boolean isAlertVisible() {
        // Every state except EmptyState counts as visible, including LoadingState.
        return !(this.viewModel.getUiState() instanceof CouponUiState.EmptyState);
    }

    public final void dismissAlert() {
        this.viewModel.setUiState(CouponUiState.EmptyState.INSTANCE);
    }
}
