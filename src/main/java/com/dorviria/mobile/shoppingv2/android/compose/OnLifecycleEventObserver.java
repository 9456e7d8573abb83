/*
 * Lifecycle observer that reads the current callback from its State on each event and invokes it
 * with the owner and the event. Because of this, a callback replaced through rememberUpdatedState
 * takes effect without re-registering.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class OnLifecycleEventObserver implements LifecycleEventObserver {

   
    public final State onEventState;
    public OnLifecycleEventObserver(final State onEventState) {
        this.onEventState = onEventState;
    }
    
    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        // Both arguments are checked for null before the callback runs.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(event, "event");
        ((Function2)onEventState.getValue()).invoke((Object)lifecycleOwner, (Object)event);
    }
}
