package com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2

import android.os.Bundle
import app.binding.HotsaleActivityBinding
import app.hotsale.list.HotSaleBaseActivity
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import jaldalia.JaldaLiaTopBarSettings

/**
 * The hot-sale ranking (Navigator.HotSaleNavigator.openHotSale: the bottom bar's ranking tab, a Hot action): the top
 * bar and the bottom bar, with the ranking tab chosen, around [HotSaleFragment], which gets the bottom-bar flag
 * (`bundle_is_enter_from_bottom_bar`) it was opened with.
 */
class HotSaleActivityV2 : HotSaleBaseActivity() {

    lateinit var binding: HotsaleActivityBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HotsaleActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.setContent {
            MomoTheme {
                CymeTorCompact(
                    currentTopBarStyle = JaldaLiaTopBarSettings.instance,
                    title = getString(R.string.bottom_nav_sale_ranking),
                )
            }
        }
        binding.bottomBar.setContent {
            MomoTheme {
                materialMomoBottomBarCompact(BottomNavItem.SaleRankingNavItem)
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    binding.fragment.id,
                    HotSaleFragment.newInstance(intent.getBooleanExtra("bundle_is_enter_from_bottom_bar", false)),
                )
                .commit()
        }
    }
}
