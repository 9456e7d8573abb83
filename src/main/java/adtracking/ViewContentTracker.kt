package adtracking

import android.os.Bundle
import com.dorviria.mobile.shoppingv2.android.app.App
import com.facebook.appevents.AppEventsLogger

/**
 * Reports a goods page view to Facebook app events ("fb_mobile_content_view"), with the goods
 * code as content id and the price as the value to sum.
 */
object ViewContentTracker {

    @JvmStatic
    fun track(goodsCode: String, price: String) {
        val bundle = Bundle().apply {
            putString("fb_content_id", goodsCode)
            putString("fb_content_type", "product")
            putString("fb_currency", "TWD")
        }
        // A price that is no number counts as 0.
        val amount = price.replace(",", "").toDoubleOrNull() ?: 0.0
        AppEventsLogger.newLogger(App.companion.getInstance()).logEvent("fb_mobile_content_view", amount, bundle)
    }
}
