package app.parking.feelist

/**
 * A row of the car-park auto-pay list; ParkingFeeAdapter picks the row's holder by its view type.
 */
interface ParkingListItem {
    val viewType: Int
}
