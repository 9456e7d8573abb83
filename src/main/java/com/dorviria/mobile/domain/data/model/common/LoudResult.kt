package com.dorviria.mobile.domain.data.model.common

import sh.c_2

/**
 * Defaults give "" when arguments are omitted, but null remains allowed.
 */
data class LoudResult(@c_2("loudIcon") var icon: String? = "",
                      var title: String? = "",
                      var subTitle: String? = "",
                      var showTitle: String? = "")
