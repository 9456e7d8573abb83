package tracking

import analytics3.AnalyticsTracker

/**
 * Sends a page view for a screen, under the page title the caller builds.
 */
object PageTracker {

    @JvmStatic
    fun trackPage(title: String) {
        AnalyticsTracker.trackPageView(title)
    }
}
