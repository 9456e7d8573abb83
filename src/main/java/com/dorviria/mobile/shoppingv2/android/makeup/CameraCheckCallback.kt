package com.dorviria.mobile.shoppingv2.android.makeup

/**
 * Empty callback passed to awaitCameraPermission where no follow-up action is wanted.
 */
object CameraCheckCallback : () -> Unit {
    override fun invoke() {
        // Nothing to do.
    }

}
