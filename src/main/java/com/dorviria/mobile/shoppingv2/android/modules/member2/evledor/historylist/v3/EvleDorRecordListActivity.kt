package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.historylist.v3

import android.os.Bundle
import app.base2.BaseToolbarActivity
import app.binding.ActivityEvleDorHistoryListV3Binding
import app.binding.EvleDorHistoryTabBinding
import app.evledor.history.PayType
import app.evledor.history2.TabPagerAdapter
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.google.android.material.tabs.TabLayoutMediator
import evledor.EvleDorScreenDefaults

/**
 * The payment record list opened from the living-pay home (the history button, result code 1014
 * and action value "0"): one tab a record type (PayType: online payments, credit-card auto-pay),
 * each page an EvleDorHistoryListFragment for that type (its position is the type's ordinal).
 */
class EvleDorRecordListActivity : BaseToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the theme is in place when the window is created.
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        val binding = ActivityEvleDorHistoryListV3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topBar.setContent {
            MomoTheme {
                CymeTorCompact(
                    currentTopBarStyle = EvleDorScreenDefaults.DEFAULT,
                    onBackClick = { finish() },
                    title = getString(R.string.living_pay_record_list_title)
                )
            }
        }

        val types = PayType.all().toList()
        val pagerAdapter = TabPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = EvleDorHistoryTabBinding.inflate(layoutInflater).root.apply {
                text = types[position].label
            }
        }.attach()
        pagerAdapter.submitList(types)
    }
}
