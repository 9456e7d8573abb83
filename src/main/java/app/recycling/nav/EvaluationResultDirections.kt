/*
 * Navigates to the evaluation result screen with exam IDs, price data and device model info.
 * create wraps the three values in ToEvaluationResultFragment. The navigation component reads
 * actionId and arguments from it, and the destination reads each value back under its fixed key.
 * The private constructor leaves the outer class as a namespace only.
 */
package app.recycling.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorviria.mobile.domain.data.model.zallanor.DevicePriceData
import com.dorviria.mobile.shoppingv2.android.R.id as ViewIds
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.DeviceModelInfo
import java.io.Serializable

abstract class EvaluationResultDirections private constructor() {
    data class ToEvaluationResultFragment(
        val examIDs: Array<String>,
        val priceData: DevicePriceData,
        val deviceModelInfo: DeviceModelInfo,
    ) : NavDirections {
        override val actionId: Int = ViewIds.to_evaluationResultFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // The getter builds a new Bundle on every read. For each object it checks the
                // declared class at runtime and prefers putParcelable over putSerializable. If a
                // class implements neither, UnsupportedOperationException is thrown when the
                // arguments are read, not when the directions are created.
                val result = Bundle()
                // The keys "examIDs", "priceData" and "deviceModelInfo" must match the argument
                // names the destination reads.
                result.putStringArray("examIDs", this.examIDs)
                if (Parcelable::class.java.isAssignableFrom(DevicePriceData::class.java)) {
                    result.putParcelable("priceData", this.priceData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DevicePriceData::class.java)) {
                    result.putSerializable("priceData", this.priceData as Serializable)
                } else {
                    throw UnsupportedOperationException(DevicePriceData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(DeviceModelInfo::class.java)) {
                    result.putParcelable("deviceModelInfo", this.deviceModelInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceModelInfo::class.java)) {
                    result.putSerializable("deviceModelInfo", this.deviceModelInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceModelInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers pass the result straight to navigate.
         */
        fun create(
            examIDs: Array<String>,
            priceData: DevicePriceData,
            deviceModelInfo: DeviceModelInfo,
        ): NavDirections = ToEvaluationResultFragment(examIDs,priceData,deviceModelInfo)
    }
}
