/*
 * Shows the filter bar, then initialises the advance bar's layout from the view model's current
 * search parameters and the advance filter's helper.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import app.util.show

class FilterBarLayoutInitAction(
    private val fragment: ClassificationFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.binding.filterAdvanceBar.show()
        fragment.binding.advanceBar.setInitLayoutClassification(
            fragment.classificationViewModel.getSearchParam(),
            fragment.binding.advanceFilter.advanceHelper,
        )
    }
}
