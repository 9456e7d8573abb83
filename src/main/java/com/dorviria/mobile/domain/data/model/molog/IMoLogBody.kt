package com.dorviria.mobile.domain.data.model.molog

/**
 * A request or response body that the API logger writes in a customized form (e.g. with personal
 * fields masked or long lists shortened) instead of its raw JSON.
 */
interface IMoLogBody {
    fun toCustomizedLog(): String
}
