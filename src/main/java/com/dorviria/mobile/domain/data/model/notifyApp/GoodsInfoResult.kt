/*
 * A parcelable product summary with the name, code, price, image address and link.
 */
package com.dorviria.mobile.domain.data.model.notifyApp

import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.MoString
import kotlinx.parcelize.Parcelize

/**
 * The name defaults to an empty MoString, the other strings to empty and the price to zero, though
 * null is still accepted.
 */
@Parcelize
data class GoodsInfoResult(
        var name: MoString? = MoString() , // 商品簡稱
        var code: String? = "", // 品號
        var price: Int? = 0, // 售價
        var pic: String? = "", //商品小圖網址
        var link: String? = "" // 商品介面
): Parcelable
