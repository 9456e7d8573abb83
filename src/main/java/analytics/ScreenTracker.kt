package analytics

import android.os.Bundle
import app.text.AppFunctionState
import com.dorviria.mobile.shoppingv2.android.app.App
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends screen views to Firebase Analytics ("screen_view" with the screen name), unless the
 * firebase function is switched off in the app's function state.
 */
object ScreenTracker {

    /** A screen view under [screenName]. */
    @JvmStatic
    fun trackScreen(screenName: String) {
        send(screenName, Bundle())
    }

    /** Same as [trackScreen]. */
    @JvmStatic
    fun track(screenName: String) {
        trackScreen(screenName)
    }

    /**
     * A screen view of a goods page with its goods code and name, and the search keyword and
     * recommendation id that led to it.
     */
    @JvmStatic
    fun trackScreenView(
        screenName: String,
        goodsCode: String?,
        goodsName: String?,
        searchKeyword: String?,
        recommendId: String?
    ) {
        send(screenName, Bundle().apply {
            putString("goods_code", goodsCode.orEmpty())
            putString("goods_name", goodsName.orEmpty())
            putString("search_keyword", searchKeyword.orEmpty())
            putString("recommend_id", recommendId.orEmpty())
        })
    }

    /** The item view of a goods page, sent as a screen view with its item fields. */
    @JvmStatic
    fun talleZoView(
        screenName: String,
        goodsCode: String?,
        goodsName: String?,
        searchKeyword: String?,
        recommendId: String?,
        price: String?
    ) {
        send(screenName, Bundle().apply {
            putString("goods_code", goodsCode.orEmpty())
            putString("goods_name", goodsName.orEmpty())
            putString("search_keyword", searchKeyword.orEmpty())
            putString("recommend_id", recommendId.orEmpty())
            putString("price", price.orEmpty())
        })
    }

    private fun send(screenName: String, bundle: Bundle) {
        if (!AppFunctionState.isFunctionDisabled("firebase")) return
        bundle.putString("screen_name", screenName)
        FirebaseAnalytics.getInstance(App.companion.getInstance()).logEvent("screen_view", bundle)
    }
}
