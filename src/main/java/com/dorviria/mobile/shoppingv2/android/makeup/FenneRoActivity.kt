package com.dorviria.mobile.shoppingv2.android.makeup

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.imagesave.ImageSaver
import com.dorviria.mobile.domain.data.model.limitbuy.detail.LimitBuyInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.makeup.viewmodel.MakeupViewModel
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog

/**
 * Makeup try-on. PageType (Makeup action) and the limited-buy page start it for a result with the
 * extras "purchase_data", "limit_buy_share_url", "limit_buy_share_image_url" and
 * "limit_buy_info_result". Its screen is the makeup nav graph over MakeupViewModel (whose saved
 * state holds "purchase_data"): the live camera with the goods' shades (MakeupCameraScreen), the
 * captured picture (whose save puts it into the gallery), and a photo from the gallery with the shades put on (MakeupPhotoScreen). The camera's cart opens PurchaseDialog on the purchase data with the
 * shade's spec picked; PurchaseDialog hands the selection back through updatePurchaseData and
 * onPurchaseConfirm, and a confirmed purchase goes back to the caller as a RESULT_OK reply
 * carrying "purchase_data".
 */
class FenneRoActivity : FenneRoBaseActivity() {

    private val makeupViewModel: MakeupViewModel by viewModels()

    var limitBuyShareUrl: String? = null
        private set
    var limitBuyShareImageUrl: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        limitBuyShareUrl = intent.getStringExtra("limit_buy_share_url")
        limitBuyShareImageUrl = intent.getStringExtra("limit_buy_share_image_url")
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<LimitBuyInfoResult>("limit_buy_info_result")?.let { makeupViewModel.setLimitBuyInfo(it) }
        makeupViewModel.updateGoodsMode()
        setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = MakeupRoute.MAKEUP_CAMERA.route) {
                makeupCameraScreen(
                    makeupViewModel,
                    onNavigateToMakeupCaptureScreen = { navController.navigateToMakeupCapture() },
                    onNavigateToMakeupPhotoScreen = { navController.navigateToMakeupPhoto() },
                    onCloseMakeup = { finish() },
                    showPurchaseDialog = { showPurchaseDialog() }
                )
                makeupCaptureScreen(
                    makeupViewModel,
                    onNavigateToMakeupCameraScreen = { navController.popBackStack() },
                    savePhoto = { bitmap -> savePhoto(bitmap) }
                )
                makeupPhotoScreen(
                    makeupViewModel,
                    onNavigateToMakeupCameraScreen = { navController.popBackStack() },
                    savePhoto = { bitmap -> savePhoto(bitmap) },
                    showPurchaseDialog = { showPurchaseDialog() }
                )
            }
        }
    }

    /** Puts the made-up picture (the capture's, or the photo's with the shades on) into the gallery. */
    fun savePhoto(bitmap: Bitmap?) {
        ImageSaver.instance.insertBitmap(bitmap, contentResolver)
    }

    /** The buy sheet on the purchase data, with the spec of the chosen shade picked. */
    fun showPurchaseDialog() {
        val data = makeupViewModel.purchaseData ?: return
        val action = if (data.isLimitBuy) PurchaseDialog.PurchaseAction.LIMIT_BUY else PurchaseDialog.PurchaseAction.ADD_TO_CART
        PurchaseDialog.newInstance(action, data, eventName = getString(R.string.ev_makeup_limitbuy_goods_dialog))
            .show(supportFragmentManager)
    }

    /** The spec PurchaseDialog picked brings its shade along. */
    fun updatePurchaseData(data: PurchaseData) {
        makeupViewModel.restoreSelection(data)
    }

    /** Sends the confirmed purchase back to the page that opened this one. */
    fun onPurchaseConfirm(data: PurchaseData) {
        setResult(RESULT_OK, Intent().putExtra("purchase_data", data))
        finish()
    }
}
