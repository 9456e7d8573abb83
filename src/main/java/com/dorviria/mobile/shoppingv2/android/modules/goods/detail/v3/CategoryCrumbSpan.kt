/*
 * Turns a category crumb in a TextView into a link: a click first runs the crumb's action result
 * through the fragment, if there is one, then logs the click, and the text is drawn in the crumbs
 * colour.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import resources.FragmentResourceUtils

internal class CategoryCrumbSpan(
    private val result: ActionResult?,
    private val fragment: GoodsDetailFragment,
    private val view: TextView,
    private val index: Int,
    private val data: PurchaseData
) : ClickableSpan() {
    override fun onClick(widget: View) {
        result?.also {
            GoodsDetailFragment.handleActionResult(fragment, it, true)
        }
        // The click is logged even when result is null, and a zero-based index of 0 is logged as
        // "1".
        GoodsDetailFragment.trackClick(fragment, listOf(FragmentResourceUtils.getString(view, R.string.ev_goods_main_category)),
            listOf(null to "${index + 1}"), goodsId = data.goodsInfo().goodsCode)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Without a super call, the default link underline and colour are not applied.
        ds.color = FragmentResourceUtils.getColor(view, R.color.goods_list_crumbs)
    }
}
