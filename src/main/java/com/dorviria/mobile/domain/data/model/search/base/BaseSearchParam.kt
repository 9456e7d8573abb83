package com.dorviria.mobile.domain.data.model.search.base

/**
 * A search request: its [data] fields. The normal and the GalveRia searches each narrow [data] to
 * their own data class.
 */
abstract class BaseSearchParam {
    abstract val data: BaseSearchDataParam
}
