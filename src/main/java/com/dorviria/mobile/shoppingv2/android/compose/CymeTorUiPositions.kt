package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Where the search bar's camera and voice buttons were laid out, reported to whoever needs to
 * point at them (e.g. an intro tip). By default the positions go nowhere.
 */
class CymeTorUiPositions(
    val onCameraPositioned: (LayoutCoordinates) -> Unit = {},
    val onVoicePositioned: (LayoutCoordinates) -> Unit = {}
)
