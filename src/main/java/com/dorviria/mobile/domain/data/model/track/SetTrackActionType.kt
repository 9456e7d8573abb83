package com.dorviria.mobile.domain.data.model.track

/**
 * What a track-list request does; its lowercase name is the actType sent.
 */
enum class SetTrackActionType {
    ADD,
    EDIT,
    DELETE
}
