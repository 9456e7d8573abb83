/*
 * Immutable holder of nullable notification fields, a default ActionResult, and optional
 * MomoWaLocalInfo.
 */
package com.dorviria.mobile.domain.data.model.molog

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class NotificationResult(
    val mid: String? = "",
    val mKind: String? = "",
    val rawData: String? = "",
    val targetAction: ActionResult? = ActionResult(),
    val momoWaLocalInfo: MomoWaLocalInfo? = null
)
