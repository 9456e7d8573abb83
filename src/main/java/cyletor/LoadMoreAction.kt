/*
 * Calls onLoadMore only when state.s().g() is strictly greater than threshold; an equal value does
 * nothing.
 */
package cyletor

import l0.z_2

class LoadMoreAction(
    private val state: z_2,
    private val threshold: Int,
    private val handlers: RateEventHandlers
) : Function0<Unit> {
    override fun invoke() {
        if (state.s().g() > threshold) {
            handlers.onLoadMore()
        }
    }
}
