/*
 * Offers a doNothing function that takes no arguments and does nothing.
 */
package app.goodscomment

object NoopActionB {
    fun doNothing() {}
}
