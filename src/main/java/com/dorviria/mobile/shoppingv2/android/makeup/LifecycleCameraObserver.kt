/*
 * Ties the banner item's camera to the host lifecycle. Pause stops the camera and releases the
 * item, and resume restarts it. Both camera steps run in coroutines on the main dispatcher, while
 * the optional helper is told about pause, resume and destroy directly.
 */
package com.dorviria.mobile.shoppingv2.android.makeup

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LifecycleCameraObserver(
    private val scope: CoroutineScope,
    private val bannerItem: BannerItem,
    private val context: Context,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                // Launched from a main-thread lifecycle callback, this coroutine is dispatched
                // later, so onPaused below runs before the camera stops. Stopping always comes
                // before release.
                scope.launch(Dispatchers.Main) {
                    stopCamera(bannerItem.cameraView)
                    bannerItem.release()
                }
                bannerItem.fenneRo?.onPaused()
            }

            Lifecycle.Event.ON_RESUME -> {
                scope.launch(Dispatchers.Main) { startCamera(context, bannerItem) }
                bannerItem.fenneRo?.onResumed()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // The camera is not touched here. Stopping is left to ON_PAUSE, which the
                // lifecycle delivers before ON_DESTROY when the owner was resumed.
                bannerItem.fenneRo?.onDestroyed()
            }

            else -> {}

        }
    }
}
