/*
 * The doNothing function takes no arguments and returns at once with no effect.
 */
package app.goodscomment

object NoopActionC {
    fun doNothing() {}
}
