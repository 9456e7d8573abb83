/*
 * Holds the outcome of a promo registration request.
 */
package com.dorviria.mobile.domain.data.model.register

data class RegPromoMechResult(
    val resultCode: String? = "",
    val result: String? = "",
    val msg: String? = "",
    val appToastMsg: String? = "",
    val restCnt: String? = ""
) {
    /**
     * Upper-cases result so checks ignore case, e.g. "ok" gives "OK"; a null result gives "".
     */
    val resultType get() = result?.uppercase() ?: ""
}
