/*
 * Holds three mutable strings, npnbr, projectType and id, each empty by default.
 */
package com.dorviria.mobile.domain.data.model.sim

data class NpParameter(
    var npnbr: String = "",
    var projectType: String = "",
    var id: String = ""
)
