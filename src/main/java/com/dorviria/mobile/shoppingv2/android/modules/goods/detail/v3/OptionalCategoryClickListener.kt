/*
 * A throttled click handler that opens the goods' optional-category page, if one exists, and then
 * closes the dialog.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.View
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import kotlin.jvm.internal.Ref

class OptionalCategoryClickListener(
    private val lastClick: Ref.LongRef,
    private val interval: Long,
    private val dialog: PurchaseDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (current - lastClick.element > interval) {
            // If the dialog has no goods data or no category action, the click does nothing apart
            // from updating the time.
            dialog.purchaseData?.rtnGoodsData?.let { data ->
                data.optionalCategoryPageAction?.let {
                    // The action's extra value is replaced with the current goods code, or an
                    // empty string when it is null.
                    it.extraValue = ExtraValueResult().apply {
                        promoGoodsCode = listOf(data.goodsCode.orEmpty())
                    }
                    dialog.openAction(it)
                    // The dialog is dismissed only after the action has been opened.
                    dialog.dismiss()
                }
            }
            lastClick.element = current
        }
    }
}
