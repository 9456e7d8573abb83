package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

/**
 * 信用卡扣款
 * **/
data class CommonlyCreditCard(
        val cardNum: String? = "",//信用卡號
        val cardName: String? = "",//客戶信用卡名稱
        val expDate: String? = "", //有效日期
        val SEQ: String? = "",//序號
        val isPLCC : String? = "0" //是否有PLCC卡
)
