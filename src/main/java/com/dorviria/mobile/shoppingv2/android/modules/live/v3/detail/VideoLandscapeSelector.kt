/*
 * Stateless selector that reports whether a VideoDetailResult is landscape by delegating to its
 * own isVideoLandscape check.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import com.dorviria.mobile.domain.data.model.live.VideoDetailResult

private object VideoLandscapeSelector : Function1<VideoDetailResult, Boolean> {
    override fun invoke(vd: VideoDetailResult): Boolean = vd.isVideoLandscape()
}
