/*
 * Wraps a mutable product list under app_event_data, which starts empty.
 */
package com.dorviria.mobile.domain.data.model.marco

data class MarCoEventParam(
    val app_event_data: EventDetail = EventDetail()
) {
    data class EventDetail(
        var products: MutableList<MarCoProductInfo> = arrayListOf()
    )
}
