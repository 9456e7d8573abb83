package com.dorviria.mobile.domain.data.model.search

import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult
import kotlinx.parcelize.Parcelize

/**
 * 品牌旗艦Api模型
 */
@Parcelize
data class BrandFlagshipResult(
    var flagName: String = "",
    var flagSubName: String = "",
    var flagImgUrl: String = "",
    var action: ActionResult = ActionResult()
) : Parcelable
