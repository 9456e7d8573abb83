/*
 * Configures the author bottom sheet. The form name becomes the title, and each author adds an
 * item that AuthorItemBuilder fills. A close button, padded 15 dp left and right and 10 dp top and
 * bottom, uses the shared DismissDialogAction to close the sheet.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.graphics.Rect
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.ui.bottomsheet.AStyleBottomSheet
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
import extensions.stringOf as fragmentString

class AuthorSheetBuilder(
    private val data: GoodsInfoFormData,
    private val authors: List<GoodsInfoFormData.AuthorInfo>,
    private val fragment: GoodsDetailFragment,
) : Function1<AStyleBottomSheet.Param, Unit> {

    override fun invoke(p1: AStyleBottomSheet.Param) {
        // A null formName yields an empty title.
        p1.title = data.formName ?: ""
        authors.forEach { authorInfo ->
            p1.addItem(AuthorItemBuilder(authorInfo, fragment, data))
            // The button is assigned inside the loop, so each author replaces it with an equal one
            // and the last assignment stays. With an empty author list, no bottom button is set
            // here.
            p1.bottomButton = BasicBottomSheet.BottomButton(
                BasicBottomSheet.ButtonType.OK,
                fragment.fragmentString(R.string.txt_close),
                BasicBottomSheet.ButtonType.OK.textColor,
                true,
                Rect(
                    GoodsDetailFragment.dp(fragment, 15),
                    GoodsDetailFragment.dp(fragment, 10),
                    GoodsDetailFragment.dp(fragment, 15),
                    GoodsDetailFragment.dp(fragment, 10),
                ),
            ).apply { listener = DismissDialogAction }
        }
    }
}
