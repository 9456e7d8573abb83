package com.dorviria.mobile.shoppingv2.android.modules.jaldalia

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import jaldalia.JaldaLiaFragment
import jaldalia.JaldaLiaHiltActivity
import jaldalia.JaldaLiaTopBarSettings

/**
 * Recently bought goods: the top bar above [JaldaLiaFragment], which shares its view model with
 * this activity. The fragment tracks and guides only while the page is visible.
 */
class JaldaLiaActivity : JaldaLiaHiltActivity() {

    private var pageVisible = false

    /** True from onResume until onPause. */
    fun isPageVisible(): Boolean = pageVisible

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jaldalia)
        findViewById<ComposeView>(R.id.cymeTor).setContent {
            MomoTheme {
                CymeTorCompact(
                    currentTopBarStyle = JaldaLiaTopBarSettings.instance,
                    title = getString(R.string.recent_buy_title)
                )
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, JaldaLiaFragment())
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        pageVisible = true
    }

    override fun onPause() {
        pageVisible = false
        super.onPause()
    }
}
