package com.dorviria.mobile.domain.data.model.live

/**
 * 點擊牌卡主題的贈品後，要傳給Server的Data Class
 */
data class PromoMechQryPost(
    val enCustNo: String? = "", // User id
    val m_promo_no: String? = "", // Live id
    val dt_promo_no: String? = "", //Q&A id
    val qry_type: String? = "1002"

)
