package com.dorviria.mobile.domain.data.model.zenrarel

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * 商品查詢結果
 */
data class GoodsSearchItem(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    /**
     * 通知數量
     */
    var notifyCount: String? = null,
    /**
     * 分類tab的名稱
     */
    var tabName: String? = null,
    /**
     * 分類tab的類型
     */
    var tabType: String? = null,
    /**
     * 商品資料列表
     */
    var rtnData: MutableList<RecordListItem>? = null
) : CommonResult()
