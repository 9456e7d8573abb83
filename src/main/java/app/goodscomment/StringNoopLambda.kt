/*
 * Has a consume function that takes a String and ignores it.
 */
package app.goodscomment

object StringNoopLambda {
    fun consume(text: String) {}
}
