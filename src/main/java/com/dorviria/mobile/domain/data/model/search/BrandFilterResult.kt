package com.dorviria.mobile.domain.data.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 品牌精選模型
 */
@Parcelize
data class BrandFilterResult(
    var brandTitle: String = "",
    var brandName: MutableList<String>? = null,
    var brandNameStr: MutableList<String>? = mutableListOf(),
    var brandNo: MutableList<String>? = null
) : Parcelable
