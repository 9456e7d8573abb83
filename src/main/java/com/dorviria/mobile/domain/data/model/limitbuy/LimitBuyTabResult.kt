/*
 * Models the server reply that lists limit-buy tabs and writes it to a Parcel. It adds the
 * server's current time and the tab list to the shared result fields. Each nullable field is
 * written as a 0/1 presence int, followed by its value only when present. createFromParcel reads
 * back the same sequence: success, three strings, time, then tabs.
 */
package com.dorviria.mobile.domain.data.model.limitbuy

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * Gson fills tabsItemResult from the JSON key tabs.
 */
data class LimitBuyTabResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var serverCurrentTime: Long? = 0L,
    @SerializedName("tabs")
    val tabsItemResult: List<LimitBuyTabItemResult>? = emptyList()
) : CommonResult(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitBuyTabResult> {
            override fun createFromParcel(source: Parcel): LimitBuyTabResult {
                // For success, 1 then 1 gives true and 1 then 0 gives false. A lone 0 gives null,
                // and no second int is read.
                return LimitBuyTabResult(
                        if (source.readInt() == 0) null else source.readInt() != 0,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                        if (source.readInt() == 0) null
                        else Array(source.readInt()){ LimitBuyTabItemResult.CREATOR.createFromParcel(source) }.toMutableList()
                    )
            }

            override fun newArray(size: Int): Array<LimitBuyTabResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {_dest ->
            success?.let{
                _dest.writeInt(1)
                _dest.writeInt(if (it) 1 else 0)
            } ?: kotlin.run {
                _dest.writeInt(0)
            }
            _dest.writeString(resultCode)
            _dest.writeString(resultMessage)
            _dest.writeString(resultException)
            // A present time writes 1 followed by the long; null writes only 0.
            serverCurrentTime?.let{
                _dest.writeInt(1)
                _dest.writeLong(serverCurrentTime as Long)
            } ?: kotlin.run {
                _dest.writeInt(0)
            }
            // Each tab writes itself with LimitBuyTabItemResult.writeToParcel, so its nested
            // layout must match that class's Creator.
            tabsItemResult?.let{ _tabsItemResult ->
                _dest.writeInt(1)
                _dest.writeInt(_tabsItemResult.size)
                _tabsItemResult.forEach {
                    it.writeToParcel(_dest, flags)
                }
            } ?: kotlin.run {
                _dest.writeInt(0)
            }
        }
    }
}
