/*
 * Has a parameterless doNothing whose empty body leaves all state unchanged.
 */
package app.goodscomment

object NoopActionD {
    fun doNothing() {}
}
