/*
 * Handles a tap on a related-category entry, addressed by its parent group index and child index.
 * It runs the entry's action when both indexes resolve, then tracks the click with the goods code
 * read from codeRef at click time.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import adapter.GoodsDetailAdapter
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData
import com.dorviria.mobile.shoppingv2.android.R
import extensions.stringOf
import kotlin.jvm.internal.Ref

class RelatedCategoryClickListener(
    private val items: List<GoodsInfoRtnData.GoodsInfoRelatedCategory>,
    private val fragment: GoodsDetailFragment,
    private val codeRef: Ref.ObjectRef<String>,
) : Function3<GoodsDetailAdapter.AdapterItem, Int, Int, Unit> {

    override fun invoke(item: GoodsDetailAdapter.AdapterItem, parent: Int, child: Int) {
        // An index out of range, or a null category list or action, only skips the action; the
        // tracking below still runs.
        items.getOrNull(parent)?.categoryList?.getOrNull(child)?.action?.let { action ->
            fragment.handleActionResult(action, false)
        }

        // Both indexes are reported 1-based as parent_child, so group 0, child 2 becomes "1_3".
        GoodsDetailFragment.trackClick(
            fragment,
            listOf(
                fragment.stringOf(R.string.ev_goods_related),
            ),
            listOf(
                null to ("${parent + 1}_${child + 1}"),
            ),
            goodsId = codeRef.element,
        )
    }
}
