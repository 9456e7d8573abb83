/*
 * Deferred task that logs the fb_mobile_add_to_cart event. FacebookAnalyticsTracker.logAddToCart
 * builds it from its arguments and runs it through SafeExecutor. On invoke it creates an
 * AppEventsLogger for the stored context and logs the event with amount as the value and the
 * parameters converted by the tracker's createBundle.
 */
package app.social;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogAddToCartTask extends Lambda implements Function0<Unit> {
    private final Context context;
    private final double amount;
    private final FacebookAnalyticsTracker tracker;
    private final AnalyticsTracker.EventParameters parameters;

    public LogAddToCartTask(
            Context context,
            double amount,
            FacebookAnalyticsTracker tracker,
            AnalyticsTracker.EventParameters parameters
    ) {
        super(0);
        this.context = context;
        this.amount = amount;
        this.tracker = tracker;
        this.parameters = parameters;
    }

    /**
     * A new logger is created for each event; nothing is kept between calls.
     */
    private void execute() {
        AppEventsLogger.Companion
                .newLogger(context)
                .logEvent(
                        "fb_mobile_add_to_cart",
                        amount,
                        FacebookAnalyticsTracker.createBundle(tracker, parameters)

                );
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
