package com.dorviria.mobile.domain.data.model.live

/**
 * 向SERVER 查看是否已抽取過贈品的Data Class
 */
data class PromoMechQryResult(
    val returnMsg: String? = "",
    val dt_promo_no: List<String?>? = emptyList(), //Q&A Id,如果空代表沒抽過獎
    val insert_date: List<String?>? = emptyList(), //抽獎的日期
    val gift_code: List<String?>? = emptyList(), //抽獎的贈品code
    val redeem_gift: List<String?>? = emptyList(), // 此欄位空的時候，可領取贈品
    val remark: List<String?>? = emptyList(),
)
