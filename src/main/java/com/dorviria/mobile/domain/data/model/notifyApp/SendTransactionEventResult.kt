/*
 * Holds order and customer numbers, the order time, and order details as nested string lists.
 */
package com.dorviria.mobile.domain.data.model.notifyApp

data class SendTransactionEventResult(
        val orderNo: String? = "",

        val custNo: String? = "",

        // 成立訂單日期
        val orderTime: String? = "",

        val orderDetail: List<List<String>>? = emptyList()
)
