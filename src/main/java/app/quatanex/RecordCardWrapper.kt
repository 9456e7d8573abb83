/*
 * Wraps one vehicle's type, plate and parking fee binding records for a list row. Each record's
 * binding status is worked out once, at construction, from which apply and effective dates are
 * present. The four getters then filter the records by that status and turn each match into a pair
 * of city label and date text. getVehicleIconRes picks the row icon from the vehicle type.
 */
package app.quatanex

import app.common.ValueChecks
import app.list.LimitProvider
import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.parkingfeeitemtype.ParkingFeeItemType
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeInfoResultV2
import com.dorviria.mobile.shoppingv2.android.R
import vehicle.BindingStatus
import vehicle.VehicleType

class RecordCardWrapper(
    val type: String?,
    val plate: String?,
    val records: List<ParkingFeeInfoResultV2.BindingInfo>,
) : LimitProvider {
    /**
     * Every instance reports the fixed view type Int.MAX_VALUE - 2.
     */
    override fun getViewType() = Int.MAX_VALUE - 2

    // The status is derived from which apply and effective dates are filled in.
    val bindingInfos: List<ParkingFeeInfoResultV2.BindingInfo> = records.map { bindingInfo ->
        val status = when {
            ValueChecks.hasText(bindingInfo.bindingApplyDate) && ValueChecks.hasText(bindingInfo.bindingDate) -> BindingStatus.BindingComplete.code
            ValueChecks.hasText(bindingInfo.bindingApplyDate) && bindingInfo.bindingDate.isNullOrEmpty() -> BindingStatus.Binding.code
            ValueChecks.hasText(bindingInfo.dismissApplyDate) && bindingInfo.dismissDate.isNullOrEmpty() -> BindingStatus.UnBinding.code
            ValueChecks.hasText(bindingInfo.dismissApplyDate) && ValueChecks.hasText(bindingInfo.dismissDate) -> BindingStatus.UnBindingComplete.code
            else -> ""
        }

        // The getters filter on this derived status, not on the bindingStatus each record arrived
        // with.
        bindingInfo.copy(bindingStatus = status)
    }

    /**
     * Each record pending binding gives a city label, taken from its fee type with null treated as
     * an empty string, and its apply date text.
     */
    fun getBindingItems(): List<Pair<String, String>> {
        return bindingInfos.filter {
            it.bindingStatus == BindingStatus.Binding.code
        }.map {
            Pair(
                ParkingFeeItemType.getParkingCityStr(it.parkingFeeType.orEmpty()),
                "約定申請 ${it.bindingApplyDate}",
            )
        }
    }

    /**
     * Works like getBindingItems, but the second text also holds the effective date on a new line.
     */
    fun getBindingCompleteItems(): List<Pair<String, String>> {
        return bindingInfos.filter {
            it.bindingStatus == BindingStatus.BindingComplete.code
        }.map {
            Pair(
                ParkingFeeItemType.getParkingCityStr(it.parkingFeeType.orEmpty()),
                "約定申請 ${it.bindingApplyDate}\n約定生效 ${it.bindingDate}",

                )
        }
    }

    /**
     * Gives the dismiss apply date of each record whose dismissal is pending.
     */
    fun getUnBindingItems(): List<Pair<String, String>> {
        return bindingInfos.filter {
            it.bindingStatus == BindingStatus.UnBinding.code
        }.map {
            Pair(
                ParkingFeeItemType.getParkingCityStr(it.parkingFeeType.orEmpty()),
                "解約申請 ${it.dismissApplyDate}",
            )
        }
    }

    /**
     * The second text holds the dismiss apply date and, on a new line, the dismiss effective date.
     */
    fun getUnBindingCompleteItems(): List<Pair<String, String>> {
        return bindingInfos.filter {
            it.bindingStatus == BindingStatus.UnBindingComplete.code
        }.map {
            Pair(
                ParkingFeeItemType.getParkingCityStr(it.parkingFeeType.orEmpty()),
                "解約申請 ${it.dismissApplyDate}\n解約生效 ${it.dismissDate}",
            )
        }
    }

    /**
     * Returns 0 for a null type or for any code other than car or motorcycle.
     */
    fun getVehicleIconRes(): Int {
        return when (type) {
            VehicleType.Car.code -> R.drawable.ic_icon_chiayi_car
            VehicleType.MotorCycle.code -> R.drawable.ic_icon_chiayi_scooter
            else -> 0
        }
    }
}
