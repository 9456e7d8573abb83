/*
 * Deferred task behind FacebookAnalyticsTracker.logPurchase. It keeps the purchase amount, the
 * currency, the tracker and the parameters until SafeExecutor runs it. It then logs a purchase
 * through a new AppEventsLogger for the stored context, with the Bundle built by the tracker's
 * createBundle.
 */
package app.social;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogPurchaseTask extends Lambda implements Function0<Unit> {
    private final Context context;
    private final BigDecimal purchaseAmount;
    private final Currency currency;
    private final FacebookAnalyticsTracker tracker;
    private final AnalyticsTracker.EventParameters parameters;

    public LogPurchaseTask(
            Context context,
            BigDecimal purchaseAmount,
            Currency currency,
            FacebookAnalyticsTracker tracker,
            AnalyticsTracker.EventParameters parameters
    ) {
        super(0);
        this.context = context;
        this.purchaseAmount = purchaseAmount;
        this.currency = currency;
        this.tracker = tracker;
        this.parameters = parameters;
    }

    /**
     * Uses the SDK's dedicated purchase call instead of logEvent, so the amount stays a BigDecimal
     * and the currency goes in as a Currency object beside the Bundle.
     */
    private void execute() {
        AppEventsLogger.Companion
                .newLogger(context)
                .logPurchase(
                        purchaseAmount,
                        currency,
                        FacebookAnalyticsTracker.createBundle(tracker, parameters)

                );
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }
}
