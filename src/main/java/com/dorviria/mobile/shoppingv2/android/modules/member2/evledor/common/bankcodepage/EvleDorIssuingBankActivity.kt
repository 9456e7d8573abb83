package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common.bankcodepage

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Opened through Navigator. For now it shows a plain page with its title.
 * The issuing-bank picker of the bill-payment pages joins here as its area comes into the build.
 */
class EvleDorIssuingBankActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plain_page)
        findViewById<TextView>(R.id.plain_page_title).setText(R.string.plain_page_issuing_bank)
        findViewById<TextView>(R.id.plain_page_detail).text = ""
    }
}
