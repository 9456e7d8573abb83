package com.dorviria.mobile.shoppingv2.android.modules.cart

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Opened through Navigator. For now it shows a plain page with its title.
 * The cart web page (BrowserFragment with the cart URL) joins here as its area comes into the build.
 */
class CartActivityV2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plain_page)
        findViewById<TextView>(R.id.plain_page_title).setText(R.string.plain_page_cart)
        findViewById<TextView>(R.id.plain_page_detail).text = ""
    }
}
