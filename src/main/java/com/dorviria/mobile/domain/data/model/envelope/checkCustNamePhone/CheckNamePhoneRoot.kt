/*
 * Wraps a reply of rtnCode, msg and a list of MatchedResult entries, empty by default.
 */
package com.dorviria.mobile.domain.data.model.envelope.checkCustNamePhone

data class CheckNamePhoneRoot(
    val matchedResult: List<MatchedResult> = ArrayList<MatchedResult>(),
    val msg: String = "",
    val rtnCode: String = ""
)
