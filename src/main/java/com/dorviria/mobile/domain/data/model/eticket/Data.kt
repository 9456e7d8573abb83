/*
 * Groups customer, branch, goods and reservation codes as plain strings, each defaulting to empty
 * rather than null.
 */
package com.dorviria.mobile.domain.data.model.eticket

data class Data(
    val branchCode: String = "",
    val custNo: String = "",
    val entpCode: String = "",
    val goodsCode: String = "",
    val goodsDtCode: String = "",
    val isReserve: String = "",
    val reservedBranchCode: String = ""
)
