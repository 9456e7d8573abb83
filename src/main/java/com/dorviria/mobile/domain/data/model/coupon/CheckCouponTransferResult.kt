/*
 * Adds an optional CouponTransferResponseEntity payload, null by default, to the BaseResult
 * fields.
 */
package com.dorviria.mobile.domain.data.model.coupon

import com.dorviria.mobile.domain.data.model.BaseResult

data class CheckCouponTransferResult(
    val rtnData: CouponTransferResponseEntity? = null,
) : BaseResult()
