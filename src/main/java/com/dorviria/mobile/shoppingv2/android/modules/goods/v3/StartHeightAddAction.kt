/*
 * Adds the category tab height to a shared IntRef, truncating the float pixel value (48.7 becomes
 * 48). Each call adds again, so repeated invokes accumulate.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import com.dorviria.mobile.shoppingv2.android.R
import kotlin.jvm.internal.Ref

class StartHeightAddAction(
    private val startHeight: Ref.IntRef,
    private val fragment: ClassificationFragment,
) : () -> Unit {

    override fun invoke() {
        startHeight.element += fragment.resources.getDimension(R.dimen.home_category_tab_height).toInt()
    }
}
