/*
 * Makes a bottom-sheet cancel button close its dialog when tapped.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet

/**
 * 取消按鈕的配置器
 * 負責配置底部彈窗中取消按鈕的顯示和點擊行為
 */
internal object CancelButtonConfigurer {
    
    /**
     * 配置取消按鈕
     * @param cancelButton 底部彈窗中的取消按鈕
     */
    fun configureCancelButton(cancelButton: BasicBottomSheet.BottomButton) {
        // Cancel only dismisses: it opens no chat and changes no other state.
        cancelButton.listener = { dialog ->
            dialog.dismiss()
        }
    }
}
