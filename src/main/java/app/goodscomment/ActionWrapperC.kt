/*
 * Stores a parameterless lambda, and runAction runs it each time it is called.
 */
package app.goodscomment

class ActionWrapperC(private val action: () -> Unit) {
    fun runAction() {
        action()
    }
}
