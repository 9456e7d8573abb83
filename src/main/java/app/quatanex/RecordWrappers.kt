package app.quatanex

import app.list.LimitProvider
import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeInfoResultV2

// The rows of a car's auto-pay records (RecordViewModel.buildItems); RecordAdapter picks each
// row's holder by these view types.

/** The car's card: its type, its plate and the cities it is bound in. */
data class RecordCardWrapper(
    val type: String?,
    val plate: String?,
    val records: List<ParkingFeeInfoResultV2.BindingInfo>,
) : LimitProvider {
    override fun getViewType(): Int = Int.MAX_VALUE - 2
}

/** The title above the payments. */
class RecordTitleWrapper : LimitProvider {
    override fun getViewType(): Int = Int.MAX_VALUE - 3
}

/** One payment of the car. */
data class RecordItemWrapper(val info: ParkingFeeInfoResultV2.AutoPaymentInfo) : LimitProvider {
    override fun getViewType(): Int = Int.MAX_VALUE - 4
}

/** The marker that the car has no payments. */
class RecordItemEmptyWrapper : LimitProvider {
    override fun getViewType(): Int = Int.MAX_VALUE - 5
}
