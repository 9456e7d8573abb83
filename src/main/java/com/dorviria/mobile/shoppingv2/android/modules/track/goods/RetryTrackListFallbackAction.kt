/*
 * Performs the same retry as RetryTrackListAction: it disables trackRv item animations, then asks
 * the track view model to load with LoadType.RETRY.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import q00.ViewUtils

internal class RetryTrackListFallbackAction(
    private val fragment: TalleZoFragmentV3
) : () -> Unit {
    override fun invoke(): Unit = retry()

    private fun retry() {
        ViewUtils.disableItemAnimations(bindingOf(fragment).trackRv)
        trackViewModelOf(fragment).loadTalleZo(TrackViewModelV3.LoadType.RETRY)
    }
}
