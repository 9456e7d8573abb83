package com.dorviria.mobile.domain.data.model.search.adplatform

/**
 * adType has no default and must always be passed; siteId is "app" unless given.
 */
data class AdDataParam(
    val siteId:String="app",//platform type
    var adType:String?,//廣告類型
    var goodsCode: String? = "",//儲存商品代號
    var searchKeyWord: String? = "",//儲存查詢關鍵字
    var adKeyword: String? = "",//儲存廣告關鍵字
    var adOrderNo: String? = "",//儲存廣告訂單編號
    var eventTime: Long? = 0,//儲存事件時間
    var displayType:String?="",//顯示類型
    var curPageNum:String?="",
    var sortingId:Long?=0,//排序用,可省略
    var custNo:String?=""
    )
