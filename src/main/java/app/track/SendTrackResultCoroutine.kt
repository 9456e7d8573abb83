/*
 * Forwards the value's a() result to the bottom-padding update callback.
 */
package app.track

import ui.layout.intrinsic.n0_2

private fun SendTrackResultCoroutine(callbacks: TrackCallbacks, value: n0_2) {
    callbacks.onBottomPaddingUpdate(value.a())
}
