/*
 * Holds a response's result and message strings, with every field defaulting to empty rather than
 * null.
 */
package com.dorviria.mobile.domain.data.model.buy1get1freeqty.result

data class Buy1Get1FreeQtyResult(
    val result: String = "",
    val msg: String = "",
    val buy1Get1FreeQtyStatus: String = "",
    val buy1Get1FreeQtyMsg: String = "",
    val buy1Get1FreeQty: String = ""
)
