/*
 * Holds a token-check response: the CommonResult status fields as mutable overrides, optional
 * ExtraInfo, and a user name that Gson reads from the JSON key cust_name.
 */
package com.dorviria.mobile.domain.data.model.system

import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName
/**
 * Parcelize writes only the constructor properties to a Parcel.
 */
@Parcelize
data class CheckToken(
    override var success: Boolean?,
    override var resultCode: String?,
    override var resultMessage: String?,
    override var resultException: String?,
    var extraInfo: ExtraInfo? = null,
    @field:SerializedName("cust_name")
    var userName: String? = null
) : CommonResult(), Parcelable
