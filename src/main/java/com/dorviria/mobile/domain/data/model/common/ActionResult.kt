/*
 * Holds a click action decoded from JSON by Gson, with the actionType, actionValue and useDefault
 * keys mapped onto type, value and isUseDefault, and carries it through an Android Parcel.
 * writeToParcel and the private Parcel constructor must stay in lockstep. Each field is written
 * and read in declaration order, nullable fields sit behind a presence flag, and lists are stored
 * as a count followed by their elements. Nested ExtraDataResult and ExtraValueResult entries are
 * written by their own writeToParcel and read back through their CREATOR.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 點擊事件object
 * [type]  click event type
 * [isUseDefault] click event use default
 * [endDate] click event end date
 * [streamingSnapshot] streaming snapshot
 */
data class ActionResult(
    @SerializedName("actionType")
    var type: Int? = -1,
    @SerializedName("actionValue")
    var value: String? = "",
    @SerializedName("useDefault")
    var isUseDefault: Boolean? = true,
    var extraData: List<ExtraDataResult>? = arrayListOf(),
    var extraValue: ExtraValueResult? = null,
    var toolbarTitle: String? = "",
    var endDate: Long? = 0L,
    var streamingSnapshot: List<Byte>? = null
) : Parcelable {

    // Every nullable value is preceded by an int flag: 0 for null, 1 for present
    private constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else {
            // The element count follows the presence flag, so a two-entry list is written as 1, 2
            // and then both entries, and is rebuilt with the same capacity and order.
            val size = source.readInt()
            ArrayList<ExtraDataResult>(size).apply {
                repeat(size) {
                    add(ExtraDataResult.CREATOR.createFromParcel(source))
                }
            }
        },
        if (source.readInt() == 0) null else ExtraValueResult.CREATOR.createFromParcel(source),
        source.readString(),
        if (source.readInt() == 0) null else source.readLong(),
        if (source.readInt() == 0) null else {
            // Bytes are stored after their count with one writeByte call each, matching the loop
            // at the end of writeToParcel.
            val size = source.readInt()
            ArrayList<Byte>(size).apply {
                repeat(size) {
                    add(source.readByte())
                }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        type?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        // Strings carry no flag of their own, because writeString and readString already
        // round-trip null.
        writeString(value)
        isUseDefault?.let {
            writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, and any nonzero value
            // is read back as true.
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
        extraData?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { data ->
                data.writeToParcel(this, flags)
            }
        } ?: writeInt(0)
        extraValue?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        writeString(toolbarTitle)
        endDate?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        streamingSnapshot?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { data ->
                writeByte(data)
            }
        } ?: writeInt(0)
    }

    override fun toString(): String = """
            ActionResult(
                type=$type,
                value=$value,
                isUseDefault=$isUseDefault,
                extraData=$extraData,
                extraValue=$extraValue,
                toolbarTitle=$toolbarTitle,
                endDate=$endDate)       
        """.trimIndent()

    companion object {
        // This is one shared default instance, and since every property is var, any change made to
        // it is seen by every caller that uses EMPTY.
        val EMPTY = ActionResult()

        @JvmField
        val CREATOR: Parcelable.Creator<ActionResult> = object : Parcelable.Creator<ActionResult> {
            override fun createFromParcel(source: Parcel): ActionResult = ActionResult(source)
            override fun newArray(size: Int): Array<ActionResult?> = arrayOfNulls(size)
        }
    }
}
