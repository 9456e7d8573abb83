/*
 * Defines a chat message record that carries text, order and goods details, an optional link
 * preview (OgInfo), a block flag and a send status, and makes it Parcelable by hand. writeToParcel
 * writes every field in a fixed order, and the Parcel constructor reads them back in that same
 * order. A nested OgInfo is preceded by an int presence marker. Both sides must change together,
 * or every later field is read into the wrong property.
 */
package com.dorviria.mobile.domain.data.model.zenrarel

import android.os.Parcel
import android.os.Parcelable

data class RecordList(
    var msgType: String? = null,
    var msgContent: String? = null,
    var msgTime: String? = null,
    var lastRecordID: String? = null,
    var goodsImg: String? = null,
    var goodsName: String? = null,
    var orderNumber: String? = null,
    var order_g_seq: String? = null,
    var order_d_seq: String? = null,
    var order_w_seq: String? = null,
    var deliveryStatus: String? = null,
    var goodsCode:String? = null,
    var saleString: String?=null,
    var goodsPrice: String? = null,
    var firstMsg :String?= null,
    var msgDate :String?= null,
    var orderGoodsPrice: String? = null,
    var ogInfo : OgInfo? = null ,
    var isBlockMessage: Boolean = false,
    var msgStatus: MsgStatus = MsgStatus.NONE,
    var imgUri: String? = "",
    var clientMsgUUID: String? = ""
) : Parcelable {
    /**
     * Reads positionally: seventeen strings, then the OgInfo marker and body, the block flag, the
     * status name, imgUri and clientMsgUUID. The MsgStatus.valueOf call throws if the stored
     * string is null or not a constant name.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else OgInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { it != 0 },
        MsgStatus.valueOf(parcel.readString()!!),
         parcel.readString(),
        parcel.readString()

    ) {

    }


    /**
     * Parcelled by constant name, so renaming a constant makes valueOf fail on any parcel written
     * with the old name.
     */
    enum class MsgStatus {
        NONE, SENDING, FAILED, RESEND
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        out.writeString(msgType)
        out.writeString(msgContent)
        out.writeString(msgTime)
        out.writeString(lastRecordID)
        out.writeString(goodsImg)
        out.writeString(goodsName)
        out.writeString(orderNumber)
        out.writeString(order_g_seq)
        out.writeString(order_d_seq)
        out.writeString(order_w_seq)
        out.writeString(deliveryStatus)
        out.writeString(goodsCode)
        out.writeString(saleString)
        out.writeString(goodsPrice)
        out.writeString(firstMsg)
        out.writeString(msgDate)
        out.writeString(orderGoodsPrice)
        // A 0 marker means null and nothing follows. A 1 marker means OgInfo's four strings
        // follow, matching the constructor's readInt check.
        if (this@RecordList.ogInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            this@RecordList.ogInfo!!.writeToParcel(this, flags)
        }
        // Stored as 1 or 0, and the constructor reads any non-zero value as true.
        out.writeInt(if (isBlockMessage) 1 else 0)
        out.writeString(msgStatus.name)
        out.writeString(imgUri)
        out.writeString(clientMsgUUID)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class OgInfo(
        val image : String? = "" ,
        val title : String? = "" ,
        val description : String? = "" ,
        val price : String? = ""):Parcelable{
        /**
         * Gives an empty string in place of a null description, so callers always receive a
         * non-null String.
         */
        fun getGetDescription():String {
            return description ?: ""
        }

        fun getGetPrice():String {
            return price ?: ""
        }

        fun getGetTitle():String {
            return title ?: ""
        }

        /**
         * Writes image, title, description and price in that order, which Creator.createFromParcel
         * reads back positionally.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            out.writeString(image)
            out.writeString(title)
            out.writeString(description)
            out.writeString(price)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<OgInfo> {
            override fun createFromParcel(parcel: Parcel) = OgInfo(
                 parcel.readString(), parcel.readString(),parcel.readString() , parcel.readString()
            )

            override fun newArray(size: Int): Array<OgInfo?> {
                return arrayOfNulls(size)
            }
        }
        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<OgInfo> = Creator()
        }

    }

    class Creator : Parcelable.Creator<RecordList> {
        /**
         * Delegates to the Parcel constructor, so read order is defined in one place.
         */
        override fun createFromParcel(`in`: Parcel): RecordList {
            return RecordList(
                `in`
            )
        }

        override fun newArray(size: Int): Array<RecordList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Exposed as a static field so Parcel can find the creator for RecordList.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RecordList> = Creator()
    }

}
