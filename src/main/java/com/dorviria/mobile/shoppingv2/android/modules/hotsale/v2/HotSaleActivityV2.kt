package com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Opened through Navigator. For now it shows a plain page with its title.
 * The best-seller ranking screen; its Hilt base app/hotsale/list/HotSaleBaseActivity joins here as its area comes into the build.
 */
class HotSaleActivityV2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plain_page)
        findViewById<TextView>(R.id.plain_page_title).setText(R.string.plain_page_hot_sale)
        findViewById<TextView>(R.id.plain_page_detail).text = ""
    }
}
