package com.dorviria.mobile.shoppingv2.android.modules.home.v2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import app.binding.HomeActivityBinding
import app.binding.ShowMoreBinding
import app.home.HomeActivityHiltBase
import app.home.HomeCache
import app.home.HomeStyleDefault
import app.home.TabAdapter
import app.search5.SearchNavigator
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

/**
 * The home screen: the home tabs in a pager under the top bar, the tab list behind the arrow, the
 * bottom bar, and the drawer of BaseDrawerActivity. The component injects it once a context is there
 * (HomeActivityHiltBase), and its view model comes from the Hilt view-model factory.
 */
class HomeActivityV2 : HomeActivityHiltBase() {

    /** Set by the component through HomeActivityFieldBinder. */
    lateinit var searchNavigator: SearchNavigator

    private val viewModel: HomeActivityViewModel by viewModels()

    lateinit var binding: HomeActivityBinding

    /** The full tab list behind the arrow: the view model's tab names and colours, a tap turning the pager to that tab. */
    private val tabAdapter by lazy { TabAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        drawerLayout = binding.drawerRoot
        initDrawer()

        // The home's bars: the top bar in the home style (its menu, logo, search bar and history
        // act through this BaseDrawerActivity) and the bottom bar with the home tab selected.
        binding.topBar.setContent { MomoTheme { CymeTorCompact(currentTopBarStyle = HomeStyleDefault.INSTANCE) } }
        binding.bottomBar.setContent { materialMomoBottomBarCompact(BottomNavItem.HomeNavItem) }

        binding.arrowDown.setOnClickListener { toggleTabList() }
        binding.viewMask.setOnClickListener { toggleTabList() }

        // The saved (or built-in) tabs are read before the first tab list is shown.
        HomeCache.loadFromCache(applicationContext)
        viewModel.getTabsLiveData().observe(this) { tabs -> showTabs(tabs) }
        viewModel.getShareText().observe(this) { text -> shareText(text) }
        viewModel.loadMainTabs()
    }

    /** Puts the tabs into the pager; the strip above it follows the pager. */
    private fun showTabs(tabs: List<TabPagerItem>) {
        val pages = FragmentPagerItems(this)
        pages.addAll(tabs)
        binding.viewPager.adapter = FragmentPagerItemAdapter(supportFragmentManager, pages)
        binding.viewPagerTab.setViewPager(binding.viewPager)
    }

    /** Shows or hides the full tab list and the mask behind it; the list is inflated on its first showing. */
    private fun toggleTabList() {
        val show = binding.frameTabList.visibility != View.VISIBLE
        if (show && binding.frameTabList.childCount == 0) {
            val more = ShowMoreBinding.inflate(layoutInflater, binding.frameTabList, true)
            tabAdapter.onItemClick = { position, _ ->
                toggleTabList()
                binding.viewPager.currentItem = position
            }
            more.gridView.adapter = tabAdapter
        }
        if (show) {
            tabAdapter.setItems(viewModel.buildTabItems())
            tabAdapter.setSelectedPosition(binding.viewPager.currentItem)
        }
        binding.frameTabList.visibility = if (show) View.VISIBLE else View.GONE
        binding.viewMask.visibility = if (show) View.VISIBLE else View.GONE
        binding.arrowDown.rotation = if (show) 180f else 0f
    }

    private fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        startActivity(Intent.createChooser(intent, null))
    }

    override fun onBackPressed() {
        if (binding.frameTabList.visibility == View.VISIBLE) {
            toggleTabList()
        } else if (drawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }
}
