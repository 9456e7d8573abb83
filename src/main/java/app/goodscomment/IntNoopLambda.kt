/*
 * Accepts an Int and discards it, because consume has an empty body.
 */
package app.goodscomment

object IntNoopLambda {
    fun consume(value: Int) {}
}
