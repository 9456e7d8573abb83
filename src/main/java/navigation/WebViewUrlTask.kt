package navigation

import alarm.UrlHelper
import android.content.Context
import app.core.TrackingParams
import app.webbridge.WebViewBridge
import logging.Logger

/**
 * Picks up the marketing tracking parameters (osm, _atrk_*) that a URL reached in a web view
 * carries. [execute] takes the URL as loaded and the same URL without the session token: the first
 * is read for the parameters, the second is the one that is logged. A URL without such parameters
 * leaves the stored values as they are.
 */
class WebViewUrlTask(context: Context?, bridge: WebViewBridge) {

    fun execute(vararg urls: String) {
        val url = urls.getOrNull(0).orEmpty()
        if (!UrlHelper.INSTANCE.isSpecialUrl(url)) {
            return
        }
        Logger.log("WebViewUrlTask: " + (urls.getOrNull(1) ?: url))
        TrackingParams.instance.parseTrackingUri(url)
    }
}
