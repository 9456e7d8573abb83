/*
 * Routes clicks in the spec list by view id: a spec form cell opens that form, the FAQ cell opens
 * the FAQ, and any other id does nothing.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.shoppingv2.android.R
import resources.FragmentResourceUtils

internal class SpecItemClickHandler(
    private val specs: List<GoodsInfoRtnGoodsData.GoodsInfoNormDescription>,
    private val fragment: GoodsDetailFragment
) : (Int, Int, Int) -> Unit {
    override fun invoke(viewId: Int, parentPos: Int, itemPos: Int) {
        if (viewId == R.id.itemSpecForm) {
            // A parent or item position out of range gives null, and the click is ignored.
            specs.getOrNull(parentPos)?.formDataWithPadding?.getOrNull(itemPos)
                ?.also { formData ->
                    fragment.showSpecForm(formData) {
                        // In the form's callback, the form's action, if any, is handled first, and
                        // then the click is logged with the trimmed form name.
                        formData.action?.also {
                            fragment.handleActionResult(it, false)
                        }
                        GoodsDetailFragment.trackClick(fragment,
                            listOf(FragmentResourceUtils.getString(fragment, R.string.ev_goods_spec_table)),
                            listOf(null to formData.formName?.trim()?.toString()),
                            goodsId = fragment.purchaseData()?.goodsInfo?.goodsCode)
                    }
                }
        } else if (viewId == R.id.itemFaq) {
            fragment.showFaq()
        }
    }
}
