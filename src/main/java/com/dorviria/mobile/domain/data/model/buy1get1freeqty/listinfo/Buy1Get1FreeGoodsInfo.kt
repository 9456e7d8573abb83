/*
 * Pairs a setKey with a unitQty, both held as strings that default to empty.
 */
package com.dorviria.mobile.domain.data.model.buy1get1freeqty.listinfo

data class Buy1Get1FreeGoodsInfo(
    val setKey: String = "",
    val unitQty: String = "",
)
