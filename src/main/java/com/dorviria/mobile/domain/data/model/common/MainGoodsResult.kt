/*
 * Gson model of a main goods item with price, media URLs and TV promotion styling; only code is
 * renamed, from goodsCode, and the other properties keep their own names.
 */
package com.dorviria.mobile.domain.data.model.common

import com.google.gson.annotations.SerializedName
data class MainGoodsResult(@SerializedName("goodsCode") var code: String? = "",
                           var name: String? = "",
                           var subTitle: String? = "",
                           var price: String? = "",
                           var vodUrl: String? = "",
                           var picture: String? = "",
                           var tvBgColor: String? = "",
                           var tvPromoteText: String? = "")
