/*
 * Holds a predefined search category's name and goods count, both read by Gson as strings, and
 * parcels them as two nullable strings.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class VTPredefinedResult(
  @SerializedName("CATEGORY_NAME")
  var categoryName:String?=null,
  @SerializedName("GOODS_COUNT")
  var goodsCount:String?=null
):Parcelable{
    /**
     * Reads categoryName then goodsCount, the order writeToParcel writes them; a different order
     * would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(goodsCount)
    }

    /**
     * Returns 0 as no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VTPredefinedResult> {
            override fun createFromParcel(parcel: Parcel): VTPredefinedResult {
                return VTPredefinedResult(parcel)
            }

            override fun newArray(size: Int): Array<VTPredefinedResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
