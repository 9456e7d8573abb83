/*
 * Request model for paying parking fees: the outer class pairs a Data payload with a host value
 * that defaults to "app", and Data holds payer, terminal, count and amount fields, optional card
 * details and the CarFee items.
 */
package com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.paycarfeech

import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.common.CarFee

class PayCarFeeCHParam(
    val data: Data = Data(),
    val host: String? = "app"
) {

    /**
     * Counts and amounts are kept as strings, and every field has a default, so Data() builds an
     * empty payload.
     */
    data class Data(
        val custNo: String? = "",            // 繳款人識別碼
        val feeType: String? = "",
        val termino: String? = "",           // 車機機台序號
        val totalCount: String? = "",        // 罰單張數
        val totalPrice: String? = "",        // 帳單總金額
        val isOften: String? = "",
        val isBindCar: String? = "",
        val cardData: CardData? = CardData(),
        val carFees: List<CarFee>? = ArrayList()
    ) {

        data class CardData(
            val cardNum: String? = "",       // 卡片卡號
            val EDate: String? = "",         // 卡片卡片效期
            val SCode: String? = "",         // 驗證碼
            val SEQ: String? = ""            // 交易序號
        )
    }
}
