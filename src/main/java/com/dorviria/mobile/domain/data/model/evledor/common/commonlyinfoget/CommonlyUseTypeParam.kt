/*
 * Pairs a customer number with a usedType code; the companion constant gives "1" for credit cards.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

data class CommonlyUseTypeParam(
        val custNo : String = "",
        val usedType : String = ""
) {
    companion object {
        // 信用卡
        const val TYPE_CREDIT_CARD = "1"
    }
}
