/*
 * Declares an analytics contract for add-to-cart, purchase and content-view events, each carrying
 * an EventParameters value. The companion holds a NoOp tracker that only null-checks its arguments
 * and records nothing, so callers can hold a tracker that does no work. EventParameters is an
 * immutable group of five optional fields with value equality. FacebookAnalyticsTracker turns it
 * into event data for the SDK.
 */
package app.social;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Currency;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface AnalyticsTracker {

    /**
     * Kotlin-style companion access: AnalyticsTracker.Companion.getNoOp() returns the one shared
     * no-op tracker.
     */
    public static final AnalyticsTracker.AnalyticsTrackerCompanion Companion =
            AnalyticsTracker.AnalyticsTrackerCompanion.INSTANCE;

    /**
     * amount is passed on as the event value. Both shown implementations throw on a null context
     * or parameters, even when every field inside parameters is null.
     */
    void logAddToCart(Context context, double amount, AnalyticsTracker.EventParameters parameters);

    /**
     * Unlike the other two events, the amount is a BigDecimal and the currency is a required
     * Currency argument, separate from the optional currency string inside parameters.
     */
    void logPurchase(Context context, BigDecimal purchaseAmount, Currency currency, AnalyticsTracker.EventParameters parameters);

    void logContentView(Context context, double amount, AnalyticsTracker.EventParameters parameters);

    public static final class AnalyticsTrackerCompanion {
        public static final AnalyticsTrackerCompanion INSTANCE = new AnalyticsTrackerCompanion();
        /**
         * A shared stateless instance. Each method only runs Kotlin null checks, which throw on a
         * null argument, and logs nothing.
         */
        public static final AnalyticsTracker NoOp = new AnalyticsTracker() {

            @Override
            public void logAddToCart(Context context, double amount, AnalyticsTracker.EventParameters parameters) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parameters, "parameters");
            }

            @Override
            public void logPurchase(Context context, BigDecimal purchaseAmount, Currency currency, AnalyticsTracker.EventParameters parameters) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(purchaseAmount, "purchaseAmount");
                Intrinsics.checkNotNullParameter(currency, "currency");
                Intrinsics.checkNotNullParameter(parameters, "parameters");
            }

            @Override
            public void logContentView(Context context, double amount, AnalyticsTracker.EventParameters parameters) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parameters, "parameters");
            }
        };

        public final AnalyticsTracker getNoOp() {
            return NoOp;
        }
    }

    /**
     * Immutable event data. Any field may be null, and FacebookAnalyticsTracker.toBundle skips the
     * null ones.
     */
    public static final class EventParameters {
        public final String contentId;
        public final Integer numItems;
        public final String contentType;
        public final String currency;
        public final String content;

        public EventParameters(String contentId, Integer numItems, String contentType, String currency, String content) {
            this.contentId = contentId;
            this.numItems = numItems;
            this.contentType = contentType;
            this.currency = currency;
            this.content = content;
        }

        public final String getContentId() {
            return contentId;
        }

        public final Integer getNumItems() {
            return numItems;
        }

        public final String getContentType() {
            return contentType;
        }

        public final String getCurrency() {
            return currency;
        }

        public final String getContent() {
            return content;
        }

        /**
         * Two instances are equal when all five fields match, with null matching null. numItems is
         * compared by Integer value, not by identity.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EventParameters)) {
                return false;
            }
            EventParameters parameters = (EventParameters) other;
            if (!Intrinsics.areEqual(contentId, parameters.contentId)) {
                return false;
            }
            if (!Intrinsics.areEqual(numItems, parameters.numItems)) {
                return false;
            }
            if (!Intrinsics.areEqual(contentType, parameters.contentType)) {
                return false;
            }
            if (!Intrinsics.areEqual(currency, parameters.currency)) {
                return false;
            }
            if (!Intrinsics.areEqual(content, parameters.content)) {
                return false;
            }
            return true;
        }

        /**
         * Folds the five fields in declaration order as h = h * 31 + fieldHash, with null counting
         * as 0 and int overflow wrapping silently. For example, only numItems = 1 gives 1 * 31 *
         * 31 * 31 = 29791, and all fields null give 0.
         */
        @Override
        public int hashCode() {
            String contentId = this.contentId;
            int result = 0;
            int hashCode;
            int hashCode2;
            if (contentId == null) {
                hashCode = 0;
            } else {
                hashCode = contentId.hashCode();
            }
            hashCode = hashCode * 31;
            Integer numItems = this.numItems;
            if (numItems == null) {
                hashCode2 = 0;
            } else {
                hashCode2 = numItems.hashCode();
            }
            hashCode2 = hashCode + hashCode2;
            hashCode = hashCode2 * 31;
            String contentType = this.contentType;
            if (contentType == null) {
                hashCode2 = 0;
            } else {
                hashCode2 = contentType.hashCode();
            }
            hashCode2 = hashCode + hashCode2;
            hashCode = hashCode2 * 31;
            String currency = this.currency;
            if (currency == null) {
                hashCode2 = 0;
            } else {
                hashCode2 = currency.hashCode();
            }
            hashCode2 = hashCode + hashCode2;
            hashCode = hashCode2 * 31;
            // content is added last with no multiply after it, so its own hash is the final term;
            // only content = "a" gives 97.
            String content = this.content;
            if (content != null) {
                result = content.hashCode();
            }
            return hashCode + result;
        }

        @Override
        public String toString() {
            return "Parameters(contentId=" + contentId + ", numItems=" + numItems + ", contentType=" + contentType + ", currency=" + currency + ", content=" + content + ")";
        }


        /**
         * Kotlin default-argument bridge. Each set bit in mask replaces one argument with null,
         * which is every field's default: 0x1 contentId, 0x2 numItems, 0x4 contentType, 0x8
         * currency, 0x10 content. For example, mask 0x5 keeps only numItems, currency and content.
         * The marker is never read and only keeps this signature distinct.
         */
        public EventParameters(String contentId, Integer numItems, String contentType, String currency, String content, int mask, DefaultConstructorMarker marker) {
            this((mask & 0x1) != 0 ? null : contentId,
                    (mask & 0x2) != 0 ? null : numItems,
                    (mask & 0x4) != 0 ? null : contentType,
                    (mask & 0x8) != 0 ? null : currency,
                    (mask & 0x10) != 0 ? null : content);
        }
    }

}
