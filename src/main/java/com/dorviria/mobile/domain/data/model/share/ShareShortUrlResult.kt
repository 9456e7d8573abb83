/*
 * Adds a nullable share URL, empty by default, to whatever BaseResult already carries.
 */
package com.dorviria.mobile.domain.data.model.share

import com.dorviria.mobile.domain.data.model.BaseResult

data class ShareShortUrlResult(
    val shareUrl: String? = ""
) : BaseResult()
