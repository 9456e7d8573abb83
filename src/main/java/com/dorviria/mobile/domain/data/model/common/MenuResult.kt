package com.dorviria.mobile.domain.data.model.common

import sh.c_2

/**
 * Both fields default to "" yet may still be null.
 */
data class MenuResult(@c_2("menuName") var name: String? = "",
                      @c_2("menuIcon") var icon: String? = "")
