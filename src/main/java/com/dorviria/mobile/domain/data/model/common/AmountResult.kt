/*
 * Holds the total, remaining and ordered quantities read from the JSON keys totalAmount,
 * remainingAmount and orderAmount, and moves them through an Android Parcel. Each nullable count
 * is written as a flag followed by its value, so null and zero stay distinct.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * [total] 總數
 * [remaining] 剩餘
 * [order] 已購數量
 */
data class AmountResult(
    @SerializedName("totalAmount")
    var total: Int? = 0,
    @SerializedName("remainingAmount")
    var remaining: Int? = 0,
    @SerializedName("orderAmount")
    var order: Int? = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AmountResult> = object :
            Parcelable.Creator<AmountResult> {
            override fun createFromParcel(parcel: Parcel): AmountResult {
                // Reads the three fields in the order writeToParcel writes them, so a count of 0
                // arrives as 1 then 0, while null arrives as a single 0.
                return AmountResult(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<AmountResult?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        total?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)

        remaining?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)

        order?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)
    }
}
