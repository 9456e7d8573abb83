/*
 * Holds an order number, a customer number and a flat list of detail strings.
 */
package com.dorviria.mobile.domain.data.model.notifyApp

data class SendShoppingCartEventResult(
        val orderNo: String? = "",

        val custNo: String? = "",

        val orderDetail: List<String>? = emptyList()
)
