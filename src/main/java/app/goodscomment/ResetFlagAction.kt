/*
 * Holds a state object, and resetFlag passes false to that object's g method.
 */
package app.goodscomment

import f0.n0_2

class ResetFlagAction(private val state: n0_2) {
    fun resetFlag() {
        state.g(false)
    }
}
