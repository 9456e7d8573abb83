package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.compose.runtime.MutableState

internal class ImageStateHandler(
    private val state: MutableState<f2.q_2>
) : (f2.q_2) -> Unit {
    override fun invoke(imageState: f2.q_2) {
        // Each reported state replaces the previous one and recomposes readers of this state.
        state.value = imageState
    }
}
