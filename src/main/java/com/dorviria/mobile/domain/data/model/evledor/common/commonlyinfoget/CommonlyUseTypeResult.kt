/*
 * A BaseResult that carries a nullable list of credit card entries, empty by default.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

import com.dorviria.mobile.domain.data.model.BaseResult

data class CommonlyUseTypeResult(
        val creditCardData : MutableList<CommonlyCreditCard>? = mutableListOf()
) : BaseResult() {

}
