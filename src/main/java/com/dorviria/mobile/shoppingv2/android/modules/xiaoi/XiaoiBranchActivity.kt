package com.dorviria.mobile.shoppingv2.android.modules.xiaoi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment

/**
 * A page of the digital assistant (bundle_url, from Navigator.openXiaoiBranch) in a BrowserFragment,
 * which keeps the assistant's links here and opens a link that leads elsewhere outside, closing this
 * screen.
 */
class XiaoiBranchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xiaoi)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.categories_menu_xiaoi)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        if (savedInstanceState == null) {
            val url = intent.getStringExtra("bundle_url").orEmpty()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BrowserFragment.newInstance(url), BrowserFragment::class.java.simpleName)
                .commit()
        }
    }
}
