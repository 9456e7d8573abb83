/*
 * Shows the filter bar first, then has the fragment refresh its filter state.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import app.util.show

class FilterBarUpdateAction(
    private val fragment: ClassificationFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.binding.filterAdvanceBar.show()
        fragment.onUpdateFilter()
    }
}
