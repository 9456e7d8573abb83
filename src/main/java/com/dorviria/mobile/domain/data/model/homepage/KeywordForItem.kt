/*
 * Parcelable pair of a keyword and an optional action; @Parcelize generates its parceling code.
 */
package com.dorviria.mobile.domain.data.model.homepage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dorviria.mobile.domain.data.model.common.ActionResult

@Parcelize
data class KeywordForItem (
        var keyword: String? = "",
        var action: ActionResult? = null
) : Parcelable
