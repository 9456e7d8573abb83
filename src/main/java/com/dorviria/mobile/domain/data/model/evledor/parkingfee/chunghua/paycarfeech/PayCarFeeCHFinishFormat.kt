/*
 * Holds the outcome of a parking-fee payment: a title, a message, success and failure totals and
 * counts, payment details, and the lists of succeeded and failed CarFee entries. It can be passed
 * through an Android Parcel. writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so both methods must change
 * together.
 */
package com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.paycarfeech

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.chunghua.common.CarFee

data class PayCarFeeCHFinishFormat(
	var finishTitle: String? = "",
	var finishContentMsg: String? = "",
	var formatSuccessTotalPrice: String? = "",
	var intSuccessTotalPrice: Int = 0,
	var intSuccessCarFeesCount: Int = 0,
	var formatFailTotalPrice: String? = "",
	var intFailTotalPrice: Int = 0,
	var intFailCarFeesCount: Int = 0,
	var payDate: String? = "",
	var paymentName: String? = "",
	var paymentCar: String? = "",
	var paymentTypeName: String? = "",
	var successCarFees: MutableList<CarFee>? = mutableListOf(),
	var failCarFees: MutableList<CarFee>? = mutableListOf()
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PayCarFeeCHFinishFormat> = Creator()
	}

	class Creator : Parcelable.Creator<PayCarFeeCHFinishFormat> {
		override fun createFromParcel(parcel: Parcel): PayCarFeeCHFinishFormat {

			// Arguments follow constructor order, matching the write order; a missing or reordered
			// read shifts every later value.
			return PayCarFeeCHFinishFormat(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readString(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null
				else mutableListOf<CarFee>().apply {
					(0 until parcel.readInt()).forEach { _ ->
						add(parcelableCreator<CarFee>().createFromParcel(parcel))
					}
				},
				if (parcel.readInt() == 0) null
				else mutableListOf<CarFee>().apply {
					(0 until parcel.readInt()).forEach { _ ->
						add(parcelableCreator<CarFee>().createFromParcel(parcel))
					}
				}
			)
		}

		/**
		 * Supplies a null-filled array of the requested size, as Parcelable.Creator requires.
		 */
		override fun newArray(size: Int): Array<PayCarFeeCHFinishFormat?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Returning 0 declares no special contents such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(finishTitle)
		dest.writeString(finishContentMsg)
		dest.writeString(formatSuccessTotalPrice)
		dest.writeInt(intSuccessTotalPrice)
		dest.writeInt(intSuccessCarFeesCount)
		dest.writeString(formatFailTotalPrice)
		dest.writeInt(intFailTotalPrice)
		dest.writeInt(intFailCarFeesCount)
		dest.writeString(payDate)
		dest.writeString(paymentName)
		dest.writeString(paymentCar)
		dest.writeString(paymentTypeName)
		// Each list is written as a flag, then a size, then the items; for example, two fees give
		// 1, 2, fee, fee, while a null list gives only 0, which the reader turns back into null.
		if (successCarFees == null)
			dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(successCarFees!!.size)
			successCarFees!!.forEach {
				it.writeToParcel(dest, flags)
			}
		}
		if (failCarFees == null)
			dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(failCarFees!!.size)
			failCarFees!!.forEach {
				it.writeToParcel(dest, flags)
			}
		}
	}
}
