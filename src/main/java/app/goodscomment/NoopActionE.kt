/*
 * Offers doNothing, an empty parameterless function that returns immediately when called.
 */
package app.goodscomment

object NoopActionE {
    fun doNothing() {}
}
