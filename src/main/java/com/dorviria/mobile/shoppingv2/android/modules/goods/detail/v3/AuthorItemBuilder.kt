/*
 * Fills one bottom-sheet item for a single author: the name as title, a person icon, a right-side
 * label string, and an AuthorDialogClickAction as the click listener.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.ui.bottomsheet.AStyleBottomSheet
import extensions.stringOf as fragmentString

class AuthorItemBuilder(
    private val authorInfo: GoodsInfoFormData.AuthorInfo,
    private val fragment: GoodsDetailFragment,
    private val data: GoodsInfoFormData,
) : Function1<AStyleBottomSheet.Item, Unit> {

    override fun invoke(p1: AStyleBottomSheet.Item) {
        // A null allAuthorName gives an empty title rather than null.
        p1.title = authorInfo.allAuthorName ?: ""
        p1.iconRes = R.drawable.redenvelope_person
        p1.rightTitle = fragment.fragmentString(R.string.goods_detail_dialog_check_creations)
        p1.listener = AuthorDialogClickAction(data, authorInfo, fragment)
    }
}
