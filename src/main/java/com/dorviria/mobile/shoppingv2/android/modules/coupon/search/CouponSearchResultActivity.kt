package com.dorviria.mobile.shoppingv2.android.modules.coupon.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.shoppingv2.android.R

/**
 * For now a plain page with its title and the last result code a web page sent it (through
 * NotifyAppBridge's address dialog). Its Hilt base (app/coupon/search/BaseCouponSearchActivity) is still in minified form and does not compile cheaply, so it extends AppCompatActivity for now; the Compose result screen (CouponSearchResultFragment) and start() join here as the coupon area comes into the build.
 */
class CouponSearchResultActivity : AppCompatActivity() {

    /** The result code last passed by the web page, or null before any. */
    var jsResultCode: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plain_page)
        findViewById<TextView>(R.id.plain_page_title).setText(R.string.plain_page_coupon_search)
        showResultCode()
    }

    fun sendJsResultCode(resultCode: String) {
        jsResultCode = resultCode
        showResultCode()
    }

    private fun showResultCode() {
        findViewById<TextView>(R.id.plain_page_detail)?.text = jsResultCode.orEmpty()
    }

    companion object {
        /** Opens the goods a coupon applies to (the coupon list's "Applicable goods"), with the coupon ("coupon" extra). */
        fun start(caller: Context, coupon: MyCouponListResult.Coupon) {
            caller.startActivity(Intent(caller, CouponSearchResultActivity::class.java).putExtra("coupon", coupon))
        }
    }
}
