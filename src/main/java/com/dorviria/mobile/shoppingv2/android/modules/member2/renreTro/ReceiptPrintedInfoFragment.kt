/*
 * Shows receipt items in a two-tab horizontal pager, with one shared adapter for all pages. The
 * adapter starts with getReceiptItemsWithHeader and the selected deadline. Each time a page is
 * selected, refreshPageAdapter pushes that position's list into the adapter. The tab selection
 * listener styles each tab's custom TextView, which TabLayoutMediator creates, and onViewCreated
 * then labels tabs 0 and 1 with counts taken from the view model.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.renreTro

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import app.binding.FragmentReceiptPrintedInfoBinding
import renretro.ReceiptDeadlineAdapter
import state.RenreTroViewModelFactory as ReceiptViewModelFactory
import app.ui2.ViewBindingBinder
import app.renretro.RenreTroViewModel
import recycler.RecyclerDefaults

class ReceiptPrintedInfoFragment : Fragment(R.layout.fragment_receipt_printed_info) {

    private val binding by ViewBindingDelegate(ViewBindingBinder(FragmentReceiptPrintedInfoBinding::class.java)::bind)

    /**
     * Scoped to the activity, so these lists are the same instance other fragments of that
     * activity read.
     */
    private val viewModel by activityViewModels<RenreTroViewModel> { ReceiptViewModelFactory() }

    private fun createPageChangeCallback(): ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Runs on every page selection, so the shown page's data is re-fetched from the view
            // model each time.
            refreshPageAdapter(position)
        }
    }

    private fun createTabSelectedListener(): TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            (tab.customView as? TextView)?.run {
                setTextColor(context.getColor(R.color.momo_color))
                typeface = Typeface.DEFAULT_BOLD
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) = Unit

        override fun onTabUnselected(tab: TabLayout.Tab) {
            (tab.customView as? TextView)?.run {
                setTextColor(Color.BLACK)
                typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Position 0 receives getReceiptItemsWithHeader; any other position, such as 1, receives
     * getReceiptItems. Nothing happens if the adapter is not a ReceiptDeadlineAdapter.
     */
    private fun refreshPageAdapter(position: Int) {
        if (position == 0) {
            (binding.pager.adapter as? ReceiptDeadlineAdapter)?.insertData(position, viewModel.getReceiptItemsWithHeader())
        } else {
            (binding.pager.adapter as? ReceiptDeadlineAdapter)?.insertData(position, viewModel.getReceiptItems())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ReceiptDeadlineAdapter().apply {
            setData(viewModel.getReceiptItemsWithHeader()) // unprinted receipt
            setTermDeadLine(viewModel.getSelectedDeadline())
        }
        binding.pager.run {
            RecyclerDefaults.apply(RecyclerDefaults.create(this))
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps one neighbouring page built on each side of the current one.
            offscreenPageLimit = 1
            this.adapter = adapter
            registerOnPageChangeCallback(createPageChangeCallback())
            binding.tabs.addOnTabSelectedListener(createTabSelectedListener())
            // The mediator gives every tab a centred black 17sp TextView, and the label code below
            // casts to that view. Passing false turns off automatic tab refresh when the adapter
            // changes.
            TabLayoutMediator(binding.tabs, this, false) { tab, position ->
                tab.customView = TextView(requireContext()).apply {
                    textSize = 17f
                    gravity = Gravity.CENTER
                    setTextColor(Color.BLACK)
                }
            }.attach()
        }

        // Relies on attach having already created tab 0 and its custom view.
        val textUnPrinted = binding.tabs.getTabAt(0)?.customView as TextView
        textUnPrinted.text =
            if (viewModel.getReceiptItemsWithHeader().isEmpty()) {
                getString(R.string.receipt_status_unprinted)
            } else {
                getString(R.string.receipt_status_unprinted_with_count)
                    .format(viewModel.getReceiptItemsWithHeader().filter { it.viewType == Int.MAX_VALUE }.size)
            }

        val textPrinted = binding.tabs.getTabAt(1)?.customView as TextView
        textPrinted.text =
            if (viewModel.getReceiptItems().isEmpty()) {
                getString(R.string.receipt_status_printed)
            } else {
                // Uses the full list size, so three items show 3.
                getString(R.string.receipt_status_printed_with_count)
                    .format(viewModel.getReceiptItems().size)
            }
    }
}
