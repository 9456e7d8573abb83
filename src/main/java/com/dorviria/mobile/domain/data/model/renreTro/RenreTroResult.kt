/*
 * Holds a result, built on BaseResult, with an FAQ link, a how-to-receive link and a list of
 * receipt groups; every field has a non-null default, so a no-argument instance is an empty
 * placeholder rather than nulls.
 */
package com.dorviria.mobile.domain.data.model.renreTro

import com.dorviria.mobile.domain.data.model.BaseResult

data class RenreTroResult(
    val faq: Faq? = Faq(),
    val howToReceive: HowToReceive? = HowToReceive(),
    val receiptInfoList: List<ReceiptInfo>? = listOf()
) :
    BaseResult() {
    data class Faq(
        val pageTitle: String? = "",
        val url: String? = "",
        val actionType: Int? = 0
    )

    data class HowToReceive(
        val pageTitle: String? = "",
        val url: String? = ""
    )

    /**
     * Each group pairs one deadline and term string with its own list of Receipt entries, which
     * defaults to empty.
     */
    data class ReceiptInfo(
        val deadline: String? = "",
        val receipts: List<Receipt>? = listOf(),
        val term: String? = ""
    ) {
        data class Receipt(
            val category: String? = "",
            val number: String? = "",
            val printedTime: String? = "",
            val prize: Int? = 0,
            val qrCode: String? = "",
            val serialNumber: String? = "",
            val store: String? = ""
        )
    }
}
