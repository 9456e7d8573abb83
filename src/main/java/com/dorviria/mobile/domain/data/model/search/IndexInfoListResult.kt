/*
 * Carries one search index section: a name, a specialization type, two identifier strings and four
 * string lists. It also converts the section to and from a Parcel. writeToParcel writes the seven
 * properties in declaration order, and createFromParcel reads them back in that same order.
 * Reordering, adding or removing a property therefore needs the same change on both sides.
 */
package com.dorviria.mobile.domain.data.model.search

import android.os.Parcel
import android.os.Parcelable

data class IndexInfoListResult (
	var indexName : String? = "", //섹션명
	var indexSpecialType : String? =	"", //특수화 유형
	var indexContent : MutableList<String>? =	null, //치환용 변수
	var indexContentStr : MutableList<String>? = ArrayList(), //일반 그리드 추천 문구
	var indexContentCnt : MutableList<String>? =	null, //치환용 변수
	var indexNameNo : String? =	"", //섹션 no
	var indexContentNo : MutableList<String>? =	null //카테고리 no

) : Parcelable {

	override fun describeContents() = 0

	/**
	 * writeStringList records whether a list is null, so createStringArrayList can return null
	 * again for an absent list.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(indexName)
		writeString(indexSpecialType)
		writeStringList(indexContent)
		writeStringList(indexContentStr)
		writeStringList(indexContentCnt)
		writeString(indexNameNo)
		writeStringList(indexContentNo)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<IndexInfoListResult> = object : Parcelable.Creator<IndexInfoListResult> {
			override fun createFromParcel(source: Parcel): IndexInfoListResult {
				// The arguments must match the write order. Four of them are string lists, so a
				// swap would not fail and would silently exchange their contents.
				return IndexInfoListResult(
						source.readString(),
						source.readString(),
						source.createStringArrayList(),
						source.createStringArrayList(),
						source.createStringArrayList(),
						source.readString(),
						source.createStringArrayList()
				)
			}
			override fun newArray(size: Int): Array<IndexInfoListResult?> = arrayOfNulls(size)
		}
	}
}
