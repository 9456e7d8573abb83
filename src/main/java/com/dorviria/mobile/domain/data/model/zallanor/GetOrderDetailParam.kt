/*
 * Nests a mutable customer number and order ID, both empty by default, in Data; host defaults to
 * "app".
 */
package com.dorviria.mobile.domain.data.model.zallanor

data class GetOrderDetailParam(
    val host: String = "app",
    val data: Data = Data()
){
    data class Data(
        var custNo: String = "",
        var orderID: String = "",
    )
}
