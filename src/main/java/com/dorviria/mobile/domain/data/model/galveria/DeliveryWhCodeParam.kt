/*
 * Parameter object that nests a Data holding hour, custNo, jsessionid and an AddressSearchData
 * under a host that defaults to "mobile".
 */
package com.dorviria.mobile.domain.data.model.galveria

data class DeliveryWhCodeParam(
    val host: String = "mobile",
    val data: Data = Data()
) {
    data class Data(
        val hour:String? = "",
        val custNo:String? = "",
        var jsessionid:String? = "",
        var addressData: AddressSearchData? = AddressSearchData()
    )
}
