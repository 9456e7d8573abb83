/*
 * Runs a click action at most once per interval and then records an analytics click for it. The
 * time of the last handled click lives in a LongRef, so all listeners given the same ref share one
 * throttle window. bindBrandActivity creates each one with a fresh ref and a 700 ms interval.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.LongRef;

import com.dorviria.mobile.shoppingv2.android.R;

import ads.AnalyticsTracker;
import ads.AnalyticsTracker2;

import util.ViewUtils;

/** Throttled click listener that runs the action and tracks the brand activity click. */
public final class BrandActivityClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final Function0 listener;
    public final LongRef lastClickRef;
    public final String label;
    public final View view;

    public BrandActivityClickListener(LongRef lastClickRef, long intervalMillis, Function0 listener, View view, String label) {
        this.lastClickRef = lastClickRef;
        this.intervalMillis = intervalMillis;
        this.listener = listener;
        this.view = view;
        this.label = label;
    }

    @Override
    public final void onClick(View clickedView) {
        long currentTimeMillis = System.currentTimeMillis();
        LongRef longRef = this.lastClickRef;
        long interval = this.intervalMillis;
        Function0 function0 = this.listener;
        View itemView = this.view;
        String labelText = this.label;
        // A fresh LongRef starts at 0, so the first click always passes. Take a last handled click
        // at 1000 and a new click at 1500: 500 is not above 700, so the click is dropped. Dropped
        // clicks never move the stored time.
        long elapsed = currentTimeMillis - longRef.element;
        if (elapsed > interval) {
            function0.invoke();
            // The action runs first and tracking second. The timestamp is saved only after both
            // return, and the label given at bind time goes in as the event label.
            AnalyticsTracker.INSTANCE.trackCategoryClick(ViewUtils.getString(itemView.getContext(), R.string.ev_brand_track_activity), AnalyticsTracker2.ActionType.Click, labelText);
            longRef.element = currentTimeMillis;
        }
    }
}
