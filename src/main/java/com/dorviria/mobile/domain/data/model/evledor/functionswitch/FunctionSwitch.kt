/*
 * One entry of the switch list: a payment type with its closed status and display names, all
 * nullable strings.
 */
package com.dorviria.mobile.domain.data.model.evledor.functionswitch

data class FunctionSwitch(
    val paymentType: String? = "", //        代收種類
    val paymentStatus: String? = "", //        代收關閉狀態
    val paymentName: String? = "", //        代收名稱
    val paymentStatusName: String? = "" //      代收關閉狀態名稱
)
