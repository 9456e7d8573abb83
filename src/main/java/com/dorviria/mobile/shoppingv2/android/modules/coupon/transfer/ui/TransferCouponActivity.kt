package com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The coupon transfer screen, opened by the coupon list's transfer button with the coupon
 * ("coupon" extra). For now a plain page with its title and the coupon's title: its Hilt base
 * (coupon/transfer/ui/TransferCouponHiltActivity) and Compose screen (TransferCouponScreenKt,
 * TransferCouponViewModel) join here as the transfer job comes into the build.
 */
class TransferCouponActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plain_page)
        findViewById<TextView>(R.id.plain_page_title).setText(R.string.plain_page_coupon_transfer)
        @Suppress("DEPRECATION")
        val coupon = intent.getParcelableExtra<MyCouponListResult.Coupon>("coupon")
        findViewById<TextView>(R.id.plain_page_detail)?.text = coupon?.title.orEmpty()
    }
}
