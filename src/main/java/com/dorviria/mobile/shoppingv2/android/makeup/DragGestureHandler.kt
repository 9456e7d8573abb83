/*
 * Holds the comparison view while a press lasts. On press the before-and-after switch is turned
 * off and tracking is paused. Both are restored once tryAwaitRelease returns, which gives true on
 * release and false on a cancelled gesture.
 */
package com.dorviria.mobile.shoppingv2.android.makeup

import androidx.compose.foundation.gestures.PressGestureScope

/** The press gesture handler for the before-and-after comparison. */
internal class DragGestureHandler(
    private val event: MakeupCameraEvent,
    private val bannerItem: BannerItem,
) {

    suspend fun handleDrag(
        scope: PressGestureScope,
        offset: Long
    ) {

        event.setBeforeAfterSwitch(false)
        bannerItem.pauseTracking()
        val dragged = scope.tryAwaitRelease()
        if (dragged) {
            event.setBeforeAfterSwitch(true)
            bannerItem.resumeTracking()
        } else {
            event.setBeforeAfterSwitch(true)
            bannerItem.resumeTracking()
        }
    }
}
