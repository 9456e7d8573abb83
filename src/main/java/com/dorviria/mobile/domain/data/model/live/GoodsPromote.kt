/*
 * Mutable holder for a promoted product's image, names, price and code, with an optional
 * ActionResult that defaults to null.
 */
package com.dorviria.mobile.domain.data.model.live

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class GoodsPromote(
    var imgUrl: String? = "",
    var goodsName: String? = "",
    var goodsSubName: String? = "",
    var goodsPrice: String? = "",
    var goodsCode: String? = "",
    var action: ActionResult? = null
)
