/*
 * Models a push-history response and lets it pass through Android Parcels: a result envelope with
 * success flag, code, message and exception text, plus a payload of three message lists and a
 * holder of per-list counts. Each level writes its fields in a fixed order in writeToParcel, and
 * its CREATOR reads them back in exactly that order. The outer result delegates to the payload,
 * which delegates to each list item and to the count holder. Nullable non-string values are framed
 * by an int presence marker, while strings rely on Parcel's own null handling, so any added or
 * reordered field must change writer and reader together.
 */
package com.dorviria.mobile.domain.data.model.user.pushhistory

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * Built with no arguments, this gives an envelope with success false, empty strings and an empty
 * payload rather than nulls.
 */
data class PushHistoryResult(
        override var success: Boolean? = false,
        override var resultCode: String? = "",
        override var resultMessage: String? = "",
        override var resultException: String? = "",
        var resultData: PushHistoryResultData? = PushHistoryResultData()
) : CommonResult(), Parcelable {

    /**
     * The payload of three lists of entries and one count holder; defaults are empty lists and a
     * holder whose counts are all "0".
     */
    data class PushHistoryResultData(
            var msgList1 : List<PushHistoryMstList>? = listOf(),
            var msgList2 : List<PushHistoryMstList>? = listOf(),
            var msgList3 : List<PushHistoryMstList>? = listOf(),
            var msgInfo : PushHistoryMsgInfo? = PushHistoryMsgInfo()

    ) : Parcelable {

        /**
         * One push-history entry of ten nullable strings, parcelled as ten consecutive strings
         * with no markers or sizes.
         */
        data class PushHistoryMstList(
                var message : String? = "",
                var title : String? = "",
                var msgId : String? = "",
                var pushTime : String? = "",
                var pushType : String? = "",
                var checkYn : String? = "",
                var platForm: String? = "",
                var pushData: String? = "",
                var multipleType: String? = "",
                var imgUrl: String? = ""
        ) : Parcelable {

            /**
             * The write order must match the positional constructor arguments read in
             * createFromParcel below; since every field is a String, swapping two lines would
             * silently move title into message with no error.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(message)
                parcel.writeString(title)
                parcel.writeString(msgId)
                parcel.writeString(pushTime)
                parcel.writeString(pushType)
                parcel.writeString(checkYn)
                parcel.writeString(platForm)
                parcel.writeString(pushData)
                parcel.writeString(multipleType)
                parcel.writeString(imgUrl)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PushHistoryMstList> {
                override fun createFromParcel(parcel: Parcel): PushHistoryMstList {
                    // Reads map by position onto message through imgUrl, and a null that was
                    // written comes back as null rather than the "" default.
                    return PushHistoryMstList(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PushHistoryMstList?> {
                    return arrayOfNulls(size)
                }
            }
        }


        /**
         * Counts are kept as strings, so no numeric parsing happens here; each defaults to "0".
         */
        data class PushHistoryMsgInfo(
                var msgNum1 : String? = "0",
                var unClickNum1 : String? = "0",
                var msgNum2 : String? = "0",
                var unClickNum2 : String? = "0",
                var msgNum3 : String? = "0",
                var unClickNum3 : String? = "0"
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(msgNum1)
                parcel.writeString(unClickNum1)
                parcel.writeString(msgNum2)
                parcel.writeString(unClickNum2)
                parcel.writeString(msgNum3)
                parcel.writeString(unClickNum3)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<PushHistoryMsgInfo> {
                /**
                 * Six reads in the same order as the six writes in writeToParcel above.
                 */
                override fun createFromParcel(parcel: Parcel): PushHistoryMsgInfo {
                    return PushHistoryMsgInfo(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PushHistoryMsgInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
            val msgList1 = msgList1
            if (msgList1 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Example: a two-item list writes 1, then 2, then twenty item strings; an empty
                // list writes 1, 0 and no items, and reads back as an empty list rather than null.
                parcel.writeInt(msgList1.size)
                for (item in msgList1) {
                    // Items are written inline with no marker of their own, so the reader must
                    // know how many to expect from the size written above.
                    item.writeToParcel(parcel, flags)
                }
            }
            val msgList2 = msgList2
            if (msgList2 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(msgList2.size)
                for (item in msgList2) {
                    item.writeToParcel(parcel, flags)
                }
            }
            val msgList3 = msgList3
            if (msgList3 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(msgList3.size)
                for (item in msgList3) {
                    item.writeToParcel(parcel, flags)
                }
            }
            val msgInfo = msgInfo
            if (msgInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The count holder follows its marker directly and occupies exactly six strings.
                msgInfo.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PushHistoryResultData> {
            override fun createFromParcel(parcel: Parcel): PushHistoryResultData {
                // Reading consumes the same sequence the writer produced: for each list a marker,
                // then size and items when present, then the info marker and info.
                val list1: ArrayList<PushHistoryMstList>?
                if (parcel.readInt() == 0) {
                    list1 = null
                } else {
                    val size = parcel.readInt()
                    // The size read from the parcel is used as the initial capacity, and exactly
                    // that many entries are then read.
                    list1 = ArrayList(size)
                    for (index in 0 until size) {
                        list1.add(PushHistoryMstList.CREATOR.createFromParcel(parcel))
                    }
                }
                val list2: ArrayList<PushHistoryMstList>?
                if (parcel.readInt() == 0) {
                    list2 = null
                } else {
                    val size = parcel.readInt()
                    list2 = ArrayList(size)
                    for (index in 0 until size) {
                        list2.add(PushHistoryMstList.CREATOR.createFromParcel(parcel))
                    }
                }
                val list3: ArrayList<PushHistoryMstList>?
                if (parcel.readInt() == 0) {
                    list3 = null
                } else {
                    val size = parcel.readInt()
                    list3 = ArrayList(size)
                    for (index in 0 until size) {
                        list3.add(PushHistoryMstList.CREATOR.createFromParcel(parcel))
                    }
                }
                // Any nonzero marker counts as present here, while the lists test for zero; both
                // agree on the 0 or 1 that writeToParcel emits.
                val info = if (parcel.readInt() != 0) PushHistoryMsgInfo.CREATOR.createFromParcel(parcel) else null
                return PushHistoryResultData(list1, list2, list3, info)
            }

            override fun newArray(size: Int): Array<PushHistoryResultData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy of the var property lets the null check smart-cast it.
        val success = success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Success takes two ints: true writes 1, 1; false writes 1, 0; null writes a single 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultMessage)
        // The three strings follow the success ints, and the reader takes them in this same order.
        parcel.writeString(resultException)
        val resultData = resultData
        if (resultData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The payload is appended last, after its marker, so it must also be read last.
            resultData.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because none of these objects writes file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushHistoryResult> {
        override fun createFromParcel(parcel: Parcel): PushHistoryResult {
            // Arguments are evaluated left to right, which matches the write order: marker and
            // success value, three strings, then the payload marker and payload.
            return PushHistoryResult(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) PushHistoryResultData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PushHistoryResult?> {
            return arrayOfNulls(size)
        }
    }
}
