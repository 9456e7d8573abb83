package com.dorviria.mobile.domain.data.model.parking

import sh.a_2
import sh.c_2

/**
 * Both fields are nullable and default to null, so either may be left unset.
 */
data class ParkingParameters<T>(
    @a_2
    @c_2("host")
    var host: String? = null,
    @a_2
    @c_2("data")
    var data: T? = null
)
