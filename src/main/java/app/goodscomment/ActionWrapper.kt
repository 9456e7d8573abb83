/*
 * Wraps a no-argument lambda so that runAction can invoke it later.
 */
package app.goodscomment

class ActionWrapper(private val action: () -> Unit) {
    fun runAction() {
        action()
    }
}
