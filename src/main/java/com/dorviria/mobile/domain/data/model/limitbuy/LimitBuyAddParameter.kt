package com.dorviria.mobile.domain.data.model.limitbuy

/**
 * Adds a limit-buy goods to the cart: which goods and type, how many, the set goods chosen, the
 * shipping date and whether installation is wanted.
 */
data class LimitBuyAddParameter(
    val fsCode: String? = "",
    val goodsAmount: String? = "",
    val goodsTypeCode: String? = "",
    val limitCode: String? = "",
    val goodsType: String? = "",
    val goodsReceiveCode: String? = "",
    val goodsMode: String? = "",
    val setGoodsList: List<SetGoodsParameter>? = null,
    val travelCardType: String? = "",
    val goodsShippingDate: String? = "",
    val hasInstall: Boolean? = false,
    val host: String? = "app"
)
