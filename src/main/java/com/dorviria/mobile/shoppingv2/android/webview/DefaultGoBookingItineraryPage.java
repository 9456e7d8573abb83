/*
 * Shared singleton callback that takes one String and does nothing; MomoWebView installs it as the
 * itinerary-page handler default, so invoking that field before configuration has no effect.
 */
package com.dorviria.mobile.shoppingv2.android.webview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * No-op handler for routing to the booking itinerary page.
 */
public final class DefaultGoBookingItineraryPage extends Lambda implements Function1 {
    public static final DefaultGoBookingItineraryPage INSTANCE = new DefaultGoBookingItineraryPage();

    public DefaultGoBookingItineraryPage() {
        super(1);
    }

    public final void invoke(String it) {
    }

    @Override
    public Object invoke(Object arg) {
        this.invoke((String) arg);
        return Unit.INSTANCE;
    }
}
