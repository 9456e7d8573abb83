/*
 * Groups four nullable strings, each defaulting to empty, without parceling support.
 */
package com.dorviria.mobile.domain.data.model.goods

data class FastDeliverySaleCounts(
    val rating: String? = "",
    val ratingTimes: String? = "",
    val saleCount: String? = "",
    val saleCountColor: String? = ""
)
