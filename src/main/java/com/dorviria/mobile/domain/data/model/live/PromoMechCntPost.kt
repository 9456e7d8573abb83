package com.dorviria.mobile.domain.data.model.live

/**
 * 點擊牌卡主題的贈品後，要傳給Server的Data Class
 */
data class PromoMechCntPost(
    val m_promo_no: String? = "",  // Live Id
    val dt_promo_no: String? = "", // Q&A id
    val cnt_type: String? = "1006"
)
