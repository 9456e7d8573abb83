/*
 * Fills one bottom-sheet row for an author with the author's name (empty when null) as the title,
 * a person icon, a localized right-side label and a click listener.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.ui.bottomsheet.AStyleBottomSheet
import resource.stringOf

/**
 * 作者資訊彈出視窗內視圖設定
 * 點擊動作交由 AuthorDialogConfirmAction，查詢該作者的相關作品
 */
class AuthorItemBuilder(
    val data: GoodsInfoFormData.AuthorInfo,
    val fragment: GoodsDetailFragment,
    val result: ActionResult?
) : (AStyleBottomSheet.Item) -> Unit {
    override fun invoke(item: AStyleBottomSheet.Item) {
        item.title = data.allAuthorName ?: ""
        item.iconRes = R.drawable.redenvelope_person
        item.rightTitle = fragment.stringOf(R.string.goods_detail_dialog_check_creations)
        // Each row gets its own AuthorDialogConfirmAction bound to this author, so a tap searches
        // by that author while sharing the same incoming result and fragment.
        item.listener = AuthorDialogConfirmAction(
            result,
            data,
            fragment
        )
    }
}
