package com.dorviria.mobile.domain.data.model.common

import sh.c_2

/**
 * Both the list and each of its entries may be null.
 */
data class HotMarketResult(@c_2("title") var title: String? = "",
                           @c_2("titleBgColor") var titleBgColor: String? = "",
                           @c_2("titleTextColor") var titleTextColor: String? = "",
                           @c_2("textFormInfo") var textFormInfo: List<TextFormInfo?>? = null)
