/*
 * Lets a book entry with a title, name, type, action and author list pass through Android Parcels.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them: title,
 * flagged name, type, flagged action, then a flag, a count and each author. CREATOR is what
 * Android calls to rebuild instances from a Parcel. Changing one side without the other shifts
 * every later read onto the wrong field.
 */
package com.dorviria.mobile.domain.data.model.carbook

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.MoString
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData

data class GoodsListBookData(
    var title: String? = "",
    var name: MoString? = MoString(),
    var type: String? = "",
    var action: ActionResult? = null,
    var authorInfo: List<GoodsInfoFormData.AuthorInfo>? = emptyList()
) : Parcelable {
    // Nullable parcelable fields are stored as a presence flag (0/1) followed by the value.
    constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else MoString.CREATOR.createFromParcel(source),
        source.readString(),
        if (source.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(source),
        if (source.readInt() == 0) null else {
            // The count written by writeToParcel sizes the list and drives that many reads; for
            // example 2 gives two AuthorInfo reads, and 0 gives an empty list, not null.
            val size = source.readInt()
            ArrayList<GoodsInfoFormData.AuthorInfo>(size).apply {
                repeat(size) {
                    add(GoodsInfoFormData.AuthorInfo.CREATOR.createFromParcel(source))
                }
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        // Copying the mutable property into a local lets the compiler smart-cast it, so the null
        // check covers the exact value that gets written.
        val name = name
        if (name == null) {
            writeInt(0)
        } else {
            writeInt(1)
            name.writeToParcel(this, flags)
        }
        writeString(type)
        val action = action
        if (action == null) {
            writeInt(0)
        } else {
            writeInt(1)
            action.writeToParcel(this, flags)
        }
        val authorInfo = authorInfo
        if (authorInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(authorInfo.size)
            authorInfo.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsListBookData> = object : Parcelable.Creator<GoodsListBookData> {
            override fun createFromParcel(source: Parcel): GoodsListBookData = GoodsListBookData(source)
            override fun newArray(size: Int): Array<GoodsListBookData?> = arrayOfNulls(size)
        }
    }
}
