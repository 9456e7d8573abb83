/*
 * Has a consume function that takes an Int and ignores it.
 */
package app.goodscomment

object IntNoopLambdaB {
    fun consume(value: Int) {}
}
