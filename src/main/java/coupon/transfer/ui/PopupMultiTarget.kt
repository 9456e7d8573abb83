package coupon.transfer.ui

import com.dorviria.mobile.domain.data.model.coupon.TransferTargetInfo

/** Value holder for a popup: whether it shows and the members it lists to pick from. */
data class PopupMultiTarget(
    val isShow: Boolean = false,
    val targets: List<TransferTargetInfo> = emptyList()
) {
    companion object {
        val DEFAULT = PopupMultiTarget()
    }
}
