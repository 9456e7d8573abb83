/*
 * Static entry points that forward shopping events to one EventTracker taken from ServiceLocator
 * when the class is first loaded. The content-list methods convert each result entry into a
 * RemarketingProduct of id, price and quantity, with defaults when the price or quantity is
 * missing. The single-product method instead parses the price leniently.
 */
package ixlatia;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.SendIxlatiaEventResult;

import java.util.ArrayList;
import java.util.stream.Collectors;


import app.service.ServiceLocator;

import product.RemarketingProduct;

import app.tracking3.EventTracker;

import util.ViewUtils;

public final class IxlatiaTracker {

    public static final IxlatiaTracker instance = new IxlatiaTracker();

    /**
     * Resolved once at class initialization, so ServiceLocator must be ready before any method
     * here is first called.
     */
    public static final EventTracker tracker = ServiceLocator.getInstance().getEventTracker();

    public static final void flush() {
        tracker.trackHome();
    }

    public static final void trackContents(ArrayList<SendIxlatiaEventResult.Contents> contentIds) {
        Intrinsics.checkNotNullParameter(contentIds, "contentIds");

        // A null price becomes 0.0, but non-numeric text makes Double.parseDouble throw
        // NumberFormatException; a null or unparseable quantity becomes 0.
        tracker.trackContentIds(contentIds
                .stream()
                .map(it -> new RemarketingProduct(
                        it.getId(),
                        it.getPrice() == null ? 0.0 : Double.parseDouble(it.getPrice()),
                        it.getQuantity() == null ? 0 : ViewUtils.toIntOrDefault(it.getQuantity(), 0)
                ))
                .collect(Collectors.toCollection(ArrayList::new)));
    }

    public static final void trackKeyword(String keyword) {
        // A null keyword is dropped without any event being sent.
        if (keyword != null) {
            tracker.trackUrl(keyword);
        }
    }

    public static final void reset() {
        tracker.trackLaunch();
    }

    public static final void trackProductView(String contentId, String price) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        // Lenient parsing: "12.5" gives 12.5, while null or "abc" gives 0.0.
        Double parsedPrice = price != null ? kotlin.text.StringsKt.toDoubleOrNull(price) : null;
        tracker.trackProductPrice(contentId, parsedPrice != null ? parsedPrice : 0.0);
    }

    public static final void trackPurchase(ArrayList<SendIxlatiaEventResult.Contents> contentIds, String orderNum) {
        Intrinsics.checkNotNullParameter(contentIds, "contentIds");
        Intrinsics.checkNotNullParameter(orderNum, "orderNum");

        // Unlike trackContents, a missing quantity becomes -1 here, and present text goes through
        // ViewUtils.toInt with no fallback value.
        tracker.trackTransaction(orderNum, contentIds
                .stream()
                .map(it -> new RemarketingProduct(
                        it.getId(),
                        it.getPrice() == null ? 0.0 : Double.parseDouble(it.getPrice()),
                        it.getQuantity() == null ? -1 : ViewUtils.toInt(it.getQuantity())
                ))
                .collect(Collectors.toCollection(ArrayList::new)));
    }
}
