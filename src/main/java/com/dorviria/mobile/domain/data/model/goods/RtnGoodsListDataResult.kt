/*
 * Carries one goods-list response, made up of a promote banner and nine optional lists, and moves
 * it between Android components through a Parcel. writeToParcel writes every field in declaration
 * order. Each field is a presence int, 0 for null and 1 otherwise, and a present list is followed
 * by its element count and each element's own parcel data. CREATOR.createFromParcel reads that
 * same sequence back and passes the values as constructor arguments in the same order. A Parcel
 * holds no field names, so adding, removing or reordering a field on only one side shifts every
 * later read.
 */
package com.dorviria.mobile.domain.data.model.goods

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.dorviria.mobile.domain.data.model.search.BrandTrackFlagships
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.GroupFilterItem
import com.dorviria.mobile.domain.data.model.search.IndexInfoListResult

/**
 * Every field except filterListV2 defaults to null. An emptyList default goes through the parcel
 * as flag 1 and count 0, and it returns as an empty mutable list, not null.
 */
data class RtnGoodsListDataResult(
    var promoteBanner: PromoteBannerResult? = null,
    var top123: List<GoodsInfoListResult>? = null,
    var categoryCrumbs: List<CategoryCrumbsResult>? = null,
    var categoryList: List<CategoryCrumbsResult>? = null,
    var goodsInfoList: List<GoodsInfoListResult>? = null,
    var brandName: List<RtnGoodsListBrandName>? = null,
    val brandSeriesList: List<BrandSeriesListResult>? = null,
    var indexInfoList: List<IndexInfoListResult>? = null,
    val filterListV2: List<GroupFilterItem>? = emptyList(),
    var brandTrackFlagships: List<BrandTrackFlagships>? = null,
) : Parcelable {

    /**
     * One brand group of a title and three parallel string lists, packed with Parcel's string-list
     * helpers instead of the flag-and-count scheme used by the outer class.
     */
    data class RtnGoodsListBrandName(
        var brandTitle: String? = "",
        var brandName: List<String>? = null,
        var brandNameStr: List<String>? = null,
        var brandCount: List<String>? = null,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * writeStringList writes a null list as a -1 length, which createStringArrayList turns
         * back into null, so these fields need no separate presence flag.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(brandTitle)
            dest.writeStringList(brandName)
            dest.writeStringList(brandNameStr)
            dest.writeStringList(brandCount)
        }

        companion object CREATOR : Parcelable.Creator<RtnGoodsListBrandName> {
            /**
             * Arguments are read in the order writeToParcel writes them: the title, then
             * brandName, brandNameStr and brandCount.
             */
            override fun createFromParcel(parcel: Parcel) = RtnGoodsListBrandName(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
            )

            /**
             * Returns a typed array of the requested size with every slot null, as
             * Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<RtnGoodsListBrandName?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field writes a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A present banner writes its own data straight after flag 1, with no count, because
            // it is a single object and not a list.
            if (promoteBanner == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                promoteBanner?.writeToParcel(this, flags)
            }
            if (top123 == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // For example, a two-item top123 writes 1, then 2, then two GoodsInfoListResult
                // blocks.
                dest.writeInt(top123!!.size)
                top123?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (categoryCrumbs == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(categoryCrumbs!!.size)
                categoryCrumbs?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (categoryList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(categoryList!!.size)
                categoryList?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (goodsInfoList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(goodsInfoList!!.size)
                goodsInfoList?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (brandName == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(brandName!!.size)
                brandName?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (brandSeriesList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // brandSeriesList is a val, so the null check smart-casts it and no !! is needed,
                // unlike the var lists.
                dest.writeInt(brandSeriesList.size)
                brandSeriesList.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (indexInfoList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(indexInfoList!!.size)
                indexInfoList?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            // A filterListV2 passed explicitly as null writes 0 here and reads back as null, not
            // as the emptyList default.
            if (filterListV2 == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(filterListV2.size)
                filterListV2.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (brandTrackFlagships == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(brandTrackFlagships!!.size)
                brandTrackFlagships?.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RtnGoodsListDataResult> {
        /**
         * Each argument consumes exactly the bytes its field wrote, so the argument order must
         * match the write order above.
         */
        override fun createFromParcel(parcel: Parcel): RtnGoodsListDataResult = RtnGoodsListDataResult(
            if (parcel.readInt() == 0) null else PromoteBannerResult.CREATOR.createFromParcel(parcel),
            parcel.run {
                if (readInt() == 0) null else mutableListOf<GoodsInfoListResult>().apply {
                    // The range end is evaluated once, so the count is read before the first
                    // element. For a written 1, 3 this reads the flag, then the count 3, then
                    // three elements.
                    for (i in 0 until readInt()) {
                        // parcelableCreator from kotlinx.parcelize supplies the creator for
                        // GoodsInfoListResult instead of naming its CREATOR field.
                        add(parcelableCreator<GoodsInfoListResult>().createFromParcel(parcel))
                    }
                }
            },
            parcel.run {
                // categoryCrumbs and categoryList share the element type CategoryCrumbsResult, so
                // only their position in the stream tells them apart.
                if (readInt() == 0) null else mutableListOf<CategoryCrumbsResult>().apply {
                    for (i in 0 until readInt()) {
                        add(CategoryCrumbsResult.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.run {
                // This second CategoryCrumbsResult block fills categoryList.
                if (readInt() == 0) null else mutableListOf<CategoryCrumbsResult>().apply {
                    for (i in 0 until readInt()) {
                        add(CategoryCrumbsResult.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.run {
                // goodsInfoList is read with the same creator as top123, and it sits in the fifth
                // position.
                if (readInt() == 0) null else mutableListOf<GoodsInfoListResult>().apply {
                    for (i in 0 until readInt()) {
                        add(parcelableCreator<GoodsInfoListResult>().createFromParcel(parcel))
                    }
                }
            },
            parcel.run {
                // Brand groups are read through the nested CREATOR, which consumes one title and
                // three string lists for each group.
                if (readInt() == 0) null else mutableListOf<RtnGoodsListBrandName>().apply {
                    for (i in 0 until readInt()) {
                        add(RtnGoodsListBrandName.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.run {
                // This block reads brandSeriesList.
                if (readInt() == 0) {
                    null
                } else {
                    mutableListOf<BrandSeriesListResult>().apply {
                        for (i in 0 until readInt())
                            add(BrandSeriesListResult.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.run {
                // This block reads indexInfoList.
                if (readInt() == 0) null else mutableListOf<IndexInfoListResult>().apply {
                    for (i in 0 until readInt()) {
                        add(IndexInfoListResult.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.run {
                // A written 0 here produces null, so the emptyList default of filterListV2 applies
                // only when the constructor is called without this argument.
                if (readInt() == 0) {
                    null
                } else {
                    mutableListOf<GroupFilterItem>().apply {
                        for (i in 0 until readInt()) {
                            add(GroupFilterItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            parcel.run {
                // brandTrackFlagships is the last field written, so it must stay the last argument
                // read.
                if (readInt() == 0) {
                    null
                } else {
                    mutableListOf<BrandTrackFlagships>().apply {
                        for (i in 0 until readInt()) {
                            add(BrandTrackFlagships.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
        )

        /**
         * Returns a typed array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RtnGoodsListDataResult?> = arrayOfNulls(size)
    }
}
