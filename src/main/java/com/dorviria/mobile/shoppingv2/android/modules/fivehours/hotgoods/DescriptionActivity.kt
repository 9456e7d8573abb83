package com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView

/** The 5-hour hot goods header's description: the page at the header's description URL, in a web view. */
class DescriptionActivity : AppCompatActivity() {

    companion object {
        fun start(activity: Activity?, url: String) {
            activity?.startActivity(Intent(activity, DescriptionActivity::class.java).putExtra("bundle_key_url", url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(MomoWebView(this).apply { loadUrl(intent.getStringExtra("bundle_key_url").orEmpty()) })
    }
}
