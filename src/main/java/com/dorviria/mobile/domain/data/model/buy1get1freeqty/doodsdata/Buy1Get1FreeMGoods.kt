/*
 * Holds one item's backend stock status and stock count, both as strings.
 */
package com.dorviria.mobile.domain.data.model.buy1get1freeqty.doodsdata

data class Buy1Get1FreeMGoods (
    /**
     *  後端回傳的商品狀態
     */
    val mGoodsDtStock: String = "",
    /**
     *  後端回傳的商品庫存
     */
    val mCartDtCount: String = "0"
)
