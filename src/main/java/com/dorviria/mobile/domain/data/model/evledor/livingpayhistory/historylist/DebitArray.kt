package com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist

/**
 * 活日繳費歷史明細
 */
data class DebitArray(
    val sectionTitle: String? = "", // 日期
    val debitInfoList: List<DebitInfo>? = arrayListOf()
)
