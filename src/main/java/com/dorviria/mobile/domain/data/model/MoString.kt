/*
 * Wraps an optional string as a Parcelable value and flags it when it holds a character from the
 * private-use range. The flag is set once in init by scanning the characters. Equality, hashing
 * and parcelling all use only the wrapped string.
 */
package com.dorviria.mobile.domain.data.model

import android.os.Parcel
import android.os.Parcelable

data class MoString @JvmOverloads constructor(
    private val asString: String? = ""
) : Parcelable {
    /**
     * Only init sets this, and only to true; a later assignment isn't checked against the string.
     */
    var isMoWord: Boolean = false

    init {
        asString?.run {
            forEach {
                // The two ranges are contiguous and together cover 0xE000 through 0xF8FF; the scan
                // stops at the first match.
                if (it.code in 0xE000..0xF6B0 || it.code in 0xF6B1..0xF8FF) {
                    isMoWord = true
                    return@run
                }
            }
        }
    }

    /**
     * A null string prints as empty.
     */
    override fun toString(): String = asString ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoString) return false

        // The flag is ignored, so two instances wrapping equal strings are equal.
        if (asString != other.asString) return false

        return true
    }

    override fun hashCode(): Int = asString?.hashCode() ?: 0

    override fun describeContents(): Int = 0

    /**
     * Only the string is written; the flag is computed again by init when createFromParcel builds
     * the new instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(asString)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MoString> {
            override fun createFromParcel(parcel: Parcel) = MoString(parcel.readString())
            override fun newArray(size: Int): Array<MoString?> = arrayOfNulls(size)
        }
    }
}
