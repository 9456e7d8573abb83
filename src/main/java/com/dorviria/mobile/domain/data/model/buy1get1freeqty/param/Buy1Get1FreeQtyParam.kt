/*
 * Groups the values of a Buy1Get1Free quantity parameter: string fields plus nested
 * Buy1Get1FreeMGoods and Buy1Get1FreeSetGoods objects.
 */
package com.dorviria.mobile.domain.data.model.buy1get1freeqty.param

import com.dorviria.mobile.domain.data.model.buy1get1freeqty.doodsdata.Buy1Get1FreeMGoods
import com.dorviria.mobile.domain.data.model.buy1get1freeqty.doodsdata.Buy1Get1FreeSetGoods

/**
 * Every field has a default, so a no-argument call builds an instance with device "app" and
 * default nested goods objects.
 */
data class Buy1Get1FreeQtyParam(
    val device: String = "app",
    val goodsCode: String = "",
    val setYn: String = "",
    val selCount: String = "",
    val mGoods: Buy1Get1FreeMGoods = Buy1Get1FreeMGoods(),
    val setGoods: Buy1Get1FreeSetGoods = Buy1Get1FreeSetGoods(),
)
