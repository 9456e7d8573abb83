/*
 * Forwards each countdown tick: whole seconds go to the chatroom manager, the raw milliseconds to
 * the countdown state, and IdleState to the result state at zero.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import com.dorviria.mobile.shoppingv2.android.modules.livev2.LiveState.IdleState
import ge0.a_2
import kotlinx.coroutines.flow.FlowCollector

class CountdownCollector(private val model: LiveViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        a_2.a.a("countdown: $value")
        // Milliseconds are converted to seconds before narrowing to Int
        model.chatroomManager().setCountdown((value / 1000).toInt())
        model.countdownState().value = value
        // Only an exact 0L switches the result state to IdleState.
        if (value == 0L) {
            model.resultState().value = IdleState
        }
    }
}
