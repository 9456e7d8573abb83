package com.dorviria.mobile.domain.data.model.evledor.fueltax

/**
 * Fuel tax bill search: the bill data the user typed, under the customer's number.
 */
data class FuelTaxSearchParam(
    val data: Data = Data(),
    val host: String? = "app"
) {
    data class Data(
        val custNo: String? = "",
        // 身分證字號 / 統一編號
        val userId: String? = "",
        // 銷帳編號
        val writeOffNo: String? = "",
        val paymentAmount: String? = "",
        // 繳費期限
        val deadLine: String? = "",
        val verifyCode: String? = ""
    )
}
