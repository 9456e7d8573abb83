package com.dorviria.mobile.shoppingv2.android.makeup

import com.renvivel.perfectlib.PerfectEffect
import com.renvivel.perfectlib.SkuInfo

/** One row of a goods' shade list: the SDK's SKU, its name, its makeup code and its effect. */
data class MakeupEffectEntry(
    val skuInfo: SkuInfo? = SkuInfo.NULL,
    val skuName: String? = "無使用效果",
    val description: String? = "",
    val effect: PerfectEffect? = null
)
