package app.qrscan

import android.content.Context
import androidx.annotation.StringRes
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Sends a living-pay analytics event from string resources; the action defaults to a click and
 * the category to living pay, as in [EvleDorGaTracker.trackEvent].
 */
fun Context.trackEvent(
    @StringRes googleAnalyticsLabelRes: Int,
    @StringRes googleAnalyticsActionRes: Int = R.string.ga_action_click,
    @StringRes googleAnalyticsCategoryRes: Int = R.string.ga_category_living_pay
) {
    EvleDorGaTracker.trackEvent(this, googleAnalyticsLabelRes, googleAnalyticsActionRes, googleAnalyticsCategoryRes)
}
