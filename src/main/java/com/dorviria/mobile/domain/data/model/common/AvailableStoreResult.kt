/*
 * Parcelable, Gson-mapped record of a store's title, available time, address, address link, phone
 * and goods spec.
 */
package com.dorviria.mobile.domain.data.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName
@Parcelize
data class AvailableStoreResult(
    @SerializedName("suitableGoodsSpec") var goodsSpec: String? = null,
    var title: String? = null,
    var availableTime: String? = null,
    var address: String? = null,
    var addressLink: String? = null,
    var phone: String? = null,
) : Parcelable
