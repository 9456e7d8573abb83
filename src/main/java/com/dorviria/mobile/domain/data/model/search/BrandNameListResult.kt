package com.dorviria.mobile.domain.data.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 品牌篩選列表Api模型
 */
@Parcelize
data class BrandNameListResult(
    var brandName: String = "",
    var brandCount: String = "",
    var brandNameStr: String = ""
) : Parcelable
