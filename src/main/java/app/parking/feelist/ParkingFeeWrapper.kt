package app.parking.feelist

import com.dorviria.mobile.domain.data.model.evledor.parkingfee.parkingfeeitems.parkingfeeitemtype.ParkingFeeItemType
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeListResultV2
import com.dorviria.mobile.shoppingv2.android.R
import vehicle.ApplyStatus
import vehicle.VehicleType

/**
 * One car of the member's auto-pay list (ParkingFeeViewModel.toFeeWrappers), as the list's card
 * holders read it: the car, and the parking fee types of each binding status with their city names.
 */
data class ParkingFeeWrapper(
    override val viewType: Int,
    val item: ParkingFeeListResultV2.AutoPayment,
) : ParkingListItem {

    val vehicleId: String get() = item.carType.orEmpty()

    val vehicleNumber: String get() = item.carNum.orEmpty()

    val vehicleIconRes: Int
        get() = if (item.carType == VehicleType.MotorCycle.code) R.drawable.parking_motocycle_layer_list
        else R.drawable.parking_car_layer_list

    val completedId: List<String> get() = typesOf(ApplyStatus.Completed)

    val failureId: List<String> get() = typesOf(ApplyStatus.Failure)

    val completedCities: List<String> get() = citiesOf(ApplyStatus.Completed)

    val applyingCities: List<String> get() = citiesOf(ApplyStatus.Applying)

    val failureCities: List<String> get() = citiesOf(ApplyStatus.Failure)

    private fun typesOf(status: ApplyStatus): List<String> =
        item.bindingStatus.orEmpty().filter { it.status == status.code }.flatMap { it.value.orEmpty() }

    private fun citiesOf(status: ApplyStatus): List<String> =
        typesOf(status).map { ParkingFeeItemType.getParkingCityStr(it) }
}
