/*
 * Carries a tracked-goods list response (result status, track counts, an all-tracked flag, goods
 * entries and filter data) and lets it travel through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in exactly that order, so
 * the two must change together. The nullable success value and both lists are preceded by a 0/1
 * presence flag. Each list then carries a size followed by its elements, which are written by
 * their own writeToParcel and read back through their type's CREATOR. toCustomizedLog renders a
 * JSON-style summary string.
 */
package com.dorviria.mobile.domain.data.model.track

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult
import com.dorviria.mobile.domain.data.model.commonFilter.RespFilterData
import com.dorviria.mobile.domain.data.model.molog.IMoLogBody

data class TrackListResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var totalTrackCountWithBrand: Int = 0,
    var totalTrackCount: Int = 0,
    val totalFilteredTrackCount: Int = 0,
    var isTracktedAll: Boolean = false,
    var goodsTrackList: List<TrackListGoods>? = listOf(),
    var filterData: List<RespFilterData>? = listOf()
): CommonResult(), IMoLogBody, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A leading 0/1 flag marks whether the nullable value follows
            val successValue = success
            if(successValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A true success writes 1 then 1, false writes 1 then 0, and null writes only 0.
                writeInt(if(successValue) 1 else 0)
            }
            writeString(resultCode)
            writeString(resultMessage)
            writeString(resultException)
            writeInt(totalTrackCountWithBrand)
            writeInt(totalTrackCount)
            writeInt(totalFilteredTrackCount)
            // This Boolean is non-null, so it is written as a plain 1/0 with no presence flag.
            writeInt(if(isTracktedAll) 1 else 0)
            if(goodsTrackList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes before the elements so the reader knows how many to read; two
                // goods write 1, 2, then both entries.
                writeInt(goodsTrackList?.size ?: 0)
                goodsTrackList?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if(filterData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(filterData?.size ?: 0)
                filterData?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * Zero flags no special objects, such as file descriptors, in the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrackListResult> {
        override fun createFromParcel(parcel: Parcel): TrackListResult {
            // The flag is read first, and the value is read only when the flag is non-zero,
            // mirroring writeToParcel; any change in read order shifts every later field.
            val success = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val resultCode = parcel.readString()
            val resultMessage = parcel.readString()
            val resultException = parcel.readString()
            val totalTrackCountWithBrand = parcel.readInt()
            val totalTrackCount = parcel.readInt()
            val totalFilteredTrackCount = parcel.readInt()
            val isTracktedAll = parcel.readInt() != 0
            val goodsTrackList = if(parcel.readInt() == 0) {
                null
            } else {
                val goodsTrackListSize = parcel.readInt()
                // The list is preallocated to the exact count read just before its elements.
                ArrayList<TrackListGoods>(goodsTrackListSize).apply {
                    for(i in 0 until goodsTrackListSize) {
                        add(TrackListGoods.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val filterData = if(parcel.readInt() == 0) {
                null
            } else {
                val filterDataSize = parcel.readInt()
                ArrayList<RespFilterData>(filterDataSize).apply {
                    for(i in 0 until filterDataSize) {
                        add(RespFilterData.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Arguments are positional, so they must follow the constructor's parameter order.
            return TrackListResult(
                success,
                resultCode,
                resultMessage,
                resultException,
                totalTrackCountWithBrand,
                totalTrackCount,
                totalFilteredTrackCount,
                isTracktedAll,
                goodsTrackList,
                filterData
            )
        }

        /**
         * This lets the framework create typed arrays of this class when unparcelling.
         */
        override fun newArray(size: Int): Array<TrackListResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackListResult> = Creator()
    }

    /**
     * This writes only a subset of fields. A null success prints as bare null, and null strings
     * print as "null" inside quotes. A null goods list reports size 0.
     */
    override fun toCustomizedLog(): String {
        return "{" +
                "\"success\": ${success}," +
                "\"resultCode\": \"${resultCode}\"," +
                "\"resultMessage\": \"${resultMessage}\"," +
                "\"resultException\": \"${resultException}\"," +
                "\"totalTrackCount\": $totalTrackCount," +
                "\"goodsTrackListSize\": ${goodsTrackList.orEmpty().size}}"
    }
}
