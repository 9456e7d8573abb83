package com.dorviria.mobile.domain.data.model.live

import com.google.gson.annotations.SerializedName

// 贈品submit時要傳至SERVER的data
data class PromoMechRegPost(
    val enCustNo: String? = "",
    @SerializedName("m_promo_no")
    val mPromoNo : String? = "", // live id
    @SerializedName("dt_promo_no")
    val dtPromoNo : String? = "", // Q&A id
    @SerializedName("gift_code")
    val giftCode : String? = "Gift001", // 贈品code,這裡預設是"Gift001"
    val cysec : String? = "" //交易序號
)
