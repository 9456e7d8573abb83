/*
 * Pairs a host, which defaults to "app", with a nested Data payload.
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

data class AskTokenParams(
    var host: String? = "app",

    var data: Data? = null,
) {
    /**
     * Only entpCode here is non-nullable.
     */
    data class Data(
        var custNo: String? = null,

        var entpCode: String = "",

        var timeStamp: String? = null,
    )
}
