package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

import sh.c_2

/**
 * itemSelect is mutable and takes part in equals and hashCode, so toggling it changes equality.
 */
data class CommonlyBank(
        @c_2("SEQ") val seq: String? = "",
        val userId: String? = "",
        val bank: String? = "",
        val bankId: String? = "",
        val bankAccountId: String? = "",
        var itemSelect :Boolean = false
)
