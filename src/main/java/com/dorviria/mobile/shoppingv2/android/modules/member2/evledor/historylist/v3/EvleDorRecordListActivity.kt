package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.historylist.v3

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseToolbarActivity
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import evledor.EvleDorScreenDefaults

/**
 * The payment record list opened from the living-pay home (the history button, result code 1014
 * and action value "0"). For now it is the top bar over a plain list. The record pages join here
 * later: one app.evledor.history.EvleDorHistoryListFragment per record type, paged through
 * app.evledor.history2.TabPagerAdapter, once that fragment's view model, adapter and binding are
 * in the build.
 */
class EvleDorRecordListActivity : BaseToolbarActivity(R.layout.living_pay_record_list) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the theme is in place when the window is created.
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)

        findViewById<ComposeView>(R.id.topBar).setContent {
            MomoTheme {
                CymeTorCompact(
                    currentTopBarStyle = EvleDorScreenDefaults.DEFAULT,
                    onBackClick = { finish() },
                    title = getString(R.string.living_pay_record_list_title)
                )
            }
        }

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
    }
}
