/*
 * Adapts a ComposeView into a one-argument callback that hands each ActionResult to
 * PageType.navigate, using the view's context.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import androidx.compose.ui.platform.ComposeView
import com.dorviria.mobile.domain.data.model.common.ActionResult
import app.action.PageType

internal class ActionResultHandler(
    private val composeView: ComposeView
) : (ActionResult) -> Unit {
    override fun invoke(action: ActionResult) = showActionResult(action)

    private fun showActionResult(action: ActionResult) {
        // Passes false and the simple name of TalleZoFragmentV3 with the action; the context is
        // read from the view on every call rather than stored.
        PageType.navigate(
            composeView.getContext(),
            action,
            false,
            TalleZoFragmentV3::class.java.getSimpleName()
        )
    }
}
