/*
 * Has doNothing, a parameterless function with an empty body and no effect.
 */
package app.goodscomment

object NoopActionA {
    fun doNothing() {}
}
