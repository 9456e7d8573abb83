/*
 * Fills one bottom-sheet entry with a title, subtitle and icon taken from resources. It attaches a
 * tap handler that opens the activity's chat for the item under the AFTERSALES service code and
 * then closes the sheet.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.zenrarel.RtnDataItem
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.ui.bottomsheet.AStyleBottomSheet
import util.ViewUtils.getString
import app.widgets.ServiceType

/**
 * 售後服務選項的配置器
 * 負責配置商品售後服務選項的顯示和點擊行為
 */
internal class AfterSalesOptionItemConfigurer {
    
    /**
     * 配置售後服務選項項目
     * @param activity 商品詳情頁面活動實例
     * @param item 商品數據項
     * @param sheetItem 底部彈窗中的選項項目
     */
    fun configureItem(
        activity: GoodsDetailActivity, 
        item: RtnDataItem, 
        sheetItem: AStyleBottomSheet.Item
    ) {
        sheetItem.title = getString(activity, R.string.dialog_momo_ask_option_4_title)
        sheetItem.subTitle = getString(activity, R.string.dialog_momo_ask_option_4_subtitle)
        sheetItem.iconRes = R.drawable.ic_ask_service_40dp
        // The item is captured here, so every later tap uses this same item; the handler ignores
        // its first argument.
        sheetItem.listener = { _, dialog ->
            activity.openZenraRelChatOf(item, ServiceType.AFTERSALES.code)
            dialog.dismiss()
        }
    }
}
