/*
 * Wraps a SearchParam.SearchDataParam as a BaseSearchParam that can cross Android Parcels. The
 * parcel holds only the wrapped data's own bytes, so writing and reading both hand off to
 * SearchDataParam.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam

data class OptionalSearchParameter(
    override var data: SearchParam.SearchDataParam = SearchParam.SearchDataParam()
) : BaseSearchParam(), Parcelable {

    override fun describeContents() = 0

    /**
     * No presence marker is written because data is non-null, so createFromParcel must read the
     * same bytes straight back through SearchDataParam.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        data.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<OptionalSearchParameter> {

        override fun createFromParcel(parcel: Parcel) =
            OptionalSearchParameter(SearchParam.SearchDataParam.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<OptionalSearchParameter?> = arrayOfNulls(size)

    }

}
