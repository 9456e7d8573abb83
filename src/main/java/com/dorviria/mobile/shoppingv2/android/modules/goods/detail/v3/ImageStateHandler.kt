/*
 * Stores each layout coordinates it receives in a Compose state, so composables that read that
 * state see the latest image position.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class ImageStateHandler(
    private val state: MutableState<LayoutCoordinates?>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(imageState: LayoutCoordinates) {
        state.value = imageState
    }
}
