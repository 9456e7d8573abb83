/*
 * Holds a single whCode that is non-null and empty by default.
 */
package com.dorviria.mobile.domain.data.model.galveria

data class FiveHourTabParam(
        /**
         * 庫別
         */
        val whCode: String = ""
)
