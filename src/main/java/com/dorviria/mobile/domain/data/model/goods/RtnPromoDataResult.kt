/*
 * Response wrapper carrying the CommonResult status fields plus a promotion payload of
 * MainInfoResult columns, with Parcel support generated by @Parcelize.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult
import kotlinx.parcelize.Parcelize

/**
 * Status overrides default to false and empty strings, but rtnData defaults to null, so callers
 * must null-check it before reading columnInfo.
 */
@Parcelize
data class RtnPromoDataResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var rtnData: RtnData? = null
) : CommonResult(), Parcelable {

    @Parcelize
    data class RtnData(
        var columnInfo: List<MainInfoResult>? = listOf()
    ) : Parcelable
}
