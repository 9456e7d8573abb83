package com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import app.coupon.CouponActivityHiltBase
import app.coupon.MyCouponScaffold
import app.ui.theme2.ColorSource
import app.ui.theme2.MomoTheme

/**
 * The member's coupon list. PageType opens it (with an empty bundle) once the member is logged in;
 * its screen is MyCouponScaffold in the app theme, over MyCouponViewModel.
 */
class MyCouponActivity : CouponActivityHiltBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MomoTheme(ColorSource.Surface2.INSTANCE) {
                MyCouponScaffold()
            }
        }
    }
}
