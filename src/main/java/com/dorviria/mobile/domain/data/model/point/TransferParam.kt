/*
 * Transfer request input of recipient, integer amount and password, all non-null with empty
 * defaults.
 */
package com.dorviria.mobile.domain.data.model.point

data class TransferParam (
    val target: TargetData = TargetData(),
    val amount: Int = 0,
    val password: String = ""
)
