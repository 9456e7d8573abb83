/*
 * A recommendation response that adds an optional list of KeywordResult entries to the
 * CommonResult status fields. The write order is: success as a presence flag plus 1 or 0, then the
 * three strings, then the list as a presence flag, its size and each entry's own encoding back to
 * back. createFromParcel reads in exactly that order, so the layout of KeywordResult affects this
 * format too.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class RecommendKeywordResult(
		override var success: Boolean? = false,
		override var resultCode: String? = "",
		override var resultMessage: String? = "",
		override var resultException: String? = "",
		var keyword: List<KeywordResult>? = null
) : CommonResult(), Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
		if (success == null) {
			writeInt(0)
		} else {
			writeInt(1)
			// Here success is known to be non-null, so true writes 1 and false writes 0. For
			// example, false gives the sequence 1, 0.
			if (success ?: true) writeInt(1) else writeInt(0)
		}
		writeString(resultCode)
		writeString(resultMessage)
		writeString(resultException)

		if (keyword == null) {
			writeInt(0)
		} else {
			writeInt(1)
			val componentList = keyword
			// The size is written before the entries so the reader knows how many KeywordResult
			// blocks to consume. Two keywords give 1, 2, block, block.
			writeInt(keyword?.size ?: 0)
			componentList?.forEach {
				it.writeToParcel(this, flags)
			}
		}
	}

	override fun describeContents() = 0

	/**
	 * The companion is named CREATOR so that it becomes the static field Parcel expects.
	 */
	companion object CREATOR : Parcelable.Creator<RecommendKeywordResult> {
		override fun createFromParcel(source: Parcel): RecommendKeywordResult {
			var success: Boolean?
			if (source.readInt() == 0) {
				success = null
			} else {
				success = source.readInt() != 0
			}

			var resultCode: String? = source.readString()
			var resultMessage: String? = source.readString()
			var resultException: String? = source.readString()
			var keyword: ArrayList<KeywordResult>? = null
			// Entries carry no length prefix. Each createFromParcel call must consume exactly what
			// the matching writeToParcel wrote, or every later read is shifted.
			if (source.readInt() != 0) {
				val listSize = source.readInt()
				// The capacity is set to the known size, so the list does not grow while it is
				// filled.
				keyword = ArrayList<KeywordResult>(listSize)
				repeat(listSize) {
					val keywordResult = KeywordResult.CREATOR.createFromParcel(source)
					keyword.add(keywordResult)
				}
			}
			return RecommendKeywordResult(success, resultCode, resultMessage, resultException, keyword)
		}

		override fun newArray(size: Int): Array<RecommendKeywordResult?> = arrayOfNulls(size)
	}
}
