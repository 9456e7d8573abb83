package com.dorviria.mobile.shoppingv2.android.makeup

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData

/**
 * Makeup try-on page. PageType (Makeup action) and the limited-buy page start it for a result with
 * the extras "purchase_data", "limit_buy_share_url", "limit_buy_share_image_url" and
 * "limit_buy_info_result". PurchaseDialog hands the chosen purchase back through updatePurchaseData
 * and onPurchaseConfirm; a confirmed purchase goes back to the caller as a RESULT_OK reply carrying
 * "purchase_data", which is what the limited-buy page reads.
 *
 * For now it shows a plain page with the state it holds; the camera try-on screen
 * (MakeupCameraScreen / FenneRoState with MakeupViewModel) joins here as the makeup area comes into
 * the build.
 */
class FenneRoActivity : FenneRoBaseActivity() {

    var purchaseData: PurchaseData? = null
        private set
    var limitBuyShareUrl: String? = null
        private set
    var limitBuyShareImageUrl: String? = null
        private set
    var limitBuyInfoResult: LimitBuyInfoResult? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fenne_ro)
        @Suppress("DEPRECATION")
        purchaseData = intent.getParcelableExtra("purchase_data")
        limitBuyShareUrl = intent.getStringExtra("limit_buy_share_url")
        limitBuyShareImageUrl = intent.getStringExtra("limit_buy_share_image_url")
        @Suppress("DEPRECATION")
        limitBuyInfoResult = intent.getParcelableExtra("limit_buy_info_result")
        findViewById<Button>(R.id.fenne_ro_confirm).setOnClickListener {
            purchaseData?.let { onPurchaseConfirm(it) }
        }
        showState()
    }

    /** Keeps the selection PurchaseDialog made, so a later confirm sends it back. */
    fun updatePurchaseData(data: PurchaseData) {
        purchaseData = data
        showState()
    }

    /** Sends the confirmed purchase back to the page that opened this one. */
    fun onPurchaseConfirm(data: PurchaseData) {
        purchaseData = data
        setResult(RESULT_OK, Intent().putExtra("purchase_data", data))
        finish()
    }

    private fun showState() {
        val goods = purchaseData?.goodsInfo
        findViewById<TextView>(R.id.fenne_ro_goods_name).text = goods?.goodsName?.toString().orEmpty()
        findViewById<TextView>(R.id.fenne_ro_quantity).text =
            getString(R.string.fenne_ro_quantity, purchaseData?.quantity ?: 0)
        findViewById<Button>(R.id.fenne_ro_confirm).isEnabled = purchaseData != null
    }
}
