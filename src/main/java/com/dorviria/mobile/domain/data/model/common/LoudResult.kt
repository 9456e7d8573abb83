/*
 * Gson model where only icon is renamed from loudIcon, while unannotated properties use their own
 * names as keys under Gson's default naming.
 */
package com.dorviria.mobile.domain.data.model.common

import com.google.gson.annotations.SerializedName
data class LoudResult(@SerializedName("loudIcon") var icon: String? = "",
                      var title: String? = "",
                      var subTitle: String? = "",
                      var showTitle: String? = "")
