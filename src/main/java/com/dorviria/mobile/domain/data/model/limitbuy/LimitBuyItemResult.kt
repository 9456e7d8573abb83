package com.dorviria.mobile.domain.data.model.limitbuy

import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.AmountResult
import com.dorviria.mobile.domain.data.model.common.GoodsResult
import java.util.Date
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
/**
 * 低價加購品資訊
 * */
@Parcelize
data class LimitBuyItemResult(

    /** 低價加購代碼*/
    var fsCode: String? = null,

    /** 每人最多購買件數*/
    var purchaseNum: Int? = 0,

    /** 低價加購商品資訊*/
    var goods: GoodsResult? = GoodsResult(),

    /** 金額資訊*/
    var amount: AmountResult? = null,

    /** 專案開始時間*/
    @SerializedName("fsShowStartDate")
    var startDate: Date? = Date(),

    /** 專案結束時間*/
    @SerializedName("fsShowEndDate")
    var endDate: Date? = Date(),

    /** 折扣*/
    var fsDiscount: Int? = 0,

    /** 活動類型*/
    var fsType: Int? = 0,

    var isShowMore: Boolean? = false,

    /** 是否顯示活動標題*/
    var showTitle: Boolean? = false,

    /** 購買狀態*/
    var status: Int? = 0,

    /** 長標籤圖片*/
    var imgLongTagUrl: String? = "",

    /** 底部標籤圖片*/
    var imgBottomTagUrl: String? = ""

):Parcelable
