/*
 * Gson model of a menu entry, mapping the menuName and menuIcon keys.
 */
package com.dorviria.mobile.domain.data.model.common

import com.google.gson.annotations.SerializedName
data class MenuResult(@SerializedName("menuName") var name: String? = "",
                      @SerializedName("menuIcon") var icon: String? = "")
