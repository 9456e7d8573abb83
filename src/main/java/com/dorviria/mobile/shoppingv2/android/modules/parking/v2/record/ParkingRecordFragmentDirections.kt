/*
 * Builds the navigation action from the parking record screen to its detail screen. The action
 * carries one ParkingFeeDetailResultV2 into the destination's arguments Bundle under the key
 * "detailResult". The Bundle is rebuilt each time arguments is read, and the way the value is
 * stored is chosen by checking the class at run time.
 */
package com.dorviria.mobile.shoppingv2.android.modules.parking.v2.record

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeDetailResultV2
import com.dorviria.mobile.shoppingv2.android.R
import java.io.Serializable

abstract class ParkingRecordFragmentDirections {
    companion object {
        /**
         * Wraps the argument in the data class, so two directions with equal results compare
         * equal.
         */
        fun toParkingRecordDetailFragment(detailResult: ParkingFeeDetailResultV2): NavDirections =
            ToParkingRecordDetailFragment(
                detailResult
            )
    }

    data class ToParkingRecordDetailFragment(val detailResult: ParkingFeeDetailResultV2) :
        NavDirections {
        override val actionId: Int = R.id.to_parkingRecordDetailFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable is checked first, so a class that is both Parcelable and Serializable
                // is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(ParkingFeeDetailResultV2::class.java)) {
                    putParcelable("detailResult", this@ToParkingRecordDetailFragment.detailResult as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParkingFeeDetailResultV2::class.java)) {
                    putSerializable("detailResult", this@ToParkingRecordDetailFragment.detailResult as Serializable)
                } else {
                    // Reading arguments throws here when the class is neither Parcelable nor
                    // Serializable, so any such failure appears at navigation time rather than at
                    // compile time.
                    throw UnsupportedOperationException(ParkingFeeDetailResultV2::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
