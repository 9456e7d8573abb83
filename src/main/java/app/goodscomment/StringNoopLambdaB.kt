/*
 * Accepts a String and discards it, because consume has an empty body.
 */
package app.goodscomment

object StringNoopLambdaB {
    fun consume(text: String) {}
}
