/*
 * Parcelable wrapper for a keyword item list, which may be null.
 */
package com.dorviria.mobile.domain.data.model.homepage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeywordForData(
        var keywordArray: ArrayList<KeywordForItem>? = null
): Parcelable
