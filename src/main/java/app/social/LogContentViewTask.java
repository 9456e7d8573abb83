/*
 * Deferred task that logs the fb_mobile_content_view event.
 * FacebookAnalyticsTracker.logContentView fills it with its arguments and hands it to
 * SafeExecutor. On invoke it builds an AppEventsLogger for the stored context and logs amount as
 * the event value, with the Bundle that the tracker's createBundle makes from the parameters.
 */
package app.social;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogContentViewTask extends Lambda implements Function0<Unit> {
    private final Context context;
    private final double amount;
    private final FacebookAnalyticsTracker tracker;
    private final AnalyticsTracker.EventParameters parameters;

    public LogContentViewTask(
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
     * The logger is built fresh for each call, so the stored context decides which context the
     * event is logged under.
     */
    private void execute() {
        AppEventsLogger.Companion
                .newLogger(context)
                .logEvent(
                        "fb_mobile_content_view",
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
