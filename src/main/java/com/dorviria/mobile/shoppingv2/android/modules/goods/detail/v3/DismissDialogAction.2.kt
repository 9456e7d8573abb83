package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.content.DialogInterface

/**
 * 關閉作者資訊彈出視窗
 */
object DismissDialogAction : (DialogInterface) -> Unit {
    /**
     * Used as the close button listener, it only dismisses the dialog.
     */
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
