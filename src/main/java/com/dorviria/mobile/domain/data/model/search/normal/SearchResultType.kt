package com.dorviria.mobile.domain.data.model.search.normal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a limited (category or shop) search found, from the response's resultFuzzy code:
 * [NoResult] when nothing matched, [HasFullSiteResult] when nothing matched here but the full site
 * has matches, [Unknown] for any other code.
 */
sealed class SearchResultType(val code: String) : Parcelable {
    @Parcelize
    data object Unknown : SearchResultType("")

    @Parcelize
    data object NoResult : SearchResultType("1")

    @Parcelize
    data object HasFullSiteResult : SearchResultType("2")

    companion object {
        fun fromCode(code: String?): SearchResultType = when (code) {
            NoResult.code -> NoResult
            HasFullSiteResult.code -> HasFullSiteResult
            else -> Unknown
        }
    }
}
