package com.dorviria.mobile.domain.data.model.live

/**
 * Status of a member function on a live video, as the API sends it. [None]: no status given.
 */
enum class FnStatus(val value: Int) {
    None(0)
}
