package viewholders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.coupon.transfer.CouponCard
import app.search.text.BaseViewHolder
import search.SearchCouponWrapper

/**
 * Shows the coupon from a SearchCouponWrapper inside the ComposeView that this holder owns.
 */
class CouponComposeViewHolder(private val compose: ComposeView) : BaseViewHolder<Any>(compose) {

    override fun bind(position: Int, t: Any) {
        // An item that is not a SearchCouponWrapper fails here with ClassCastException.
        bindView(position, t as SearchCouponWrapper)
    }

    fun bindView(position: Int, t: SearchCouponWrapper) {
        // Each bind sets new content that captures the new item.
        compose.setContent {
            Box(Modifier.fillMaxWidth().padding(15.dp)) {
                val coupon = t.coupon
                // Every nullable text and colour field falls back to "" so that CouponCard always
                // receives non-null strings; only an explicit true counts as expiring, and a
                // missing canTransfer is passed as true.
                CouponCard(
                    isExpiringSoon = coupon.isExpiring == true,
                    discountInfo = coupon.discountInfo ?: "",
                    discountThresholdTitle = coupon.discountThresholdTitle ?: "",
                    discountThresholdContent = coupon.discountThresholdContent ?: "",
                    discountBgColor = coupon.discountBgColor ?: "",
                    discountTxtColor = coupon.discountTxtColor ?: "",
                    date = coupon.date ?: "",
                    title = coupon.title ?: "",
                    warning = coupon.warning ?: "",
                    transferBgColor = coupon.transferBgColor ?: "",
                    transferBorderColor = coupon.transferBorderColor ?: "",
                    transferTxtColor = coupon.transferTxtColor ?: "",
                    applicableBgColor = coupon.applicableBgColor ?: "",
                    applicableBorderColor = coupon.applicableBorderColor ?: "",
                    applicableTxtColor = coupon.applicableTxtColor ?: "",
                    isAvailable = false,
                    isTransferVisible = false,
                    isTransferEnabled = coupon.canTransfer ?: true,
                )
            }
        }
    }
}
