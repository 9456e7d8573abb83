package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

/**
 * Shows [content] in a full-window layer above the screen, so that a discovery bubble can dim
 * everything and take every tap.
 */
@Composable
fun BubbleOverlay(content: @Composable () -> Unit) {
    Popup(properties = PopupProperties(focusable = true, clippingEnabled = false)) {
        Box(modifier = Modifier.fillMaxSize()) {
            content()
        }
    }
}
