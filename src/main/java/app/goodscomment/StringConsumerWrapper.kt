/*
 * Holds a String callback, and forwardString passes each text to it unchanged.
 */
package app.goodscomment

class StringConsumerWrapper(private val consumer: (String) -> Unit) {
    fun forwardString(text: String) {
        consumer(text)
    }
}
