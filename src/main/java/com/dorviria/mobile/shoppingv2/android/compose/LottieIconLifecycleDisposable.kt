/*
 * Lets a Compose disposable effect end with the observer removed from the lifecycle, so the
 * observer does not outlive the composition.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class LottieIconLifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
