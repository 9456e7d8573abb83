package util

/** True when the text is neither null nor empty. */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()

/** True when the collection is neither null nor empty. */
fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
