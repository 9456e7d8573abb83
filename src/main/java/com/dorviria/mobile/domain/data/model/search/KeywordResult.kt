/*
 * Holds one keyword entry: a type code, name, count text, an optional ActionResult and an hour
 * string. The entry can be written into a Parcel and restored. The nullable action sits behind an
 * int presence flag, and createFromParcel checks that flag before it delegates to
 * ActionResult.CREATOR.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult

data class KeywordResult(
        @JvmField var type: Int = -1,
        var name: String? = "",
        var count: String? = "",
        var action: ActionResult? = null,
        var hour: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(type)
        writeString(name)
        writeString(count)

        // 0 means no action follows. 1 is followed by the ActionResult's own fields. The reader
        // depends on this flag to know whether to consume those bytes.
        if (action == null) {
            writeInt(0)
        } else {
            writeInt(1)
            action?.writeToParcel(this, flags)
        }

        writeString(hour)
    }

    override fun describeContents() = 0

    /**
     * Because the companion object is named CREATOR, Kotlin emits the static CREATOR field that
     * Parcel requires.
     */
    companion object CREATOR : Parcelable.Creator<KeywordResult> {
        override fun createFromParcel(source: Parcel): KeywordResult {
            return KeywordResult(
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(source),
                    source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KeywordResult?> = arrayOfNulls(size)
    }
}
