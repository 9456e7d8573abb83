/*
 * Carries a payment search result (a result code and a list of bill items) and moves it through an
 * Android Parcel. writeToParcel writes the code, then a presence flag and the item count, then
 * each item's fields. Creator reads these values back in the same order, so the two sides must
 * change together. Each ResultData also carries a mutable selection flag, which is saved and
 * restored with the rest.
 */
package com.dorviria.mobile.domain.data.model.evledor.telfeepay

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.BaseResult

data class AlsaTraPaySearchResult(
    val tradeResultCode: String? = "",
    val rtnData: MutableList<ResultData>? = mutableListOf()
) : BaseResult(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tradeResultCode)
        // A present list writes 1 and then its size ahead of the items, so the reader knows how
        // many ResultData entries to read. An empty list writes 1 followed by 0.
        rtnData?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: let {
            // A null list writes a single 0 with no size, and the reader turns it back into null
            // rather than an empty list.
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AlsaTraPaySearchResult> {
        override fun createFromParcel(parcel: Parcel): AlsaTraPaySearchResult {
            return AlsaTraPaySearchResult(
                parcel.readString(),
                // A zero flag marks a null list; otherwise the size follows
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Reads the count written by writeToParcel and builds that many items with
                    // ResultData's creator, which must read exactly the fields its writeToParcel
                    // wrote.
                    val size = parcel.readInt()
                    mutableListOf<ResultData>().apply {
                        repeat(size) {
                            add(ResultData.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AlsaTraPaySearchResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlsaTraPaySearchResult> = Creator()
    }

    data class ResultData(
        val uuid: String? = "",
        val paymentTitle: String? = "",
        val paymentPrice: String? = "",
        val phoneNum: String? = "",
        val phoneNumHid: String? = "",
        val payExpDate: String? = "",
        val payExpDateFmt: String? = "",
        val billNo: String? = "",
        val billDate: String? = "",
        val billDateFmt: String? = "",
        var itemSelect: Boolean = false
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(uuid)
            parcel.writeString(paymentTitle)
            parcel.writeString(paymentPrice)
            parcel.writeString(phoneNum)
            parcel.writeString(phoneNumHid)
            parcel.writeString(payExpDate)
            parcel.writeString(payExpDateFmt)
            parcel.writeString(billNo)
            parcel.writeString(billDate)
            parcel.writeString(billDateFmt)
            // The boolean is stored as an int. The creator treats any non-zero value as true.
            parcel.writeInt(if (itemSelect) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ResultData> {
            override fun createFromParcel(parcel: Parcel): ResultData {
                // The argument order matches the write order in writeToParcel; reordering either
                // side shifts every later field.
                return ResultData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ResultData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResultData> = Creator()
        }
    }
}
