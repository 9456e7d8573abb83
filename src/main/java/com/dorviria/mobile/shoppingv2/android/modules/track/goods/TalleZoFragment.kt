package com.dorviria.mobile.shoppingv2.android.modules.track.goods

/** The saved-state key under which the track page hands its tracked goods state to the goods tab. */
object TalleZoFragment {
    const val STATE = "talleZoUiState"
}
