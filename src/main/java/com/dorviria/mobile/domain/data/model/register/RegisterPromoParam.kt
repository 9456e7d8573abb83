/*
 * Holds request parameters with string defaults; domain is fixed once built, while the sort,
 * paging and customer fields stay mutable.
 */
package com.dorviria.mobile.domain.data.model.register

data class RegisterPromoParam (
    val domain: String? = "app",
    var sortType: String? = "",
    var stickPn: String? = "",
    var mkPage: String? = "1",
    var curpage: String? = "",
    var custNo: String? = ""
){

    companion object {
        const val Promoting = "1"
        const val Registered = "2"
    }
}
