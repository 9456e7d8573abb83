/*
 * DisposableEffect cleanup that detaches the given observer from the lifecycle when the effect
 * leaves composition, so the observer stops receiving events.
 */
package com.dorviria.mobile.shoppingv2.android.makeup

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
