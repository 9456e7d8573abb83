/*
 * Plays a Lottie animation in the caller's coroutine scope when matching lifecycle events arrive.
 * Each play waits for the composition result before it starts.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.awaitOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class LottieIconLifecycleObserver(
    private val item: BottomNavItem,
    private val scope: CoroutineScope,
    private val animatable: LottieAnimatable,
    private val spec: LottieCompositionResult,
) : LifecycleEventObserver {
    /**
     * `&&` binds before `||`. So the ON_CREATE test applies to every item, and only the ON_RESUME
     * test is limited to the home item.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Plays on create, and again on every resume for the home item.
        if (
            item == BottomNavItem.HomeNavItem && event == Lifecycle.Event.ON_RESUME ||
            event == Lifecycle.Event.ON_CREATE
        ) {
            // The call is launched rather than suspended, because onStateChanged cannot suspend.
            // Each matching event starts its own coroutine on the same animatable.
            scope.launch {
                // awaitOrNull suspends until the composition has loaded, and gives null if loading
                // failed.
                animatable.animate(spec.awaitOrNull())
            }
        }
    }
}
