package com.dorviria.mobile.shoppingv2.android.compose.goodscomment

import java.util.UUID

/**
 * One photo or video of a goods comment: uri is the media itself and thumbnailUrl its preview
 * (used for videos). uuid and uuid2 tell entries apart while they are shown or uploaded, and
 * displayText is the caption shown with it.
 */
data class MediaInfo @JvmOverloads constructor(
    val uri: String = "",
    val thumbnailUrl: String = "",
    var uuid: UUID = UUID.randomUUID(),
    var uuid2: UUID = UUID.randomUUID(),
    val displayText: String = ""
)
