/*
 * Request parameters carrying a nullable page number that defaults to zero.
 */
package com.dorviria.mobile.domain.data.model.homepage

data class MainPageStreamingInfoParams (
        val curPage: Int? = 0
)
