/*
 * Holds a no-argument lambda, and each runAction call invokes it once.
 */
package app.goodscomment

class ActionWrapperB(private val action: () -> Unit) {
    fun runAction() {
        action()
    }
}
