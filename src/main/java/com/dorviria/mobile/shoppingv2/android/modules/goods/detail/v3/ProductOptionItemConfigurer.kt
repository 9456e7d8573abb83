/*
 * Fills one bottom-sheet entry with the product-question title, subtitle and icon. Its tap handler
 * opens the activity's chat for the item with the PRODUCT service code and then dismisses the
 * dialog.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.zenrarel.RtnDataItem
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.ui.bottomsheet.AStyleBottomSheet
import util.ViewUtils.getString
import app.widgets.ServiceType

/**
 * 商品詢問選項的配置器
 * 負責配置關於商品本身諮詢選項的顯示和點擊行為
 */
internal class ProductOptionItemConfigurer {
    
    /**
     * 配置商品詢問選項項目
     * @param activity 商品詳情頁面活動實例
     * @param item 商品數據項
     * @param sheetItem 底部彈窗中的選項項目
     */
    fun configureItem(
        activity: GoodsDetailActivity, 
        item: RtnDataItem, 
        sheetItem: AStyleBottomSheet.Item
    ) {
        sheetItem.title = getString(activity, R.string.dialog_momo_ask_option_3_title)
        sheetItem.subTitle = getString(activity, R.string.dialog_momo_ask_option_3_subtitle)
        sheetItem.iconRes = R.drawable.ic_ask_product_40dp
        // The chat call comes before dismiss, so the chat opens while the dialog it came from is
        // still showing.
        sheetItem.listener = { _, dialog ->
            activity.openZenraRelChatOf(item, ServiceType.PRODUCT.code)
            dialog.dismiss()
        }
    }
}
