package com.dorviria.module.live

/**
 * Single shared instance; the url is never read, opened or checked.
 */
object UrlHandler : (String) -> Unit {
    override fun invoke(url: String) {
        // to do nothing
    }
}
