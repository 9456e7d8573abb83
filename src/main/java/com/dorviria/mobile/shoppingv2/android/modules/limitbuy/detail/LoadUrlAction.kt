/*
 * Decodes a URL-encoded address as UTF-8 and loads it in a new web view, keeping the activity's
 * loading dialog up until that page finishes.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView
import java.net.URLDecoder

class LoadUrlAction(private val url: String?, private val activity: DaldeRexActivityV2) :
    Function0<Unit> {

    private fun loadPageUrl() {
        // A null url returns before the dialog appears.
        url ?: return

        val webView = MomoWebView(activity)

        activity.showLoadingDialog()

        webView.loadUrl(URLDecoder.decode(url, "UTF-8"))
        webView.setOnPageFinished {
            activity.dismissLoadingDialog()
        }
    }

    override fun invoke() {
        loadPageUrl()
    }
}
