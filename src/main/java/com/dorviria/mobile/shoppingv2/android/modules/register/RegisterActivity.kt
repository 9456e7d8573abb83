package com.dorviria.mobile.shoppingv2.android.modules.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import app.base.BaseDrawerActivity
import app.binding.RegistActivityBinding
import app.promo.model.DefaultPageState
import app.promo.model.PromoStatus
import app.promo.tabs.PromoTabAdapter
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import recycler.RecyclerDefaults
import resources.FragmentResourceUtils
import tracking.EventTracker
import tracking.trackSubLocation

/**
 * Screen with two promo tabs in a ViewPager2, a Compose top bar with a back action and a Compose
 * bottom bar. Taps are logged to the event tracker.
 */
class RegisterActivity : BaseDrawerActivity() {

    lateinit var binding: RegistActivityBinding

    /**
     * The intent's page index is checked against PromoStatus.Registered.ordinal and also used as
     * the pager position, so this list must stay in PromoStatus ordinal order.
     */
    val tabTitles: List<String> = listOf(PromoStatus.Promoting.label, PromoStatus.Registered.label)

    /**
     * Builds a centred text label for each tab. pos indexes tabTitles, so the adapter must not
     * report more pages than there are titles.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun configureTab(tab: TabLayout.Tab, pos: Int) {
        val textView = TextView(this)
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.textSize = 17f
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColorStateList(textView.context, R.color.home_custom_tab))
        textView.text = tabTitles[pos]
        tab.customView = textView
        // The listener returns true, so the TabView never sees the touch itself. Tab selection
        // then depends on the performClick call in onTabTouch.
        tab.view.setOnTouchListener { v, event -> onTabTouch(pos, v, event) }
    }

    /** Logs the tab tap on release; the touch event is always consumed. */
    private fun onTabTouch(pos: Int, v: View, event: MotionEvent): Boolean {
        // Only a release clicks and logs, so a cancelled gesture does neither, and the position is
        // not checked against the tab's bounds.
        if (event.action == MotionEvent.ACTION_UP) {
            v.performClick()
            EventTracker.trackSubLocation(getString(R.string.ev_loc_register), Pair(null, tabTitles[pos]))
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegistActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.setContent {
            MomoTheme {
                val title = stringResource(R.string.register_activity)
                CymeTorCompact(
                    currentTopBarStyle = DefaultPageState.DEFAULT,
                    onBackClick = {
                        // The back tap is logged before going back, so the event is sent even when
                        // navigation finishes this screen.
                        EventTracker.trackSubLocation(
                            getString(R.string.ev_loc_register_format, "天"),
                            Pair(null, "返回")
                        )
                        onBackPressedDispatcher.onBackPressed()
                    },
                    title = title,
                )
            }
        }
        binding.bottomBar.setContent {
            materialMomoBottomBarCompact(
                BottomNavItem.EmptyNavItem,
                onDestinationSelected = { item ->
                    // Bottom-bar taps are only logged here, with the tapped item's label. This
                    // callback does no navigation.
                    trackSubLocation(
                        label = getString(R.string.ev_loc_register),
                        bar = getString(R.string.ev_loc_footer),
                        subCat = Pair(null, FragmentResourceUtils.getString(this@RegisterActivity, item.labelRes)),
                    )
                }
            )
        }
        // A missing extra becomes an empty string, so the adapter always gets a non-null promo
        // number.
        var promoNo = intent.getStringExtra("bundle_register_promo_number") ?: ""
        // With no extra the pager opens on position 0, the first title.
        val page = intent.getIntExtra("bundle_register_promo_page", 0)
        // Only for the Registered page, everything through the first "promoNo=" is dropped. For
        // example, "x?promoNo=123&y=1" becomes "123&y=1". Text without the marker is kept whole.
        if (page == PromoStatus.Registered.ordinal && promoNo.contains("promoNo=")) {
            promoNo = promoNo.substringAfter("promoNo=")
        }
        val viewPager = binding.viewPager
        RecyclerDefaults.applyDefaults(RecyclerDefaults.create(viewPager))
        viewPager.adapter = PromoTabAdapter(this, tabTitles, promoNo)
        // This must come after setting the adapter, because ViewPager2 ignores the call without an
        // adapter and clamps out-of-range pages. false switches off the scroll animation.
        viewPager.setCurrentItem(page, false)
        // attach() needs the pager's adapter already set, or it throws. With autoRefresh false,
        // the tabs are not rebuilt when adapter data changes.
        TabLayoutMediator(binding.tabLayout, viewPager, false) { tab, pos -> configureTab(tab, pos) }.attach()
    }

    companion object {}
}
