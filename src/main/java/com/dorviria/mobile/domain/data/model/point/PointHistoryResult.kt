/*
 * Models one page of point history: paging counters, available points, a bankToPointAction,
 * history rows and business-user and redeem alert texts on top of the common result fields. A
 * HistoryData row's action defaults to null, so its getAction gives callers a non-null
 * ActionResult instead.
 */
package com.dorviria.mobile.domain.data.model.point

import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class PointHistoryResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val curPage: Int? = 0,
    val totalCnt: Int? = 0,
    val pageSize: Int? = 0,
    val pointAvailable: String? = "",
    val bankToPointAction: ActionResult? = ActionResult(),
    val resultList: List<HistoryData>? = emptyList(),
    val isBusinessUser: Boolean? = false,
    val businessUserAlertMessage: String? = "",
    val redeemAlertMessage: String? = ""
) : CommonResult() {

  data class HistoryData(
      val title: String? = "",
      val datetime: String? = "",
      val amount: String? = "",
      val action: ActionResult? = null
  ) {
		// Falls back to an empty action when none was supplied
		val getAction: ActionResult
			get() = action ?: ActionResult()
  }
}
