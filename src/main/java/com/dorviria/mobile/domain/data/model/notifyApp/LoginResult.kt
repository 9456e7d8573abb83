/*
 * A parcelable login outcome whose fields default to false and empty strings but accept null.
 */
package com.dorviria.mobile.domain.data.model.notifyApp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginResult(
        var result: Boolean? = false,
        var token: String? = "",
        var custNo: String? = "",
        var userId: String? = "",
        var url: String? = ""
): Parcelable
