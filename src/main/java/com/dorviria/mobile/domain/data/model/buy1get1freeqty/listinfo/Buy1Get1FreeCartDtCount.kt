/*
 * Pairs a goodsDtKey with a cartCnt, both held as strings; cartCnt defaults to "0".
 */
package com.dorviria.mobile.domain.data.model.buy1get1freeqty.listinfo

data class Buy1Get1FreeCartDtCount(
    val goodsDtKey: String = "",
    val cartCnt: String = "0",
)
