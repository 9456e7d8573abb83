/*
 * Wraps one optional OptionalGoodsInfoParameter and parcels it as an int flag, followed by the
 * value's own fields when it is present. The private constructor reads the flag before calling
 * OptionalGoodsInfoParameter.CREATOR, so the flag must stay ahead of the payload.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

data class AddOptionalParameter(
    var optionalGoodsInfo: OptionalGoodsInfoParameter? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AddOptionalParameter> {
        override fun createFromParcel(parcel: Parcel): AddOptionalParameter {
            return AddOptionalParameter(parcel)
        }

        override fun newArray(size: Int): Array<AddOptionalParameter?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OptionalGoodsInfoParameter.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val info = optionalGoodsInfo
        if (info == null) {
            // Example: a null value writes a single int 0, while a present value writes 1 and then
            // its fields.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
