/*
 * Cleanup handle returned from the lifecycle DisposableEffect. When Compose disposes the effect,
 * it removes the exact observer instance it holds from the lifecycle it was added to, so each
 * addObserver is matched by one removeObserver.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

public final class ObserverDisposable implements DisposableEffectResult {
   
    public final Lifecycle lifecycle;
   
    public final LifecycleEventObserver observer;
    
    public ObserverDisposable(final Lifecycle lifecycle, final LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }
    
    @Override
    public void dispose() {
        lifecycle.removeObserver((LifecycleObserver)observer);
    }
}
