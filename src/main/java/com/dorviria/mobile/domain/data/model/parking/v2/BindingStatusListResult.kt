/*
 * Models a binding status response: the four overridden CommonResult fields plus a nullable list
 * of per-fee-type statuses.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class BindingStatusListResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val bindingStatusList: List<CityBindingStatus>? = emptyList()
): CommonResult() {
    /**
     * Pairs one parking fee type with its binding status, and either may be null.
     */
    data class CityBindingStatus(
        val parkingFeeType: String? = "",
        val bindingStatus: String? = ""
    )
}
