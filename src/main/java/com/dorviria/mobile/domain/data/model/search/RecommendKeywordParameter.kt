/*
 * Request parameters for a keyword recommendation: a nullable size and a keyword. Both can be
 * passed through a Parcel, with a presence flag kept in front of the size.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable

data class RecommendKeywordParameter(
		var size: Int? = 0,
		var keyword: String? = ""
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// A null size writes only a 0. A set size writes 1 and then the value, so a size of 10
		// becomes 1, 10.
		if (size == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(size ?: 0)
		}
		writeString(keyword)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RecommendKeywordParameter> = object:Parcelable.Creator<RecommendKeywordParameter> {
			override fun createFromParcel(source: Parcel): RecommendKeywordParameter {
				return RecommendKeywordParameter(
						if (source.readInt() == 0) null else source.readInt(),
						source.readString()
				)
			}

			override fun newArray(size: Int): Array<RecommendKeywordParameter?> = arrayOfNulls(size)
		}
	}
}
