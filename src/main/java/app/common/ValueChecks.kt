package app.common

/**
 * Null-safe emptiness checks for the values the API sends.
 */
object ValueChecks {

    /** True when the collection is neither null nor empty. */
    @JvmStatic
    fun hasItems(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

    /** True when the text is neither null nor blank. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
