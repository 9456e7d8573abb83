/*
 * Describes a TV video product with code, picture, title and sale prices.
 */
package com.dorviria.mobile.domain.data.model.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TVVideoGood(
    val goodsCode: String? = "",
    val productPic: String? = "",
    val productTitle: String? = "",
    val salePrice: List<String>? = listOf()
) : Parcelable
