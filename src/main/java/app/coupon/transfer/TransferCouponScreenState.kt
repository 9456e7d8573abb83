package app.coupon.transfer

import alarm.ContextUtils
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponMessage
import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponViewModel

/**
 * Compose-facing holder for the transfer-coupon screen; every state read and write goes through
 * viewModel. It hands the view model the coupon of the launching intent ("coupon" extra), or an
 * empty one when there is none.
 */
class TransferCouponScreenState(
    val viewModel: TransferCouponViewModel,
    context: Context
) {
    init {
        @Suppress("DEPRECATION")
        val coupon = ContextUtils.findActivity(context)?.intent
            ?.getParcelableExtra<MyCouponListResult.Coupon>("coupon")
        viewModel.coupon = coupon ?: MyCouponListResult.Coupon()
    }

    /** Going back to Empty makes isNotIdle return false. */
    fun onDismissAlert() {
        viewModel.uiState = TransferCouponMessage.Empty
    }

    @Composable
    fun getAlertMessage(): String =
        when (val uiState = viewModel.uiState) {
            is TransferCouponMessage.ApiMessage -> uiState.message
            TransferCouponMessage.Error -> stringResource(R.string.network_error_message)
            TransferCouponMessage.Empty -> ""
            TransferCouponMessage.Success -> stringResource(R.string.transfer_success_msg)
        }

    /** True for every state except Empty. */
    fun isNotIdle(): Boolean = viewModel.uiState !is TransferCouponMessage.Empty
}
