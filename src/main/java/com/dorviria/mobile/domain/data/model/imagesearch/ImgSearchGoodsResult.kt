/*
 * Holds an image-search response, made of the shared result fields plus an optional goods list,
 * and parcels it by hand. writeToParcel and Creator.createFromParcel must handle the same fields
 * in the same order, because a Parcel stores no field names. The nullable Boolean and the nullable
 * list each get a leading presence int, so null survives the round trip. Each list element uses
 * GoodsInfoListResult's own parcel code.
 */
package com.dorviria.mobile.domain.data.model.imagesearch

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.common.CommonResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult

data class ImgSearchGoodsResult(override var success: Boolean? = false,
                                override var resultCode: String? = "",
                                override var resultMessage: String? = "",
                                override var resultException: String? = "",
                                val hotSaleGoodsInfo: List<GoodsInfoListResult>? = listOf()) : CommonResult(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // True writes 1 then 1, false writes 1 then 0, and null writes only 0.
            when(success) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (success == true) 1 else 0)
                }
            }
            writeString(resultCode)
            writeString(resultMessage)
            writeString(resultException)
            // A two-item list writes 1, then 2, then each item; an empty list writes 1, 0 and
            // reads back as empty rather than null.
            when(hotSaleGoodsInfo) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(hotSaleGoodsInfo.size)
                    hotSaleGoodsInfo.forEach { it.writeToParcel(this, flags) }
                }
            }
        }
    }

    class Creator : Parcelable.Creator<ImgSearchGoodsResult> {
        override fun createFromParcel(parcel: Parcel): ImgSearchGoodsResult = parcel.run {
            // A leading 0 means null; any other value means a second int follows, read as the
            // Boolean.
            val success = when(readInt()) {
                0 -> null
                else -> readInt() != 0
            }
            val resultCode = readString()
            val resultMessage = readString()
            val resultException = readString()
            val hotSaleGoodsInfo = when(readInt()) {
                0 -> null
                else -> arrayListOf<GoodsInfoListResult>().apply {
                    val size = readInt()
                    for (i in 0 until size) {
                        // Elements are read with the parcelize creator, so each element's
                        // writeToParcel must produce that same layout.
                        add(parcelableCreator<GoodsInfoListResult>().createFromParcel(parcel))
                    }
                }
            }
            // The arguments follow the constructor's parameter order.
            ImgSearchGoodsResult(success, resultCode, resultMessage, resultException, hotSaleGoodsInfo)
        }

        override fun newArray(size: Int): Array<ImgSearchGoodsResult?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which Android needs in order to find the
         * creator by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImgSearchGoodsResult> = Creator()
    }
}
