/*
 * Models a parcelable brand-hall page response: the status fields overridden from CommonResult
 * plus an optional page payload that defaults to null.
 */
package com.dorviria.mobile.domain.data.model.brandsetpage

import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult

import kotlinx.parcelize.Parcelize

/** 品牌館頁面的回傳結果 */
@Parcelize
data class BrandSetPageResult(

        override var success: Boolean? = false,

        override var resultCode: String? = "",

        override var resultMessage: String? = "",

        override var resultException: String? = "",

        var data: BrandSetPageInfo? = null
) : CommonResult(), Parcelable {
    @Parcelize
    data class BrandSetPageInfo(
            var categoryArray: ArrayList<CategoryInfo>? = null,
            var pageTitle: String? = ""
    ) : Parcelable
}
