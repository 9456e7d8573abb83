/*
 * Plain parameter holder in which every field defaults to an empty string rather than null.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete

data class CommonlyUseTypeDeletParam(
    val custNo: String = "",//會員編號
    val usedType: String = "",//代收費代號
    val SEQ:String = "",//常用別名編號
    val isPLCC: String = ""
)
