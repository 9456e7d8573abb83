/*
 * Holds a user ID, plate number and SEQ, each null unless given.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

data class CommonlyETag(
        val userId: String? = null,
        val plateNo: String? = null,
        val SEQ: String? = null
)
