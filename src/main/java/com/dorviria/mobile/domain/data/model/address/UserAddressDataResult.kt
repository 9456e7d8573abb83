/*
 * Models a response carrying a user's address. addressData defaults to an AddressData whose fields
 * all default to empty strings.
 */
package com.dorviria.mobile.domain.data.model.address

import com.dorviria.mobile.domain.data.model.BaseResult

data class UserAddressDataResult(
    val addressData: AddressData? = AddressData()
) : BaseResult() {
    data class AddressData(
        val areaName: String? = "",
        val postalCode: String? = "",
        val countryName: String? = "",
        val whCode: String? = "",
        val receiverSeq: String? = "",
        val address: String? = ""
    )
}
