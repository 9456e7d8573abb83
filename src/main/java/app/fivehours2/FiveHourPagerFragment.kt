/*
 * Hosts a tab strip and a horizontal pager whose pages come from the activity-shared view model's
 * tab list, plus a grid panel listing the same tabs that the arrow button opens and closes. When
 * the tab list changes, the pager adapter receives it and the pager returns to the first page.
 * While the view model reports an empty address, tab taps, arrow taps and grid picks show a
 * fill-address dialog instead of switching pages. Scroll events from the view model collapse or
 * expand the tab area through the root layout's transition. The selected page is written back to
 * the view model, and analytics events are sent for tab taps, panel openings and drag-driven page
 * changes.
 */
package app.fivehours2

import app.fivehours.address.AddressDialogUtils
import ads.AnalyticsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import util.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.GalveRiaActivity
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.addressview.FiveHourActivityViewModel
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import app.binding.FragFiveHrPagerBinding
import app.binding.ShowMoreBinding
import app.home.TabAdapter
import pager.RecyclerDefaults
import app.ui2.ViewBindingBinder
import app.view.hide
import app.view.show

class FiveHourPagerFragment : Fragment(R.layout.frag_five_hr_pager) {
    private val binding by ViewBindingDelegate(ViewBindingBinder(FragFiveHrPagerBinding::class.java)::bind)
    /**
     * Shared with the host activity, so the tab list, address state and scroll events here are the
     * same ones other screens of that activity see.
     */
    private val viewModel by activityViewModels<FiveHourActivityViewModel>()
    /**
     * Lazy, so one adapter is created on the first panel inflation and reused; its onItemClick is
     * assigned only then.
     */
    private val tabAdapter by lazy { TabAdapter() }

    companion object {

        fun newInstance(): FiveHourPagerFragment {
            return FiveHourPagerFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ignore repeated clicks within 700 ms
        var lastClickTime = 0L
        binding.arrowDown.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The first click always passes because lastClickTime starts at 0; after a click at
            // 1000 ms, one at 1500 ms is dropped and one at 1701 ms toggles the panel.
            if (currentTimeMillis - lastClickTime > 700L) {
                toggleTabPanel()
                lastClickTime = currentTimeMillis
            }
        }

        binding.viewPager.run {
            RecyclerDefaults.reduceSensitivity(RecyclerDefaults.viewPager2Delegate(this))
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = 1
            // Swiping is disabled, so pages change only through setCurrentItem from tab taps, the
            // grid panel or the tab-list observer.
            isUserInputEnabled = false

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // -1 means no drag is in progress, so an idle state reached without a prior drag,
                // as after setCurrentItem, sends no event.
                var startPosition = -1

                override fun onPageScrollStateChanged(state: Int) {
                    when(state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            startPosition = binding.viewPager.currentItem
                        }

                        ViewPager2.SCROLL_STATE_IDLE -> {
                            if(startPosition == -1) return

                            val endPosition = binding.viewPager.currentItem
                            if(startPosition != endPosition) {
                                // 统计
                                val currentName = viewModel.tabs.value?.getOrNull(endPosition)?.tabName ?: ""
                                trackTabSelectedEmpty(endPosition, currentName)
                            }
                            startPosition = -1
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Runs for every page change, including programmatic ones, so the view model
                    // always holds the visible index.
                    viewModel.setSelectedIndex(position)
                }
            })
        }

