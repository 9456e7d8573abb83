/*
 * Updates the classification screen after a filter result list arrives. With filtering enabled, it
 * hides the filter bar. For searches it also scrolls past the bar unless an item has type code
 * 1009, then resets the scroll listeners. Without filtering, it jumps to the top on the first load
 * and swaps the shimmer placeholder for the list.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import app.list.LimitProvider
import app.util.hide
import app.util.show

class FilterResultAction(
    private val fragment: ClassificationFragment,
    private val list: List<LimitProvider>,
) : () -> Unit {

    companion object {
        private fun showResultList(fragment: ClassificationFragment) {
            fragment.binding.shimmerLayout.hide()
            fragment.binding.rv.show()
        }
    }

    private fun updateFilterState() {
        fragment.onUpdateFilter()
        if (fragment.classificationViewModel.isFilterEnabled) {
            fragment.binding.filterAdvanceBar.hide()
            if (fragment.isFromSearch) {
                val hasPromoBanner = list.any { it.typeCode == 1009 }
                if (!hasPromoBanner) {
                    fragment.onScrollToPosition(skipFilterBar = true, skipLoadingFooter = true)
                }
                fragment.onScrollListenersReset()
            }
        }
        else {
            if (fragment.classificationViewModel.isFirstLoad) {
                fragment.binding.rv.scrollToPosition(0)
                // Clearing the flag here limits the jump to the top to the first result only.
                fragment.classificationViewModel.setFirstLoad(false)
            }
            // The swap is posted to the shimmer layout's queue, so it runs after pending layout
            // work rather than immediately.
            fragment.binding.shimmerLayout.post { showResultList(fragment) }
        }
    }

    override fun invoke() {
        updateFilterState()
    }
}
