/*
 * Holds custNo and entpCode on top of the fields inherited from AskTokenCommonParams.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

data class AskTabParams(
    var custNo: String? = null,
    var entpCode: String? = null
) : AskTokenCommonParams()
