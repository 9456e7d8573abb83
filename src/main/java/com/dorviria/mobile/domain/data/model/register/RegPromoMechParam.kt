package com.dorviria.mobile.domain.data.model.register

import com.google.gson.annotations.SerializedName

/**
 * The promo keys and gift_code are snake_case in JSON; custNo and isRealityMineBex keep their
 * names.
 */
data class RegPromoMechParam(
    @SerializedName("m_promo_no")
    val mainPromoNo: String? = "",
    @SerializedName("dt_promo_no")
    val detailPromoNo: String? = "",
    @SerializedName("gift_code")
    val giftCode: String? = "",
    val custNo: String? = "",
    val isRealityMineBex: Boolean? = false,
    val forceReg: Boolean? = false
)
