/*
 * One saved school entry: nullable ID, name and SEQ strings that default to empty.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

data class CommonlySchoolId(
        val ID : String? = "",
        val name : String? = "",
        val SEQ : String? = ""
)
