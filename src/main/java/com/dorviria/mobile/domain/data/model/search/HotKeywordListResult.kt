/*
 * Parcelable response carrying the CommonResult status fields plus an optional list of
 * KeywordResult entries. writeToParcel writes the nullable success flag as a presence int followed
 * by 1 or 0, then the three strings. It then writes the keyword list as a presence int, its size
 * and each entry's own parcel form. Creator.createFromParcel reads in that same order and rebuilds
 * entries through KeywordResult.CREATOR, so the two methods must change together.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class HotKeywordListResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var keyword: List<KeywordResult>? = null
) : CommonResult(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            success.let {
                if (it != null) {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                } else {
                    writeInt(0)
                }
            }
            writeString(resultCode)
            writeString(resultMessage)
            writeString(resultException)
            // For a list of two keywords the stream holds 1, 2 and then the two entries in order.
            // An empty list gives 1, 0 and is read back as an empty list, not null.
            keyword.let { list ->
                if (list != null) {
                    writeInt(1)
                    writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                } else {
                    writeInt(0)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<HotKeywordListResult> {
        override fun createFromParcel(parcel: Parcel): HotKeywordListResult {
            // Kotlin evaluates these arguments left to right, which keeps each read aligned with
            // the order writeToParcel used.
            return HotKeywordListResult(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null
                    else parcel.readInt().let { size ->
                        val keywordListResultList = arrayListOf<KeywordResult>()
                        repeat(size) {
                            keywordListResultList.add(KeywordResult.CREATOR.createFromParcel(parcel))
                        }
                        keywordListResultList
                    }
                })
        }

        override fun newArray(size: Int): Array<HotKeywordListResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotKeywordListResult> = Creator()
    }
}
