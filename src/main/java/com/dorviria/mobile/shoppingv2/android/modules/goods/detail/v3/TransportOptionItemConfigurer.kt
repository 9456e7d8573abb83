/*
 * Fills one bottom-sheet entry with the transport title, subtitle and icon. Its tap handler calls
 * openZenraRelChatOf on the activity with the item and the TRANSPORT code, then closes the dialog.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.zenrarel.RtnDataItem
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.ui.bottomsheet.AStyleBottomSheet
import util.ViewUtils.getString
import app.widgets.ServiceType

/**
 * 運送選項的配置器
 * 負責配置商品運送服務選項的顯示和點擊行為
 */
internal class TransportOptionItemConfigurer {
    
    /**
     * 配置運送選項項目
     * @param activity 商品詳情頁面活動實例
     * @param item 商品數據項
     * @param sheetItem 底部彈窗中的選項項目
     */
    fun configureItem(
        activity: GoodsDetailActivity, 
        item: RtnDataItem, 
        sheetItem: AStyleBottomSheet.Item
    ) {
        sheetItem.title = getString(activity, R.string.dialog_momo_ask_option_2_title)
        sheetItem.subTitle = getString(activity, R.string.dialog_momo_ask_option_2_subtitle)
        sheetItem.iconRes = R.drawable.ic_ask_transport_40dp
        // The handler holds the activity and the item until the sheet entry is released.
        sheetItem.listener = { _, dialog ->
            activity.openZenraRelChatOf(item, ServiceType.TRANSPORT.code)
            dialog.dismiss()
        }
    }
}
