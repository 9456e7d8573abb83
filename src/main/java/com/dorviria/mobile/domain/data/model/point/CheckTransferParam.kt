package com.dorviria.mobile.domain.data.model.point

/**
 * 檢核轉帳
 */
data class CheckTransferParam(
    val target: TargetData = TargetData(),
    val amount: Int = 0
)
