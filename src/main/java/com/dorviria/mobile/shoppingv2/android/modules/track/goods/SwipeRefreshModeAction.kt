/*
 * Wraps TrackViewModelV3.reloadItems as a no-argument callback, which TalleZoContent uses as the
 * list-mode refresh handler.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

internal class SwipeRefreshModeAction(
    private val viewModel: TrackViewModelV3
) : () -> Unit {
    override fun invoke(): Unit = refreshListMode()

    private fun refreshListMode() {
        viewModel.reloadItems()
    }
}
