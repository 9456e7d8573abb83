package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

import sh.c_2

/**
 * Mutable itemSelect counts in equality, so selected and unselected copies compare unequal.
 */
data class CommonlyCard(
@c_2("SEQ") val seq: String? = "",
val cardNum: String? = "",
val cardName: String? = "",
val cardTypeImg: String? = "",
val expDate: String? = "",
var itemSelect :Boolean = false
)
