/*
 * Handles a click on one author row in a dialog. It takes the form's action, sets the author's
 * full name as its value and the author number on its extra value, navigates with it, then
 * dismisses the dialog.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.content.DialogInterface
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import app.action.PageType

class AuthorDialogClickAction(
    private val data: GoodsInfoFormData,
    private val authorInfo: GoodsInfoFormData.AuthorInfo,
    private val fragment: GoodsDetailFragment,
) : Function2<Int, DialogInterface, Unit> {

    override fun invoke(p1: Int, p2: DialogInterface) {
        // If data.action is null, actionResult stays null, both assignments are skipped, and
        // navigateWithUpdateCheck still receives null.
        val actionResult = data.action?.copy()
        actionResult?.value = authorInfo.allAuthorName
        actionResult?.extraValue?.authorNo = authorInfo.authorNo

        PageType.navigateWithUpdateCheck(
            fragment.context,
            actionResult,
            false,
            GoodsDetailFragment::class.java.simpleName,
        )

        p2.dismiss()
    }
}
