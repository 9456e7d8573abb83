package com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.dorviria.mobile.shoppingv2.android.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import quasatro.QuasaTroHiltActivity
import quasatro.QuasaTroPagerAdapter

/**
 * The customer-service chat of one goods or order, on its Hilt base. Its callers put
 * bundle_zenrarel_notify_data (an AskNotifyAppParams as JSON), or bundle_zenrarel_record_item (an
 * RtnDataItem) with bundle_zenrarel_ask_type and bundle_zenrarel_source, plus
 * bundle_zenrarel_chat_type; [ZenraRelChatActivityViewModel] reads them from its saved state. Once
 * they give the conversation, its tabs come from the stand-in and each tab is a chat page
 * (ZenraRelChatFragment through [QuasaTroPagerAdapter]); without them it shows an error and closes.
 */
class ZenraRelChatActivityV2 : QuasaTroHiltActivity(R.layout.activity_zenrarel_chat_v2) {
    private val viewModel: ZenraRelChatActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        val adapter = QuasaTroPagerAdapter(this)
        pager.adapter = adapter
        TabLayoutMediator(findViewById<TabLayout>(R.id.tablayout), pager) { tab, position ->
            tab.text = viewModel.getTabListLiveData().value?.getOrNull(position)?.tabName
        }.attach()
        viewModel.getLoadingLiveData().observe(this) { loaded ->
            if (loaded) {
                viewModel.fetchTabs()
            } else {
                Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        viewModel.getTabListLiveData().observe(this) { adapter.setPageCount(it.size) }
        viewModel.loadNotifyData()
    }
}
