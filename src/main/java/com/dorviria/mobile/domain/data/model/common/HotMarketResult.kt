/*
 * Gson model for a titled block with its background and text colors, plus a list of TextFormInfo
 * entries where the list or any entry may be null.
 */
package com.dorviria.mobile.domain.data.model.common

import com.google.gson.annotations.SerializedName
data class HotMarketResult(@SerializedName("title") var title: String? = "",
                           @SerializedName("titleBgColor") var titleBgColor: String? = "",
                           @SerializedName("titleTextColor") var titleTextColor: String? = "",
                           @SerializedName("textFormInfo") var textFormInfo: List<TextFormInfo?>? = null)
