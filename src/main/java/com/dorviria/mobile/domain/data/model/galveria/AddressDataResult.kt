/*
 * Carries the CommonResult status fields plus an address version and a list of countries with
 * their areas; every property is nullable and mutable, and defaults to false or empty.
 */
package com.dorviria.mobile.domain.data.model.galveria

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class AddressDataResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    var addressVersion: String? = "",
    var addressData: List<AddressData>? = listOf()
) : CommonResult() {
    data class AddressData(
        var countryName: String? = "",
        var areaData: List<AreaData>? = listOf(),
    )
    /**
     * Each area pairs a name with a postal code, both held as plain strings that default to empty.
     */
    data class AreaData(
        var areaName: String? = "",
        var postalCode: String? = "",
    )
}
