package com.dorviria.mobile.shoppingv2.android.makeup

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Mutable description of the shade choice of one goods: its rows are (entry, swatch drawable,
 * selected). The default color is the resource id R.color.white, not an ARGB value.
 */
data class MakeupSkuInfo(
    var goodsName: MoString = MoString(""),
    var skuIndex: Int = 0,
    var skuName: String = "無使用效果",
    var skuInfoList: List<Triple<MakeupEffectEntry, MutableState<Drawable?>, MutableState<Boolean>>> = emptyList(),
    var color: Int = R.color.white
)
