/*
 * Request parameter for fetching point history one page at a time, starting from page 1 by
 * default.
 */
package com.dorviria.mobile.domain.data.model.point

data class PointHistoryParam(
		val curPage: Int = 1
)
