/*
 * Sends the three analytics events to the Facebook SDK. Each log method null-checks its arguments,
 * wraps them together with this tracker in a task object, and hands the task to SafeExecutor.run.
 * The tasks call back into createBundle, which converts EventParameters into a Bundle through
 * toBundle, so event fields reach the SDK only through that mapping.
 */
package app.social;

import android.content.Context;
import android.os.Bundle;

import app.text.SafeExecutor;

import java.math.BigDecimal;
import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookAnalyticsTracker implements AnalyticsTracker {

    @Override
    public void logAddToCart(Context context, double amount, EventParameters parameters) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        SafeExecutor.run(new LogAddToCartTask(context, amount, this, parameters));
    }

    @Override
    public void logPurchase(Context context, BigDecimal purchaseAmount, Currency currency, EventParameters parameters) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(purchaseAmount, "purchaseAmount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        SafeExecutor.run(new LogPurchaseTask(context, purchaseAmount, currency, this, parameters));
    }

    @Override
    public void logContentView(Context context, double amount, EventParameters parameters) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        SafeExecutor.run(new LogContentViewTask(context, amount, this, parameters));
    }

    /**
     * Puts only the non-null fields into the Bundle, under the fb_ keys, so all-null parameters
     * give an empty Bundle. numItems is unboxed to an int; for example, 3 is stored as
     * fb_num_items = 3.
     */
    public final Bundle toBundle(EventParameters $this$toBundle) {
        Bundle bundle = new Bundle();
        String contentId = $this$toBundle.getContentId();
        if (contentId != null) {
            bundle.putString("fb_content_id", contentId);
        }
        Number numItems = $this$toBundle.getNumItems();
        if (numItems != null) {
            bundle.putInt("fb_num_items", numItems.intValue());
        }
        String contentType = $this$toBundle.getContentType();
        if (contentType != null) {
            bundle.putString("fb_content_type", contentType);
        }
        String currency = $this$toBundle.getCurrency();
        if (currency != null) {
            bundle.putString("fb_currency", currency);
        }
        String content = $this$toBundle.getContent();
        if (content != null) {
            bundle.putString("fb_content", content);
        }
        return bundle;
    }

    /**
     * Static bridge that lets the task classes reach toBundle through the tracker instance they
     * hold.
     */
    public static final Bundle createBundle(FacebookAnalyticsTracker $this, AnalyticsTracker.EventParameters parameters) {
        return $this.toBundle(parameters);
    }
}
