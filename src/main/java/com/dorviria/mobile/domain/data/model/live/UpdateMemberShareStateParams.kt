/*
 * Bundles customer number, share status and live ID, all required, for a share-state update.
 */
package com.dorviria.mobile.domain.data.model.live

data class UpdateMemberShareStateParams(
    val custNo: String,
    val shareMemberStatus: Int,
    val liveID: String
)
