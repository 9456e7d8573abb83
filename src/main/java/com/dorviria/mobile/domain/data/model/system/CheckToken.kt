package com.dorviria.mobile.domain.data.model.system

import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult

import kotlinx.parcelize.Parcelize

import sh.c_2

@Parcelize
data class CheckToken(
    override var success: Boolean?,
    override var resultCode: String?,
    override var resultMessage: String?,
    override var resultException: String?,
    var extraInfo: ExtraInfo? = null,
    @field:c_2("cust_name")
    var userName: String? = null
) : CommonResult(), Parcelable
