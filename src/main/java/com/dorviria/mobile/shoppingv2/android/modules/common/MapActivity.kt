package com.dorviria.mobile.shoppingv2.android.modules.common

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows a store's location: the map page at the "ADDRESS_LINK" extra, titled with the
 * "STORE_TITLE" extra (opened from a store's address in the available-store list).
 */
class MapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("STORE_TITLE").orEmpty()
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // Links inside the map page stay in this view.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("ADDRESS_LINK")?.let { webView.loadUrl(it) }
    }
}
