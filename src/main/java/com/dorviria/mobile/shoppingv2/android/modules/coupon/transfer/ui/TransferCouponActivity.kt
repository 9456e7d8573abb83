package com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import coupon.transfer.ui.TransferCouponComposables
import coupon.transfer.ui.TransferCouponHiltActivity

/**
 * The coupon transfer screen, opened by the coupon list's transfer button with the coupon
 * ("coupon" extra); its content is TransferCouponScreen in the app theme, over
 * TransferCouponViewModel. A done transfer sets RESULT_OK, so the list reloads.
 */
class TransferCouponActivity : TransferCouponHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = TransferCouponComposables.getThemedScreenLambda())
    }
}
