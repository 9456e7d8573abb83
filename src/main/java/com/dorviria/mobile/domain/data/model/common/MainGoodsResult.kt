package com.dorviria.mobile.domain.data.model.common

import sh.c_2

/**
 * price is a String here, unlike PriceResult's Int fields.
 */
data class MainGoodsResult(@c_2("goodsCode") var code: String? = "",
                           var name: String? = "",
                           var subTitle: String? = "",
                           var price: String? = "",
                           var vodUrl: String? = "",
                           var picture: String? = "",
                           var tvBgColor: String? = "",
                           var tvPromoteText: String? = "")
