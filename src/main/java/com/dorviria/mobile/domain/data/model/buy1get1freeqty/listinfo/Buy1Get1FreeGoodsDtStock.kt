/*
 * Pairs a goodsDtKey with a stock value, both held as strings that default to empty.
 */
package com.dorviria.mobile.domain.data.model.buy1get1freeqty.listinfo

data class Buy1Get1FreeGoodsDtStock(
    val goodsDtKey: String = "",
    val stock: String = "",
)
