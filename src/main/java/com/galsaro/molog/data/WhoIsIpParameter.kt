/*
 * Wraps one untyped value in data, which defaults to a bare Any instance.
 */
package com.galsaro.molog.data

data class WhoIsIpParameter(
    var data: Any = Any()
)