        // configureTab is called for each position when the mediator builds or rebuilds the tabs.
        val layoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, true){ tab, position ->
            configureTab(tab, position)
        }
        binding.viewPager.adapter = FiveHourPagerAdapter(this@FiveHourPagerFragment)
        // The adapter has to be set before attach, because TabLayoutMediator.attach throws when
        // the pager has no adapter.
        layoutMediator.attach()

        viewModel.scrollEventLiveData.observe(viewLifecycleOwner) {
            // A positive value hides the tabs and a negative one shows them, each only from a
            // fully settled state: a value of 5 in the shown state at progress 0 runs
            // transitionToEnd, while one arriving mid-transition is ignored.
            if (it > 0 && binding.root.currentState == R.id.five_hr_tab_show) {
                if (binding.root.progress == 0f) {
                    binding.root.transitionToEnd()
                }
            } else if (it < 0 && binding.root.currentState == R.id.five_hr_tab_hide) {
                if (binding.root.progress == 1f) {
                    binding.root.transitionToStart()
                }
            }
        }
        viewModel.tabs.observe(viewLifecycleOwner) {
            (binding.viewPager.adapter as? FiveHourPagerAdapter)?.setTabs(it)
            binding.viewPager.setCurrentItem(0)
            // Posted so the indicator is reset after the tab layout has handled the rebuilt tabs.
            binding.tabLayout.post {
                binding.tabLayout.setScrollPosition(0, 0f, false)
            }
        }
    }

    private fun showChildPopup() {
        val eventAction = getString(R.string.ev_cat_menu_child_popup)
        val eventLabel = getString(R.string.ev_loc_supermerket_home)
        AnalyticsTracker.trackLocationList(eventLabel, emptyList(), listOf(null to eventAction))
    }

    private fun trackTabSelected(position: Int, tabName: String) {
        val eventLabel = getString(R.string.ev_loc_supermerket_home)
        // The position is sent 1-based: index 2 named "Fruit" becomes "2" plus one, i.e.
        // "3-Fruit".
        AnalyticsTracker.trackLocationList(eventLabel, emptyList(), listOf(null to "${position + 1}-$tabName"))
    }

    private fun trackTabSelectedEmpty(position: Int, tabName: String) {
        val eventLabel = getString(R.string.ev_loc_supermerket_home)
        AnalyticsTracker.INSTANCE.trackCategorySlide(eventLabel, emptyList(), listOf(null to "${position + 1}-$tabName"), true)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The name is read once here, falling back to an empty string when the list or index is
        // missing.
        val tabName = viewModel.tabs.value?.getOrNull(position)?.tabName ?: ""
        val customTabView = TextView(requireContext())
        customTabView.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        customTabView.text = tabName
        customTabView.textSize = 17f
        customTabView.maxLines = 1
        customTabView.ellipsize = TextUtils.TruncateAt.END
        customTabView.gravity = Gravity.CENTER
        customTabView.typeface = Typeface.DEFAULT_BOLD
        customTabView.setTextColor(ContextCompat.getColorStateList(customTabView.context, R.color.home_custom_tab))
        // Returning true consumes every touch, so the tab is selected only through performClick on
        // ACTION_UP; with an empty address the dialog appears and the tab stays unselected.
        tab.view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (viewModel.addressSearchLiveData.value?.isAddressEmpty() == true) {
                    // The dialog's callback runs the host activity's addressView animation, and
                    // does nothing when the activity is not a GalveRiaActivity.
                    AddressDialogUtils.showFillAddressDialog(
                        requireContext()
                    ) {
                        (activity as? GalveRiaActivity)
                            ?.addressView
                            ?.runViewAnimation()
                    }
                } else {
                    v.performClick()
                    trackTabSelected(position, tabName)
                }
            }
            true
        }
        tab.customView = customTabView
    }

    private fun toggleTabPanel() {
        if (viewModel.addressSearchLiveData.value?.isAddressEmpty() == true) {
            AddressDialogUtils.showFillAddressDialog(
                requireContext()
            ) {
                (activity as? GalveRiaActivity)
                    ?.addressView
                    ?.runViewAnimation()
            }
            return
        }
        val children = binding.frameTabList
        // The panel is inflated on the first toggle only; later toggles show or hide children[0],
        // refreshing its items and selection from the current tab list when shown.
        if (children.childCount == 0) {
            val view = ShowMoreBinding.inflate(layoutInflater, binding.frameTabList, true)
            // Null tab names and colors are replaced with empty strings before the items are built
            // as name-to-color pairs.
            tabAdapter.setItems(viewModel.tabs.value?.map {
                (it.tabName ?: "") to ViewUtils.parseColor(it.tabBgColor ?: "")
            } ?: emptyList())
            // Highlights the page currently shown so the grid matches the pager.
            tabAdapter.setSelectedPosition(binding.viewPager.currentItem)
            // The panel is visible when an item is clicked, so the first toggleTabPanel call hides
            // it; with an empty address that call shows the dialog and returns instead, before the
            // same check here runs.
            tabAdapter.onItemClick = { position, _ ->
                toggleTabPanel()
                if(viewModel.addressSearchLiveData.value?.isAddressEmpty() == true) {
                    AddressDialogUtils.showFillAddressDialog(
                        requireContext()
                    ) {
                        (activity as? GalveRiaActivity)
                            ?.addressView
                            ?.runViewAnimation()
                    }
                } else {
                    // Switch the page after a short delay
                    binding.viewPager.postDelayed({
                        // Delayed 300 ms after hiding the panel; the position is the grid index,
                        // which matches the pager index because both lists come from the same tab
                        // list.
                        binding.viewPager.setCurrentItem(position)
                    }, 300)
                }

            }
            view.gridView.adapter = tabAdapter
            showChildPopup()
        } else {
            // children[0] is the root of the panel inflated on the first toggle.
            val moreView = children[0]
            if (moreView.visibility == View.GONE) {
                // Items are rebuilt on every reopen so the grid reflects the tab list as it is
                // now, not as it was at first inflation.
                tabAdapter.setItems(viewModel.tabs.value?.map {
                    (it.tabName ?: "") to ViewUtils.parseColor(it.tabBgColor ?: "")
                } ?: emptyList())
                tabAdapter.setSelectedPosition(binding.viewPager.currentItem)
                moreView.show()
                showChildPopup()
            } else {
                moreView.hide()
            }
        }
    }
}
