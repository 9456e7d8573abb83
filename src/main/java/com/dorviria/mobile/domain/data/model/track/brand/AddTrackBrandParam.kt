/*
 * Mutable request data for a brand action, with empty, false or mobile defaults.
 */
package com.dorviria.mobile.domain.data.model.track.brand

data class AddTrackBrandParam(
    var custNo: String = "",
    var host: String = "mobile",
    var brandCode: List<String> = listOf(),
    var brandStatus: String = "",
    var isAllSelected:Boolean = false
){
    /**
     * Each constant carries its lowercase string form in value.
     */
    enum class PostStatus(val value: String) {
        Track("track"),
        UnTrack("untrack"),
        Pin("pin"),
        UnPin("unpin"),
        RefreshExpiration("refreshExpiration");
    }
}
