package com.dorviria.mobile.shoppingv2.android.modules.momocard

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Opened through Navigator. For now it shows a plain page with its title and the bundle_url it was opened with.
 * The card web page for bundle_url joins here as its area comes into the build.
 */
class MomoCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plain_page)
        findViewById<TextView>(R.id.plain_page_title).setText(R.string.plain_page_momo_card)
        findViewById<TextView>(R.id.plain_page_detail).text = intent.getStringExtra("bundle_url").orEmpty()
    }
}
