/*
 * Models a registration-status response: a result code and message wrapping one PromoInfo per
 * promo, each carrying its RegStatus entries. Gson maps the snake_case promo keys onto the
 * camelCase fields.
 */
package com.dorviria.mobile.domain.data.model.register

import com.google.gson.annotations.SerializedName
import com.dorviria.mobile.domain.data.model.common.ActionResult

data class GetRegPromoStatusResult(
    val resultCode: String? = "",
    val msg: String? = "",
    val result: List<PromoInfo>? = listOf()
) {

    /**
     * The three promo numbers arrive under snake_case JSON keys; regStatus is a list, so one promo
     * may carry several status entries.
     */
    data class PromoInfo(
        @SerializedName("ecm_promo_no")
        val promoNo: String? = "",
        @SerializedName("m_promo_no")
        val mainPromoNo: String? = "",
        @SerializedName("dt_promo_no")
        val detailPromoNo: String? = "",
        val regStatus: List<RegStatus>? = listOf()
    )

    /**
     * Fields without SerializedName are read from JSON keys of the same name; regStatusAction
     * defaults to an empty ActionResult.
     */
    data class RegStatus(
        val regStatus: String? = "", // 0: 未開始, 1: 進行中
        val regTitle: String? = "",
        val regTitleColor: String? = "",
        val regTime: String? = "",
        val regStatusInfo: String? = "",
        val clickRegStatus: String? = "",
        val appRegStatusInfo: String? = "",
        val regStatusAction: ActionResult? = ActionResult()
    ) {

        companion object {
            /**
             * Kept as strings because regStatus is a String; an empty or null status matches
             * neither constant.
             */
            const val NotStarted = "0"
            const val Ongoing = "1"
        }
    }
}
