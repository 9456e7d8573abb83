/*
 * Builds one AnalyticsTracker.EventParameters per instance from product ids and either a quantity
 * or a content list. It then reuses that object for add-to-cart, item-view and purchase logging
 * through the tracker fetched from ServiceLocator at construction. Ids and contents are turned
 * into JSON strings with Gson before they are stored. Each tracking call converts its price string
 * to a double and falls back to 0.0 when the text is missing or not a number.
 */
package app.tracking;

import android.content.Context;

import com.google.gson.GsonBuilder;

import app.service.ServiceLocator;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;

import kotlin.text.StringsKt;

import app.social.AnalyticsTracker;

public final class ProductEventTracker {
    public final AnalyticsTracker tracker;
    public final Context context;
    public final AnalyticsTracker.EventParameters event;

    /**
     * Quantity variant: the content slot is null and the constant 16 is passed where the list
     * variant passes 2. Ids become a JSON array string, e.g. {"a","b"} gives ["a","b"], and a null
     * array gives the text null.
     */
    public ProductEventTracker(Context context,
                               String[] idList,
                               int quantity,
                               String contentType,
                               String currency) {
        this.tracker = ServiceLocator.getInstance().getAnalyticsTracker();
        this.context = context;
        String idJson = new GsonBuilder().create().toJson(idList);
        this.event = new AnalyticsTracker.EventParameters(
                idJson,
                quantity,
                contentType,
                currency,
                null,
                16,
                null
        );
    }

    /**
     * List variant: quantity is null, the raw content list is serialized to JSON with whatever
     * element types it holds, and the constant 2 replaces 16.
     */
    public ProductEventTracker(Context context,
                               String[] idList,
                               List contentList,
                               String contentType,
                               String currency) {
        this.tracker = ServiceLocator.getInstance().getAnalyticsTracker();
        this.context = context;
        String idJson = new GsonBuilder().create().toJson(idList);
        String contentJson = new GsonBuilder().create().toJson(contentList);
        this.event = new AnalyticsTracker.EventParameters(
                idJson,
                null,
                contentType,
                currency,
                contentJson,
                2,
                null
        );
    }

    public final void trackAddToCart(String price) {
        this.tracker.logAddToCart(
                this.context,
                price == null ? 0.0D : StringsKt.toDoubleOrNull(price) == null ? 0.0D : StringsKt.toDoubleOrNull(price),
                this.event
        );
    }

    public final void trackViewItem(String price) {
        this.tracker.logContentView(
                this.context,
                price == null ? 0.0D : StringsKt.toDoubleOrNull(price) == null ? 0.0D : StringsKt.toDoubleOrNull(price),
                this.event
        );
    }

    /**
     * The same parsed price is wrapped with BigDecimal.valueOf, which uses the double's string
     * form, so 19.9 stays 19.9. The currency is always TWD, whatever currency string was stored in
     * event.
     */
    public final void trackPurchase(String price) {
        this.tracker.logPurchase(
                this.context,
                BigDecimal.valueOf(price == null ? 0.0D : StringsKt.toDoubleOrNull(price) == null ? 0.0D : StringsKt.toDoubleOrNull(price)),
                Currency.getInstance("TWD"),
                this.event
        );
    }
}
