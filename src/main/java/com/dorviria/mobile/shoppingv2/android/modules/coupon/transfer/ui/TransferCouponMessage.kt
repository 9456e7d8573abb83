package com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui

/**
 * What the transfer screen's alert tells (TransferCouponViewModel.uiState): nothing (Empty), the
 * server's own message, a failed call (Error) or a done transfer (Success).
 */
sealed class TransferCouponMessage {
    object Empty : TransferCouponMessage()
    object Error : TransferCouponMessage()
    object Success : TransferCouponMessage()
    data class ApiMessage(val message: String) : TransferCouponMessage()
}
