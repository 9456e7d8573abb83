package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.shoppingv2.android.R

/**
 * For now a plain page with its title and the last result code a web page sent it (through
 * NotifyAppBridge's address dialog). The search screen (search_page_params / bundle_search_parameter) and its Hilt base app/search5/SearchHiltActivity join here as the search area comes into the build.
 */
class SearchActivity : AppCompatActivity() {

    /** The result code last passed by the web page, or null before any. */
    var jsResultCode: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plain_page)
        findViewById<TextView>(R.id.plain_page_title).setText(R.string.plain_page_search)
        showResultCode()
    }

    fun handleJsResultCode(resultCode: String) {
        jsResultCode = resultCode
        showResultCode()
    }

    private fun showResultCode() {
        findViewById<TextView>(R.id.plain_page_detail)?.text = jsResultCode.orEmpty()
    }
}
