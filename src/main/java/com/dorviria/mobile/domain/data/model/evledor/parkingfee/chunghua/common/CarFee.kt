/*
 * Describes one parking fee item: a mutable selection flag beside read-only fee, car and date
 * fields, which are nullable strings defaulting to empty.
 */
package com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarFee (
    var itemSelect: Boolean? = false,  //是否選取
    val sequenceNo: String? = "",   //編號
    val carFeeNo: String? = "",    //繳費單號
    val carFeeType: String? = "",  //費用種類
    val carFeePrice: String? = "", //費用金額
    val carNum: String? = "",      //車號
    val carType: String? = "",     //車型
    val parkingDate: String? = "", //停車日
    val parkingDeadline: String? = "", //截止日
    val paymentStatus: String? = "",   //繳費狀態
    ) : Parcelable
