/*
 * Configures the author bottom sheet by setting its title and adding one AuthorItemBuilder row per
 * author, each bound to the shared fragment and incoming result. It also sets a close button with
 * 15dp side and 10dp vertical margins whose listener is DismissDialogAction.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.graphics.Rect
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.ui.bottomsheet.AStyleBottomSheet
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
import resource.stringOf

/**
 * 商品資訊頁作者資訊彈出視窗內視圖設定
 * 依參數建添加內容和按鈕建構彈出視窗
 */
class AuthorSheetBuilder2(
     val title: String?,
    val listOf: List<GoodsInfoFormData.AuthorInfo>,
    val fragment: GoodsDetailFragment,
    val result: ActionResult?
) : (AStyleBottomSheet.Param) -> Unit {
    override fun invoke(builder: AStyleBottomSheet.Param) {
        // A null title shows as an empty string.
        builder.title = title ?: ""

        // The bottom button is assigned inside this loop, so it is rebuilt for each author and the
        // last assignment stays; with an empty author list no bottom button is set.
        listOf.forEach { author ->
            builder.addItem(
                AuthorItemBuilder(
                    author,
                    fragment,
                    result
                )
            )

            // 底部按鈕
            builder.bottomButton = BasicBottomSheet.BottomButton(
                type = BasicBottomSheet.ButtonType.OK,
                displayName = fragment.stringOf(R.string.txt_close),
                enabled = true,
                margins = Rect(
                    /* left = */ fragment.dpToPx(15),
                    /* top = */ fragment.dpToPx(10),
                    /* right = */ fragment.dpToPx(15),
                    /* bottom = */ fragment.dpToPx(10)
                )
            ).apply {
                listener = DismissDialogAction
            }
        }
    }
}
