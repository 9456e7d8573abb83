/*
 * Smooth-scrolls the fragment's goods list with the target snapped to the top. When scrolling
 * stops, it rebuilds the list for the current page size and leaves search mode.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import app.util.show

class FilterAwareScroller(
	private val skipFilterBar: Boolean,
	private val fragment: ClassificationFragment,
	context: Context,
) : LinearSmoothScroller(context) {


	override fun getVerticalSnapPreference(): Int {
		return SNAP_TO_START
	}

	override fun onStop() {
		// When skipFilterBar is true, the filter bar keeps whatever visibility it already had.
		if (!skipFilterBar)
			fragment.binding.filterAdvanceBar.show()

		fragment.binding.advanceBar.setScrollToStartX(fragment.classificationViewModel.pageSize)
		// The new list is built from the adapter's current list, so the result depends on what is
		// displayed at that moment.
		fragment.goodsAdapter.submitList(
			fragment.classificationViewModel.buildGoodsList(
				fragment.goodsAdapter.currentList,
				fragment.classificationViewModel.pageSize
			)
		)
		fragment.classificationViewModel.setSearchMode(false)
	}

}
