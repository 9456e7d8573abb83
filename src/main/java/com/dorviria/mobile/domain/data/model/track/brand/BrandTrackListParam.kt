package com.dorviria.mobile.domain.data.model.track.brand

data class BrandTrackListParam(
    var host: String = "mobile",
    var custNo: String = "",
    private var rowNum: Int = 1
    ) {

    // Setting the item count also moves the row number to the next row.
    var itemCount: Int = 0
        set(rowCount) {
            // Assigning 20 sets rowNum to 21; after construction only this setter changes rowNum.
            rowNum = (rowCount + 1)
            field = rowCount
        }

}
