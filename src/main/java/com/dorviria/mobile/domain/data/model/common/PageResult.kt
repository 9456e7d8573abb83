package com.dorviria.mobile.domain.data.model.common

/**
 * A [CommonResult] of a paged list: the total count, the page size and the page index. Like the
 * common fields, the paging fields are abstract and held by each subclass.
 */
abstract class PageResult : CommonResult() {
    abstract var count: Int?
    abstract var pageSize: Int?
    abstract var pageIndex: Int?
}
