package app.coupon.transfer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.CouponUiState
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponViewModel

/** The coupon screen's alert, read from the view model's ui state. */
class MyCouponActivityScreenState(val viewModel: MyCouponViewModel) {

    /**
     * LoadingState maps to the network error text, EmptyState to "", and ApiMessage to its own
     * message.
     */
    val alertMessage: String
        @Composable
        get() = when (val state = viewModel.uiState) {
            CouponUiState.LoadingState -> stringResource(R.string.network_error_message)
            CouponUiState.EmptyState -> ""
            is CouponUiState.ApiMessage -> state.message
        }

    /** The alert shows for every state except EmptyState, LoadingState included. */
    val isAlertShown: Boolean
        get() = viewModel.uiState !is CouponUiState.EmptyState

    fun dismissAlert() {
        // Setting EmptyState hides the alert and makes alertMessage "".
        viewModel.uiState = CouponUiState.EmptyState
    }
}
