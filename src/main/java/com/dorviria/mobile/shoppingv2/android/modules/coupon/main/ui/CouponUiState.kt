package com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui

/**
 * What the coupon screen's alert shows: nothing (EmptyState), the network error (LoadingState, a
 * request that got no answer) or the server's own message (ApiMessage).
 */
sealed class CouponUiState {
    object EmptyState : CouponUiState()
    object LoadingState : CouponUiState()
    data class ApiMessage(val message: String) : CouponUiState()
}
