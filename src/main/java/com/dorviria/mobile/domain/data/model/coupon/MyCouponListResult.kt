/*
 * Holds one coupon-list response (coupons, paging numbers, counts and result status) and makes it
 * an Android Parcelable so it can travel through a Parcel. Writing starts in the outer
 * writeToParcel, which calls Coupon.writeToParcel once for each list element. Reading goes the
 * other way through the outer CREATOR, which calls Coupon.createFromParcel once per element. Both
 * sides keep one fixed field order, so the fields must be read in exactly the order they were
 * written.
 */
package com.dorviria.mobile.domain.data.model.coupon

import android.os.Parcel
import android.os.Parcelable

/**
 * The default values apply only when an argument is left out; createFromParcel passes every
 * argument, so a null that was written comes back as null, not as the default.
 */
data class MyCouponListResult(
    val couponList: List<Coupon>? = emptyList(),
    val couponRulesInfo: String? = "",
    val curPage: Int? = 0,
    val expiringCouponCnt: Int? = 0,
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val success: Boolean? = false,
    val totalPage: Int? = 0,
    val totalCouponCnt: Int? = 0
) : Parcelable {

    // Nullable values are written with a leading 0/1 flag that marks whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the property to non-null inside the else
        // branch.
        val couponList = couponList
        if (couponList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count is written ahead of the elements so the reader knows how many
            // Coupon records to read. A null list writes only the 0 flag, while an empty list
            // writes 1 then 0, so the two stay distinct.
            parcel.writeInt(couponList.size)
            for (coupon in couponList) {
                coupon.writeToParcel(parcel, flags)
            }
        }
        // Strings need no presence flag because writeString accepts null and readString returns
        // it.
        parcel.writeString(couponRulesInfo)
        val curPage = curPage
        if (curPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(curPage)
        }
        val expiringCouponCnt = expiringCouponCnt
        if (expiringCouponCnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expiringCouponCnt)
        }
        parcel.writeString(resultCode)
        parcel.writeString(resultException)
        parcel.writeString(resultMessage)
        val success = success
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is written as two ints: for example, success = false writes 1 then 0, and
            // null writes a single 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        val totalPage = totalPage
        if (totalPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPage)
        }
        val totalCouponCnt = totalCouponCnt
        if (totalCouponCnt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCouponCnt)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * One coupon's display text and colours, plus its expiring and transfer flags; canTransfer
     * defaults to true, while isExpiring defaults to false.
     */
    data class Coupon(
        val couponNo: String? = "",
        val cpIssueSeq: String? = "",
        val couponCode: String? = "",
        val applicableBgColor: String? = "",
        val applicableBorderColor: String? = "",
        val applicableTxtColor: String? = "",
        val date: String? = "",
        val discountBgColor: String? = "",
        val discountInfo: String? = "",
        val discountThresholdContent: String? = "",
        val discountThresholdTitle: String? = "",
        val discountTxtColor: String? = "",
        val isExpiring: Boolean? = false,
        val title: String? = "",
        val transferBgColor: String? = "",
        val transferBorderColor: String? = "",
        val transferTxtColor: String? = "",
        val warning: String? = "",
        val canTransfer: Boolean? = true
    ) : Parcelable {
        /**
         * Writes 19 values in a fixed order: twelve strings, isExpiring, five more strings, then
         * canTransfer. createFromParcel reads its constructor arguments in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(couponNo)
                writeString(cpIssueSeq)
                writeString(couponCode)
                writeString(applicableBgColor)
                writeString(applicableBorderColor)
                writeString(applicableTxtColor)
                writeString(date)
                writeString(discountBgColor)
                writeString(discountInfo)
                writeString(discountThresholdContent)
                writeString(discountThresholdTitle)
                writeString(discountTxtColor)
                // Uses the same flag-then-value layout as the outer class, so a null isExpiring
                // takes one int and a set one takes two.
                val isExpiring = isExpiring
                if (isExpiring == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (isExpiring) 1 else 0)
                }
                writeString(title)
                writeString(transferBgColor)
                writeString(transferBorderColor)
                writeString(transferTxtColor)
                writeString(warning)
                val canTransfer = canTransfer
                if (canTransfer == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (canTransfer) 1 else 0)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR :
            Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                // Arguments are evaluated left to right, so each Boolean expression reads its flag
                // before its value, matching the order used when writing.
                return Coupon(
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
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object from a Parcel.
     */
    companion object CREATOR :
        Parcelable.Creator<MyCouponListResult> {
        override fun createFromParcel(parcel: Parcel): MyCouponListResult {
            val couponList: ArrayList<Coupon>?
            if (parcel.readInt() == 0) {
                couponList = null
            } else {
                val size = parcel.readInt()
                couponList = ArrayList(size)
                var i = 0
                // Each pass reads exactly one coupon's 19 values; with size 3, three Coupon
                // records are read before the outer fields start.
                while (i != size) {
                    couponList.add(Coupon.createFromParcel(parcel))
                    i++
                }
            }
            // Reads the list, couponRulesInfo, curPage, expiringCouponCnt, three result strings,
            // success, totalPage and totalCouponCnt, the same order writeToParcel uses.
            return MyCouponListResult(
                couponList,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Gives array storage for Parcel's typed-array reads; every slot starts as null.
         */
        override fun newArray(size: Int): Array<MyCouponListResult?> {
            return arrayOfNulls(size)
        }
    }
}
