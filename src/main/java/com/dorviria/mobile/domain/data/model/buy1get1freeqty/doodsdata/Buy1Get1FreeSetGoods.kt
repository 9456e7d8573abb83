/*
 * Groups a set item's goods info, stock-status records and stock-count records in three separate
 * mutable lists, each empty by default.
 */
package com.dorviria.mobile.domain.data.model.buy1get1freeqty.doodsdata

import com.dorviria.mobile.domain.data.model.buy1get1freeqty.listinfo.Buy1Get1FreeCartDtCount
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.listinfo.Buy1Get1FreeGoodsDtStock
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.listinfo.Buy1Get1FreeGoodsInfo

/**
 * As a data class over mutable lists, its equals and hashCode change whenever elements are added
 * to or removed from any list.
 */
data class Buy1Get1FreeSetGoods (
    val setGoodsInfo: MutableList<Buy1Get1FreeGoodsInfo> = mutableListOf(),
    /**
     * 儲存Set商品的庫存後端資料(代表是否還有庫存)
     */
    val setGoodsDtStock: MutableList<Buy1Get1FreeGoodsDtStock> = mutableListOf(),
    /**
     * 儲存Set商品的庫存後端資料還有多少庫存
     */
    val setCartDtCount: MutableList<Buy1Get1FreeCartDtCount> = mutableListOf()
)
