/*
 * Holds a transfer response that adds available points, a target list and info strings to the
 * common result fields; every field is nullable but defaults to an empty value rather than null.
 */
package com.dorviria.mobile.domain.data.model.point

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class GetTransferResult(
		override var resultCode: String? = "",
		override var resultException: String? = "",
		override var resultMessage: String? = "",
		override var success: Boolean? = false,
		val pointAvailable: String? = "",
		val targetList: List<TargetData>? = emptyList(),
		val infoList: List<String>? = emptyList()
) : CommonResult()
