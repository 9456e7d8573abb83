/*
 * Carries the option data for period-purchase goods between Android components as Parcelables.
 * PeriodInfo wraps one GoodsInfo, which holds two TypeInfo option lists, type A and type B, plus
 * the customer's selected index in each. Each class writes its fields to a Parcel and reads them
 * back in its private constructor in exactly the same order. Any change to one side must be
 * mirrored on the other, or every later field is read from the wrong position.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult

data class PeriodInfo(
    var goodsTypeCode: String? = "",
    var declarationTitle: String? = "",
    var declarationTextArray: List<String> = listOf(),
    val goodsPeriodTypeInfo: GoodsInfo? = GoodsInfo(),//type a 資訊與 type b 資訊
    var action: ActionResult? = ActionResult()
) : Parcelable {

    /*長約商品 購買合約版規則*/
    fun isPeriodGoods(): Boolean {
        // Both lists come back null when goodsPeriodTypeInfo is null, so a missing GoodsInfo
        // yields false.
        val periodTypeAArray = goodsPeriodTypeInfo?.periodTypeAInfo
        val periodTypeBArray = goodsPeriodTypeInfo?.periodTypeBInfo

        // True only when both lists are non-null and non-empty. For example, three type A entries
        // with an empty type B list gives false.
        return !periodTypeAArray.isNullOrEmpty() && !periodTypeBArray.isNullOrEmpty()
    }

    /**
     * Reads fields in the order writeToParcel writes them. declarationTextArray is non-nullable,
     * so writeToParcel always writes a real list for it. Each nullable nested object is preceded
     * by an int flag, where 0 means null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else GoodsInfo.createFromParcel(parcel),
        if (parcel.readInt() != 0) ActionResult.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsTypeCode)
        parcel.writeString(declarationTitle)
        parcel.writeStringList(declarationTextArray)
        // The 0/1 flag lets the constructor decide whether to rebuild the object or pass null. A
        // nested object's fields follow its flag directly.
        if (goodsPeriodTypeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goodsPeriodTypeInfo.writeToParcel(parcel, flags)
        }
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild PeriodInfo instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PeriodInfo> {
        override fun createFromParcel(parcel: Parcel): PeriodInfo {
            return PeriodInfo(parcel)
        }

        override fun newArray(size: Int): Array<PeriodInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * typeASelectIndex and typeBSelectIndex are parceled along with the lists, so the customer's
     * choices survive the trip.
     */
    data class GoodsInfo(
        var periodActivityText: String? = "",
        var periodTypeATitle: String? = "",//分期天數選單 type a UI 文字
        var periodTypeBTitle: String? = "",//出貨日選單 type b UI 文字
        val periodTypeAInfo: List<TypeInfo>? = listOf(),//期別分期天數選單 type a 內容
        val periodTypeBInfo: List<TypeInfo>? = listOf(),//期別出貨日選單 type b 內容
        val periodTypeQuantityTitle: String? = "",//數量 UI 文字
        var periodServiceAction: ActionResult? = ActionResult(),
        var typeASelectIndex: Int = 0,//客戶選擇 type a 欄位
        var typeBSelectIndex: Int = 0//客戶選擇 type b 欄位
    ) : Parcelable {

        /**
         * Each option list is encoded as a null flag, then an element count, then each TypeInfo in
         * order. Two entries produce 1, 2, entry, entry, while a null list is a single 0.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<TypeInfo>().apply {
                // The range is built once, so the count int is read a single time before the loop
                // consumes that many TypeInfo records.
                for (i: Int in 0 until (parcel.readInt()))
                    add(TypeInfo.createFromParcel(parcel))
            },
            if (parcel.readInt() == 0) null else ArrayList<TypeInfo>().apply {
                for (i: Int in 0 until (parcel.readInt()))
                    add(TypeInfo.createFromParcel(parcel))
            },
            parcel.readString(),
            if (parcel.readInt() != 0) ActionResult.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(periodActivityText)
            parcel.writeString(periodTypeATitle)
            parcel.writeString(periodTypeBTitle)
            if (periodTypeAInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size must be written before the elements, because the reader needs the count
                // first.
                parcel.writeInt(periodTypeAInfo.size)
                periodTypeAInfo.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            if (periodTypeBInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(periodTypeBInfo.size)
                periodTypeBInfo.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

            parcel.writeString(periodTypeQuantityTitle)
            // This uses the same 0/1 null flag as the lists. ActionResult then writes its own
            // fields.
            if (periodServiceAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                periodServiceAction?.writeToParcel(parcel, flags)
            }
            // The two indices come last, matching the final two readInt calls in the constructor.
            parcel.writeInt(typeASelectIndex)
            parcel.writeInt(typeBSelectIndex)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GoodsInfo> {
            override fun createFromParcel(parcel: Parcel): GoodsInfo {
                return GoodsInfo(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single menu entry, stored as four flat fields with no flags. A null
     * periodTypeShippingDates round-trips as null through the string-list calls.
     */
    data class TypeInfo(
        var periodTypeName: String? = "",
        var periodTypeNum: String? = "",
        var periodTypeShippingDates: List<String>? = listOf(),
        var periodTypeSummary: String? = ""
    ) : Parcelable {

        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString()
        )

        /**
         * The write order must match the four reads in the private constructor above.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(periodTypeName)
            parcel.writeString(periodTypeNum)
            parcel.writeStringList(periodTypeShippingDates)
            parcel.writeString(periodTypeSummary)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TypeInfo> {
            override fun createFromParcel(parcel: Parcel): TypeInfo {
                return TypeInfo(parcel)
            }

            override fun newArray(size: Int): Array<TypeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
