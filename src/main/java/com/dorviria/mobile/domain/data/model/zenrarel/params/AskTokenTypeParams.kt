/*
 * Bundles a tab type, customer number and entp code with the inherited token. writeToParcel
 * flattens them into an Android Parcel in a fixed order, and the nested Creator reads them back in
 * that same order.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

import android.os.Parcel
import android.os.Parcelable

data class AskTokenTypeParams(
    var tabType: String? = null,
    var custNo:String?= null,
    var entpCode:String? = null,
):AskTokenCommonParams() , Parcelable {


    /**
     * The token is set after the primary constructor runs. The data-class equals, hashCode and
     * copy use only the three primary properties, so token is never compared, and copy does not
     * carry it over.
     */
    constructor(
        token: String?,
        tabType: String?,
        custNo:String?,
        entpCode:String?
    ) :this(tabType,custNo,entpCode) {
        setToken(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(this@AskTokenTypeParams.tabType)
        writeString(this@AskTokenTypeParams.custNo)
        writeString(this@AskTokenTypeParams.entpCode)
        writeString(this@AskTokenTypeParams.token)
    }

    class Creator : Parcelable.Creator<AskTokenTypeParams> {
        /**
         * Reads by position in the write order: tabType, custNo, entpCode, token.
         */
        override fun createFromParcel(parcel: Parcel): AskTokenTypeParams {
            return AskTokenTypeParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ).apply { token = parcel.readString() }
        }

        override fun newArray(size: Int)=arrayOfNulls<AskTokenTypeParams>(size)

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AskTokenTypeParams> = Creator()
    }

}
