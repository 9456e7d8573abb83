/*
 * Passes a loaded bitmap into the makeup flow: it is stored in state for drawing, then face
 * detection runs, and when no face is found SetTrueCallback raises the no-face dialog.
 */
package com.dorviria.mobile.shoppingv2.android.makeup

import android.graphics.Bitmap

class BitmapLoadCallback(
    private val  state: MakeupPhotoState,
    private val uiState: MakeupPhotoUiState,
    private val event: MakeupPhotoEvent
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        onBitmapReady(bitmap)
    }
    fun onBitmapReady(bitmap: Bitmap) {
        state.bitmap = bitmap
        val makeup = state.photoMakeup
        detectFace(
            uiState = uiState,
            state = state,
            makeup = makeup,
            bitmap = bitmap,
            onNoFace = SetTrueCallback(event)
        )
    }
}
