/*
 * Fills one bottom-sheet entry with the install title, subtitle and icon. Its tap handler passes
 * the item and the INSTALLTION service code to the activity's openZenraRelChatOf, then dismisses
 * the sheet.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.zenrarel.RtnDataItem
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.ui.bottomsheet.AStyleBottomSheet
import util.ViewUtils.getString
import app.widgets.ServiceType

/**
 * 安裝選項的配置器
 * 負責配置商品安裝服務選項的顯示和點擊行為
 */
internal class InstallOptionItemConfigurer {
    
    /**
     * 配置安裝選項項目
     * @param activity 商品詳情頁面活動實例
     * @param item 商品數據項
     * @param sheetItem 底部彈窗中的選項項目
     */
    fun configureItem(
        activity: GoodsDetailActivity, 
        item: RtnDataItem, 
        sheetItem: AStyleBottomSheet.Item
    ) {
        // The strings are resolved through the activity once, at configure time, not each time the
        // sheet is shown.
        sheetItem.title = getString(activity, R.string.dialog_momo_ask_option_1_title)
        sheetItem.subTitle = getString(activity, R.string.dialog_momo_ask_option_1_subtitle)
        sheetItem.iconRes = R.drawable.ic_ask_install_40dp
        // The handler captures the item, so every tap reopens chat for this same item.
        sheetItem.listener = { _, dialog ->
            activity.openZenraRelChatOf(item, ServiceType.INSTALLTION.code)
            dialog.dismiss()
        }
    }
}
