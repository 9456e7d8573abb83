/*
 * Holds the search and filter state of a goods listing: keyword, category, brand, price range,
 * flag strings and hot-keyword filters. It can be passed between Android components as a
 * Parcelable, and only nam is renamed, to the JSON key "NAM", for Gson. writeToParcel writes the
 * fields in constructor order and CREATOR.createFromParcel reads them back by position in that
 * same order, so adding, removing or reordering a field means changing both methods together. Each
 * nullable list of GoodsParameterIndexInfoList is framed by a presence flag and a size ahead of
 * its items.
 */
package com.dorviria.mobile.domain.data.model.search.getshortshareurl

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter.GoodsParameterIndexInfoList
import com.google.gson.annotations.SerializedName
/**
 * Most strings default to "", but cateLevel and isBrandPage default to "-1" and searchType and
 * isSendCateType to "1". brandName and indexInfoList default to null, while brandCode and
 * hotKeywordsFilter default to empty lists, which changes the presence flag written for them.
 */
data class GetShortShareUrlData(

    var isCategoryPage: String? = "",

    var searchValue: String? = "",

    var cateCode: String? = "",

    val specialGoodsType: String = "",

    var cateLevel: String? = "-1",

    var isBrandPage: String? = "-1",

    var cp: String? = "",

    @SerializedName("NAM")
    var nam: String? = "",

    var prefere: String? = "",

    var stockYN: String? = "",

    var first: String? = "",

    var superstore: String? = "",

    var priceS: String? = "",

    var priceE: String? = "",

    var tvshop: String? = "",

    var freeze: String? = "",

    var searchType: String? = "1",

    var isFuzzy: String? = "",

    var isSendCateType: String? = "1",

    var cateType: String? = "",

    var brandName: List<String>? = null,

    var brandCode: List<String>? = arrayListOf(),

    var indexInfoList: List<GoodsParameterIndexInfoList>? = null,

    var url: String? = "",

    var hotKeywordsFilter: List<GoodsParameterIndexInfoList>? = listOf(),

    var hotKeyTitle: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GetShortShareUrlData> {
        override fun createFromParcel(parcel: Parcel): GetShortShareUrlData {
            // Arguments are positional, so each read must line up with the matching write. The
            // fourth read uses !! because specialGoodsType is non-null, and writeToParcel writes
            // it from a non-null property.
            return GetShortShareUrlData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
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
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else ArrayList<GoodsParameterIndexInfoList>().apply {
                    // The readInt in the enclosing condition is the presence flag, where 0
                    // restores null. After it, size says how many items to decode, so flag 1
                    // followed by size 2 reads two GoodsParameterIndexInfoList entries.
                    val size = parcel.readInt()
                    repeat(size) { add(GoodsParameterIndexInfoList.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<GoodsParameterIndexInfoList>().apply {
                    val size = parcel.readInt()
                    repeat(size) { add(GoodsParameterIndexInfoList.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<GetShortShareUrlData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because none of the written fields are special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isCategoryPage)
        parcel.writeString(searchValue)
        parcel.writeString(cateCode)
        parcel.writeString(specialGoodsType)
        parcel.writeString(cateLevel)
        parcel.writeString(isBrandPage)
        parcel.writeString(cp)
        parcel.writeString(nam)
        parcel.writeString(prefere)
        parcel.writeString(stockYN)
        parcel.writeString(first)
        parcel.writeString(superstore)
        parcel.writeString(priceS)
        parcel.writeString(priceE)
        parcel.writeString(tvshop)
        parcel.writeString(freeze)
        parcel.writeString(searchType)
        parcel.writeString(isFuzzy)
        parcel.writeString(isSendCateType)
        parcel.writeString(cateType)
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // null and empty lists stay distinct.
        parcel.writeStringList(brandName)
        parcel.writeStringList(brandCode)
        // A null list writes only 0. A three-item list writes 1, then 3, then the three items. An
        // empty list writes 1 and 0, so it comes back empty rather than null.
        if (indexInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(indexInfoList!!.size)
            indexInfoList!!.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        // url is written between the two framed lists because createFromParcel reads it at that
        // position.
        parcel.writeString(url)
        if (hotKeywordsFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotKeywordsFilter!!.size)
            hotKeywordsFilter!!.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(hotKeyTitle)
    }
}
