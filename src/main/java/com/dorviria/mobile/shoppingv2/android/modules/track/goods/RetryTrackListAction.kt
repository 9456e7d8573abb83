/*
 * Retries loading the track list: item animations on trackRv are switched off first, then
 * loadTalleZo runs with LoadType.RETRY.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import q00.ViewUtils

internal class RetryTrackListAction(
    private val fragment: TalleZoFragmentV3
) : () -> Unit {
    override fun invoke(): Unit = retry()

    private fun retry() {
        ViewUtils.disableItemAnimations(bindingOf(fragment).trackRv)
        trackViewModelOf(fragment).loadTalleZo(TrackViewModelV3.LoadType.RETRY)
    }
}
