package tracking

import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import analytics3.AnalyticsTracker.TrackAction

/**
 * A button click on a bar: [label] is the page, [bar] the bar it sits in and [subCat] the
 * (code, name) of the button.
 */
fun trackSubLocation(label: String, bar: String, subCat: Pair<String?, String?>) {
    AnalyticsTracker.trackSubLocation(label, bar, "", subCat, emptyList(), TrackAction.BtnClick, "")
}

/** A labelled event with a numeric value. */
fun sendMetric(actionLabel: String?, categoryName: String?, actionName: String?, value: Int?) {
    AnalyticsTracker2.sendMetric(actionLabel, categoryName, actionName, value)
}

/** Event tracking calls of the web screens. */
object EventTracker {

    /** A button click at [location]; [label] is the (code, name) of the button. */
    @JvmStatic
    fun trackSubLocation(location: String, label: Pair<String?, String?>) {
        AnalyticsTracker.trackSubLocation(location, "", "", label, emptyList(), TrackAction.BtnClick, "")
    }
}
