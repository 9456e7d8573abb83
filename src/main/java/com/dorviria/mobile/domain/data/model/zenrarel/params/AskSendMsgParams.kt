/*
 * Holds goods, order and customer fields plus a list of RecordList entries, offers a log form with
 * the message text hidden, and writes itself to and from a Parcel. Each RecordList writes and
 * reads its own fields inside this object's parcel stream, so both sides must keep the same field
 * order and the same null flag for the list.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.molog.IMoLogBody
import com.dorviria.mobile.domain.data.model.zenrarel.RecordList

data class AskSendMsgParams(
    var goodsCode: String? = null,

    var orderNumber: String? = null,

    var msgInfo: List<RecordList>? = null,

    var order_g_seq: String? = null,

    var order_d_seq: String? = null,

    var order_w_seq: String? = null,

    var custNo: String? = null,

    var entpCode: String? = null,

    var delyGbEntpCode: String? = null,

    ) : AskTokenCommonParams(), IMoLogBody, Parcelable {

    // Replaces the message text of each record so it is not written to the log
    private fun filterMsgInfo(list : List<RecordList>?) : List<RecordList> {
        // A null list and an empty list both log as an empty list, so the log cannot tell them
        // apart.
        if (list.isNullOrEmpty()) return emptyList()
        // copy leaves the original records untouched; only the logged copies get the placeholder
        // msgContent.
        return list.mapIndexed { _, recordList ->
            recordList.copy(
                msgContent = "此欄位不做記錄"
            )
        }
    }

    /**
     * The log text is toString() of a copy whose msgInfo is replaced.
     */
    override fun toCustomizedLog(): String {
        // A data class toString lists only primary-constructor properties, so the inherited token
        // does not appear in this text.
        return this.copy(msgInfo = filterMsgInfo(msgInfo)).toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsCode)
        parcel.writeString(orderNumber)
        // A 0/1 flag keeps null distinct from empty: two records write 1, 2 and then both record
        // bodies, while an empty list writes 1, 0 and reads back as empty.
        if (msgInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because msgInfo is a mutable property and cannot be smart-cast.
            parcel.writeInt(msgInfo!!.size)

            for (item in msgInfo!!) {
                item.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(order_g_seq)
        parcel.writeString(order_d_seq)
        parcel.writeString(order_w_seq)
        parcel.writeString(custNo)
        parcel.writeString(entpCode)
        parcel.writeString(delyGbEntpCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AskSendMsgParams> {
        override fun createFromParcel(parcel: Parcel): AskSendMsgParams {
            val goodsCode = parcel.readString()
            val orderNumber = parcel.readString()

            var msgInfoResult: ArrayList<RecordList>? = null
            if (parcel.readInt() != 0) {
                val msgInfoSize = parcel.readInt()
                // The size read first sets the list's capacity; each record read must consume
                // exactly what RecordList wrote.
                msgInfoResult = ArrayList(msgInfoSize)
                for (i in 0 until msgInfoSize) {
                    msgInfoResult.add(RecordList.CREATOR.createFromParcel(parcel))
                }
            }

            val order_g_seq = parcel.readString()
            val order_d_seq = parcel.readString()
            val order_w_seq = parcel.readString()
            val custNo = parcel.readString()
            val entpCode = parcel.readString()
            val delyGbEntpCode = parcel.readString()

            return AskSendMsgParams(
                goodsCode = goodsCode,
                orderNumber = orderNumber,
                msgInfo = msgInfoResult,
                order_g_seq = order_g_seq,
                order_d_seq = order_d_seq,
                order_w_seq = order_w_seq,
                custNo = custNo,
                entpCode = entpCode,
                delyGbEntpCode = delyGbEntpCode,
            )
        }

        override fun newArray(size: Int): Array<AskSendMsgParams?> {
            return arrayOfNulls(size)
        }
    }
}
