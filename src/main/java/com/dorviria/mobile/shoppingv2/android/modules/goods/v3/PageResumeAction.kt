/*
 * Runs the resume-time updates in a fixed order. It first refreshes the filter state. For
 * non-empty filtered search results it then scrolls past the filter bar and resets the scroll
 * listeners. Next it updates the bottom padding, logs an A/B-test page view when both flags hold,
 * and tracks the page view.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import ads.AnalyticsTracker2

class PageResumeAction(
    private val fragment: ClassificationFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.onUpdateFilter()
        if (!fragment.classificationViewModel.isEmptyResult
                && fragment.classificationViewModel.isFilterEnabled && fragment.isFromSearch) {
            fragment.onScrollToPosition(skipFilterBar = true, skipLoadingFooter = true)
            fragment.onScrollListenersReset()
        }
        fragment.onBottomPaddingUpdate()
        if (fragment.classificationViewModel.isAbTestEnabled && fragment.classificationViewModel.hasAbTestVariant) {
            AnalyticsTracker2.trackAbTestPageView()
        }
        fragment.onTrackPageView()
    }
}
