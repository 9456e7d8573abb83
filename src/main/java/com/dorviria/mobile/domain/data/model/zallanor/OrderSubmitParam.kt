/*
 * Carries an order-submission request through Android Parcels: an outer wrapper pairs a host
 * string with a nested Data block holding the customer number, applicant, serial, logistics info,
 * brand, model and exam IDs. Parcels are read by position, so reading must follow the same field
 * order as writing. The outer class writes Data first and then host. Data writes its fields in
 * constructor order and hands applicant and logisticsInfo to their own Parcelable code.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import android.os.Parcel
import android.os.Parcelable

data class OrderSubmitParam(
//    总顶层宿主+data
    val data: Data = Data(),
    val host: String = "app"):Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        data.writeToParcel(out,flags)
        out.writeString(host)
}

    companion object CREATOR : Parcelable.Creator<OrderSubmitParam> {
        override fun createFromParcel(inObj: Parcel) = OrderSubmitParam(inObj)
        override fun newArray(size: Int) = arrayOfNulls<OrderSubmitParam>(size)
    }

    /**
     * Reads Data before host to mirror writeToParcel. The readString()!! throws only if a null
     * string was written, and host is a non-null String, so that case does not arise here.
     */
    private constructor(inObj: Parcel) : this(inObj.let {
        Data.createFromParcel(it)
    }, inObj.readString()!!)

    /*
    * 客户号,申请单信息,序列号
    * */
    data class Data(
        //客户号
         var custNo: String = "",
        var applicant: ApplicantInfoResult.Applicant = ApplicantInfoResult.Applicant(),
        var serial: String = "",
        //OrderSubmitResult$LogisticsInfo:物流信息保存到下单参数
        val logisticsInfo: OrderSubmitResult.LogisticsInfo = OrderSubmitResult.LogisticsInfo(),
        var brandName: String = "",
        var modelName: String = "",
        var examIDs: MutableList<String> = mutableListOf()
        ):Parcelable{

        // Each let block takes the next value from the parcel. Kotlin evaluates arguments left to
        // right, so these reads run in the same order as the writes in writeToParcel below.
        constructor(inObj: Parcel)
                : this(inObj.let {buf ->
            buf.readString()!!}
                    ,inObj.let {
                ApplicantInfoResult.Applicant.CREATOR.createFromParcel(it)
            }
                    ,inObj.let { buf ->
                buf.readString()!!
            },inObj.let {
                OrderSubmitResult.LogisticsInfo.CREATOR.createFromParcel(it)
            },inObj.let {buf ->
                buf.readString()!!}
                    ,inObj.let {buf ->
                buf.readString()!!}
                    ,inObj.let { buf ->
                buf.createStringArrayList()!!
            }
                    )
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(custNo)
            applicant.writeToParcel(out,flags)
            out.writeString(serial)
            logisticsInfo.writeToParcel(out,flags)
            out.writeString(brandName)
            out.writeString(modelName)
            out.writeStringList(examIDs)
        }
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(inObj: Parcel) = Data(inObj)
            override fun newArray(size: Int) = arrayOfNulls<Data>(size)
        }
    }
}
