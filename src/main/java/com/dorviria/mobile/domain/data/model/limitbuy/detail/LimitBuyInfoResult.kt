/*
 * Holds the detail result for one limited-purchase item. Gson fills it from JSON, and a
 * hand-written Parcelable lets it pass between Android components. writeToParcel writes every
 * field in constructor order. Each nullable Int, Boolean or object is written after an int
 * presence marker, and each list also carries its size. CREATOR.createFromParcel reads the same
 * sequence back and passes it positionally to the constructor, so both methods and the constructor
 * must change together. The nested MoCardContentArrayResult is the element type of one of the
 * lists. Three getters collapse nullable flags to plain booleans.
 */
package com.dorviria.mobile.domain.data.model.limitbuy.detail

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.AmountResult
import com.dorviria.mobile.domain.data.model.common.GiftResult
import com.dorviria.mobile.domain.data.model.common.SetGoodsResult
import com.dorviria.mobile.domain.data.model.common.TravelCardResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData.FilterGoodsName
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData.GoodsInfoItemInfo
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.MoFunInfo
import com.dorviria.mobile.domain.data.model.limitbuy.LimitGoodsResult
import java.util.Date
import com.google.gson.annotations.SerializedName
/**
 * Constructor parameter order matters beyond JSON mapping, because createFromParcel builds the
 * object positionally. Inserting or reordering a field means matching changes in writeToParcel and
 * in the creator.
 */
