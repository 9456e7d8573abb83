package com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui

import android.os.Bundle
import android.widget.TextView
import app.coupon.CouponActivityHiltBase
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The member's coupon list. PageType opens it (with an empty bundle) once the member is logged in.
 * For now it shows a plain page with its title; the Compose coupon screen (MyCouponScaffold /
 * MyCouponActivityScreen in app/coupon) joins here as the coupon area comes into the build.
 */
class MyCouponActivity : CouponActivityHiltBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_coupon)
        findViewById<TextView>(R.id.my_coupon_title).setText(R.string.my_coupon_title)
    }
}
