/*
 * Holds the filter, sort, paging and category settings for a goods query as mutable nullable
 * fields, and carries them between Android components through a Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the same fields in the same order, so any field that is added,
 * removed or moved must change in both. The nested GoodsParameterIndexInfoList keeps the same
 * pairing for its own four fields. clone gives a new parameter object whose fields point at the
 * same values as this one.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult

/**
 * Most string flags default to "N", curPage to "1" and imgType to "webp". brandSeriesList starts
 * as an empty list, while brandName, brandCode and indexInfoList start as null, and the parcel
 * code keeps that difference.
 */
open class GoodsDataParameter(
    var custNo: String? = "mobile",
    var cateCode: String? = "",
    var cateLevel: String? = "",
    var specialGoodsType: String? = "",
    var curPage: String? = "1",
    var cp: String? = "N",
    var NAM: String? = "N",
    var stockYN: String? = "N",
    var first: String? = "N",
    var prefere: String? = "N",
    var freeze: String? = "N",
    var superstore: String? = "N",
    var tvshop: String? = "N",
    var priceS: String? = "", // 最低價格
    var priceE: String? = "", // 最高價格
    var video: String? = "N",
    var cycle: String? = "N",
    var cod: String? = "N", // 是否需要商品是貨到付款商品
    var superstorePay: String? = "N",
    var searchType: String? = "",
    var sortType: String? = "",
    var specialSortType: String? = "",
    var isSpecialSortType: Boolean = false,
    var tempSpecialSortType: String? = "",
    var cateType: String? = "",
    var brandName: List<String>? = null,
    var brandCode: List<String>? = null,
    var brandSeriesList: List<BrandSeriesListResult>? = emptyList(),
    var imgType: String? = "webp",
    var indexInfoList: List<GoodsParameterIndexInfoList>? = null,
    var salesSort: String? = "",
    var recommendGroup: String? = "",
) : Parcelable,Cloneable {

    // getter
    val getCateCode: String
        get() = cateCode.orEmpty()
    /**
     * Like getCateCode and getCateType, this turns a null field into "" so callers always get a
     * non-null String.
     */
    val getCateLevel: String
        get() = cateLevel.orEmpty()
    val getCateType: String
        get() = cateType.orEmpty()

    /**
     * One index entry, parceled as two strings and then two string lists, in that fixed order.
     */
    data class GoodsParameterIndexInfoList(
        var indexName: String? = "",
        var indexSpecialType: String? = "",
        var indexContent: List<String>? = null,
        var indexContentNo: List<String>? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        // writeStringList stores a length of -1 for a null list, which createStringArrayList turns
        // back into null, so null and empty lists stay distinct after a round trip.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(indexName)
            writeString(indexSpecialType)
            writeStringList(indexContent)
            writeStringList(indexContentNo)
        }

        companion object CREATOR : Parcelable.Creator<GoodsParameterIndexInfoList> {
            override fun createFromParcel(parcel: Parcel): GoodsParameterIndexInfoList = with(parcel) {
                GoodsParameterIndexInfoList(
                    indexName = readString(),
                    indexSpecialType = readString(),
                    indexContent = createStringArrayList(),
                    indexContentNo = createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<GoodsParameterIndexInfoList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here is the wire format: createFromParcel reads in exactly this sequence,
     * and a mismatch shifts every later read onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(custNo)
        writeString(cateCode)
        writeString(cateLevel)
        writeString(specialGoodsType)
        writeString(curPage)
        writeString(cp)
        writeString(NAM)
        writeString(stockYN)
        writeString(first)
        writeString(prefere)
        writeString(freeze)
        writeString(superstore)
        writeString(tvshop)
        writeString(priceS)
        writeString(priceE)
        writeString(video)
        writeString(cycle)
        writeString(cod)
        writeString(superstorePay)
        writeString(searchType)
        writeString(sortType)
        writeString(specialSortType)
        // The Boolean is stored as 1 or 0 and read back as readInt() != 0.
        writeInt(if (isSpecialSortType == true) 1 else 0)
        writeString(tempSpecialSortType)
        writeString(cateType)
        writeStringList(brandName)
        writeStringList(brandCode)
        // Each object list is written as a presence int, 0 for null and 1 otherwise. A non-null
        // list then writes its size and each element's own writeToParcel output, so the default
        // empty list writes 1 then 0 and comes back as an empty ArrayList, not null.
        brandSeriesList?.let { writeInt(1); dest.writeInt(it.size); it.forEach { series -> series.writeToParcel(dest, flags) } } ?: writeInt(0)
        writeString(imgType)
        // Uses the same presence, size and elements layout as brandSeriesList, with each entry
        // written by GoodsParameterIndexInfoList.writeToParcel.
        indexInfoList?.let { writeInt(1); dest.writeInt(it.size); it.forEach { series -> series.writeToParcel(dest, flags) } } ?: writeInt(0)
        writeString(salesSort)
        writeString(recommendGroup)
    }

    /**
     * Builds a new object from the current field values by position. The lists are passed by
     * reference, so changing a list in place affects both objects, while reassigning a field on
     * one leaves the other unchanged; callers must cast the Any result.
     */
    public override fun clone(): Any {
        with(this) {
            return GoodsDataParameter(
                custNo,
                cateCode,
                cateLevel,
                specialGoodsType,
                curPage,
                cp,
                NAM,
                stockYN,
                first,
                prefere,
                freeze,
                superstore,
                tvshop,
                priceS,
                priceE,
                video,
                cycle,
                cod,
                superstorePay,
                searchType,
                sortType,
                specialSortType,
                isSpecialSortType,
                tempSpecialSortType,
                cateType,
                brandName,
                brandCode,
                brandSeriesList,
                imgType,
                indexInfoList,
                salesSort,
                recommendGroup
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<GoodsDataParameter> {
        override fun createFromParcel(parcel: Parcel): GoodsDataParameter = with(parcel) {
            // Each object list reads its presence int first: 0 gives null, otherwise the next int
            // is the count, and that many elements are read from the same parcel with the element
            // type's CREATOR.
            GoodsDataParameter(
                custNo = readString(),
                cateCode = readString(),
                cateLevel = readString(),
                specialGoodsType = readString(),
                curPage = readString(),
                cp = readString(),
                NAM = readString(),
                stockYN = readString(),
                first = readString(),
                prefere = readString(),
                freeze = readString(),
                superstore = readString(),
                tvshop = readString(),
                priceS = readString(),
                priceE = readString(),
                video = readString(),
                cycle = readString(),
                cod = readString(),
                superstorePay = readString(),
                searchType = readString(),
                sortType = readString(),
                specialSortType = readString(),
                isSpecialSortType = readInt() != 0,
                tempSpecialSortType = readString(),
                cateType = readString(),
                brandName = createStringArrayList(),
                brandCode = createStringArrayList(),
                brandSeriesList = if (readInt() == 0){null}else{ArrayList<BrandSeriesListResult>().apply { repeat(this@with.readInt()) { add(BrandSeriesListResult.CREATOR.createFromParcel(this@with)) } }},
                imgType = readString(),
                indexInfoList = if (readInt() == 0){null}else{ArrayList<GoodsParameterIndexInfoList>().apply { repeat(this@with.readInt()) {add(GoodsParameterIndexInfoList.CREATOR.createFromParcel(this@with))} } },
                salesSort = readString(),
                recommendGroup = readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsDataParameter?> = arrayOfNulls(size)
    }
}