data class LimitBuyInfoResult(
    var fsCode: String? = "",
    var purchaseNum: Int? = 0,
    var goodsPaymentDescription: String? = "",
    var goods: LimitGoodsResult? = null,
    var amount: AmountResult? = null,
    //主要商品搭配商品
    var setGoods: List<SetGoodsResult>? = null,
    //贈品
    var gift: List<GiftResult>? = null,
    //旅行卡
    var travelCard: TravelCardResult? = null,
    @SerializedName("fsShowStartDate")
    var startDate: Date? = null,
    @SerializedName("fsShowEndDate")
    var endDate: Date? = null,
    var fsDiscount: Int? = 0,
    var fsType: Int? = 0,
    var fsSpec: String? = "",
    var fsCharacter: String? = "",
    var fsMomoCardContentArray: List<MoCardContentArrayResult>? = null,
    var fsMomoCardAction: ActionResult? = null,
    var goodsMode: String? = "",
    var goodsReceiveCode: String? = "",
    var showTitle: Boolean? = false,
    var showGift: Boolean? = false,
    var goodsGiftInfo: GoodsInfoItemInfo? = null,
    var cyleTorInfo: GoodsInfoItemInfo? = null,
    var moFunInfo: MoFunInfo? = MoFunInfo(),
    var canCyleTor: Boolean? = false,
    var canTotalSalesInfo: Boolean? = false,
    var canGoodsComment: Boolean? = false,
    val imgLongTagUrl: String? = "",
    val imgBottomTagUrl: String? = "",
    var filterGoodsName: FilterGoodsName? = null
) : Parcelable {

    /**
     * True only when canGoodsComment is exactly true; null and false both give false.
     */
    val getCanGoodsComment: Boolean
        get() = canGoodsComment == true

    /**
     * Same null-to-false rule, applied to canCyleTor.
     */
    val getCanCyleTor: Boolean
        get() = canCyleTor == true

    /**
     * Same null-to-false rule, applied to canTotalSalesInfo.
     */
    val getCanTotalSalesInfo: Boolean
        get() = canTotalSalesInfo == true

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go straight to writeString, which accepts null. Every other nullable value is
     * preceded by a 1 (present) or 0 (absent) marker, so the reader knows whether a payload
     * follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fsCode)
        // Example: purchaseNum null writes the single int 0, while purchaseNum 5 writes 1 then 5.
        if (purchaseNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(purchaseNum!!)
        }
        parcel.writeString(goodsPaymentDescription)
        // Nested objects write their own fields inline after the marker. Their layouts must stay
        // consistent with their own creators, or every later read shifts.
        if (goods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goods!!.writeToParcel(parcel, flags)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amount!!.writeToParcel(parcel, flags)
        }
        // A list writes the marker, its size, then each element. An empty list writes 1 and 0 and
        // reads back as an empty list, not null.
        if (setGoods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(setGoods!!.size)
            setGoods!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (gift == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gift!!.size)
            gift!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (travelCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            travelCard!!.writeToParcel(parcel, flags)
        }
        // Dates go through Java serialization, and a null Date is written and read back as null
        // without a separate marker.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        if (fsDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fsDiscount!!)
        }
        if (fsType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fsType!!)
        }
        parcel.writeString(fsSpec)
        parcel.writeString(fsCharacter)
        // Same marker, size and elements layout as setGoods, using the nested element type.
        if (fsMomoCardContentArray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fsMomoCardContentArray!!.size)
            fsMomoCardContentArray!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (fsMomoCardAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fsMomoCardAction!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(goodsMode)
        parcel.writeString(goodsReceiveCode)

        // A Boolean takes two ints: the marker, then 1 or 0. Null gives just 0, false gives 1,0
        // and true gives 1,1.
        if (showTitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showTitle == true) 1 else 0)
        }
        if (showGift == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showGift == true) 1 else 0)
        }

        // goodsGiftInfo is written before cyleTorInfo, and the creator reads the two in that
        // order. Both share one type, so a swap would not fail loudly.
        if (goodsGiftInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goodsGiftInfo!!.writeToParcel(parcel, flags)
        }
        if (cyleTorInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cyleTorInfo!!.writeToParcel(parcel, flags)
        }

        // moFunInfo defaults to a new MoFunInfo but is a var, so the null branch still applies
        // after reassignment.
        if (moFunInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            moFunInfo!!.writeToParcel(parcel, flags)
        }
        if (canCyleTor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canCyleTor == true) 1 else 0)
        }
        if (canTotalSalesInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canTotalSalesInfo == true) 1 else 0)
        }
        if (canGoodsComment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canGoodsComment == true) 1 else 0)
        }
        // These two image tag strings are the only vals in the class, yet they are still parceled
        // like the others.
        parcel.writeString(imgLongTagUrl)
        parcel.writeString(imgBottomTagUrl)
        // filterGoodsName is the last item written; the creator's final argument must read it.
        if (filterGoodsName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filterGoodsName!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * List element holding two strings, parceled as content then color.
     */
    data class MoCardContentArrayResult(
        var content: String? = "",
        var color: String? = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeString(color)
        }

        companion object CREATOR : Parcelable.Creator<MoCardContentArrayResult> {
            /**
             * Reads content before color, matching the write order.
             */
            override fun createFromParcel(parcel: Parcel): MoCardContentArrayResult {
                return MoCardContentArrayResult(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Array creation needed by the Parcelable.Creator contract.
             */
            override fun newArray(size: Int): Array<MoCardContentArrayResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LimitBuyInfoResult> {
        /**
         * Kotlin evaluates arguments left to right, so each parcel read lands on the matching
         * parameter. Each check readInt() == 0 consumes a marker; when it is nonzero, the next
         * read gives the value.
         */
        override fun createFromParcel(parcel: Parcel): LimitBuyInfoResult {
            return LimitBuyInfoResult(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    LimitGoodsResult.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else {
                    AmountResult.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else {
                    // Reads the element count, presizes the list, then reads exactly that many
                    // elements.
                    val tmpSetGoods = parcel.readInt()
                    val tmpSetGoodsList = ArrayList<SetGoodsResult>(tmpSetGoods)
                    for (i in 0 until tmpSetGoods) {
                        tmpSetGoodsList.add(SetGoodsResult.CREATOR.createFromParcel(parcel))
                    }
                    tmpSetGoodsList
                },
                if (parcel.readInt() == 0) null else {
                    val tmpGift = parcel.readInt()
                    val tmpGiftList = ArrayList<GiftResult>(tmpGift)
                    for (i in 0 until tmpGift) {
                        tmpGiftList.add(GiftResult.CREATOR.createFromParcel(parcel))
                    }
                    tmpGiftList
                },
                if (parcel.readInt() == 0) null else {
                    TravelCardResult.CREATOR.createFromParcel(parcel)
                },
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val tmpMoCardContentArray = parcel.readInt()
                    val tmpMoCardContentArrayList = ArrayList<MoCardContentArrayResult>(tmpMoCardContentArray)
                    for (i in 0 until tmpMoCardContentArray) {
                        tmpMoCardContentArrayList.add(
                            MoCardContentArrayResult.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                    }
                    tmpMoCardContentArrayList
                },
                if (parcel.readInt() == 0) null else {
                    ActionResult.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Any nonzero stored int becomes true, so the 1 written for true reads back as
                    // true.
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) null else {
                    // parcelableCreator from kotlinx.parcelize looks up GoodsInfoItemInfo's
                    // creator, which must read the same layout its writeToParcel produced.
                    parcelableCreator<GoodsInfoItemInfo>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else {
                    // Second GoodsInfoItemInfo value, for cyleTorInfo.
                    parcelableCreator<GoodsInfoItemInfo>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else {
                    MoFunInfo.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcelableCreator<FilterGoodsName>().createFromParcel(parcel)
                })
        }

        /**
         * Array creation required by the Parcelable.Creator interface.
         */
        override fun newArray(size: Int): Array<LimitBuyInfoResult?> {
            return arrayOfNulls(size)
        }
    }
}
