/*
 * Zero-argument callback that asks the camera event to show its error dialog each time it runs.
 */
package com.dorviria.mobile.shoppingv2.android.makeup

internal class ThirdFlagSetter(private val event: MakeupCameraEvent) : () -> Unit {
    fun enableFlag() {
        event.showErrorDialog(true)
    }

    override fun invoke() {
        enableFlag()
    }
}
