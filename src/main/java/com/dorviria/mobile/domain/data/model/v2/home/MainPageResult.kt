/*
 * Holds the home page response: the common success, code, message and exception fields plus three
 * lists and a layout string, passed between components through Parcels. writeToParcel writes every
 * field in constructor order, with each nullable list as a 0 marker, or as a 1 followed by its
 * size and each element's own parcel data. createFromParcel reads in exactly that order and lets
 * the PreMainInfoResult and MainInfoResult creators consume each element. getAdvImg reads the
 * first entry of the non-registered list.
 */
package com.dorviria.mobile.domain.data.model.v2.home

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.CommonResult
import com.dorviria.mobile.domain.data.model.goods.mainpage.PreMainInfoResult
import com.dorviria.mobile.domain.data.model.v2.MainInfoResult

/**
 * 首頁主要資料
 *
 * @param preMainInfoV2 首頁前置資訊清單 (V2)
 * @param mainInfo 首頁主要資訊
 * @param showRecommendGoodsLayout 是否顯示推薦清單
 * @param nonRegisteredPreMainInfo 非會員歡迎廣告頁資料
 */
data class MainPageResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var preMainInfoV2: List<PreMainInfoResult>? = null,
    var mainInfo: List<MainInfoResult>? = null,
    var showRecommendGoodsLayout: String? = null,
    var nonRegisteredPreMainInfo: List<PreMainInfoResult>? = null
) : CommonResult(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null success writes only 0, and true writes 1 then 1, so the reader knows whether
            // a second int follows.
            success?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(resultCode)
            writeString(resultMessage)
            writeString(resultException)

            // For example, a two-element list writes 1, 2 and then both elements. An empty list
            // writes 1, 0 and reads back as an empty list, not null.
            if (preMainInfoV2 != null) {
                writeInt(1)
                writeInt(preMainInfoV2!!.size)
                preMainInfoV2!!.forEach { it.writeToParcel(parcel, flags) }
            } else writeInt(0)

            if (mainInfo != null) {
                writeInt(1)
                writeInt(mainInfo!!.size)
                mainInfo!!.forEach { it.writeToParcel(parcel, flags) }
            } else writeInt(0)
            // This string sits between the mainInfo and nonRegisteredPreMainInfo blocks, and the
            // reader expects it at that exact position.
            writeString(showRecommendGoodsLayout)
            if (nonRegisteredPreMainInfo != null) {
                writeInt(1)
                writeInt(nonRegisteredPreMainInfo!!.size)
                nonRegisteredPreMainInfo!!.forEach { it.writeToParcel(parcel, flags) }
            } else writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MainPageResult> {
        override fun createFromParcel(parcel: Parcel): MainPageResult {
            with(parcel) {
                // The arguments are positional and follow the constructor's parameter order, which
                // is also the write order. Reordering either the parameters or the writes shifts
                // every later read.
                return MainPageResult(
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else {
                        // The size is read only after a marker of 1. Each creator call advances
                        // the parcel past one element before the next repeat.
                        readInt().let { size ->
                            ArrayList<PreMainInfoResult>(size).apply {
                                repeat(size) {
                                    this.add(
                                        PreMainInfoResult.CREATOR.createFromParcel(parcel)
                                    )
                                }
                            }
                        }
                    },
                    if (readInt() == 0) null else {
                        readInt().let { size ->
                            ArrayList<MainInfoResult>(size).apply {
                                repeat(size) { this.add(MainInfoResult.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    },
                    readString(),
                    if (readInt() == 0) null else {
                        // Decodes nonRegisteredPreMainInfo the same way as the first list, as the
                        // last item in the parcel.
                        readInt().let { size ->
                            ArrayList<PreMainInfoResult>(size).apply {
                                repeat(size) { this.add(PreMainInfoResult.CREATOR.createFromParcel(parcel)) }
                            }
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<MainPageResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns the advImg of the first nonRegisteredPreMainInfo entry. When the list is null or
     * empty, or any value along the chain is null, it returns an empty string.
     */
    val getAdvImg: String
        get() {
            return nonRegisteredPreMainInfo?.getOrNull(0)?.advImg ?: ""
        }
}
