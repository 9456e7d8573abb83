/*
 * Wraps an order, which may be null, as a list entry that shows the order's system cancel message.
 */
package app.recycle.step;

import app.recycling2.CodeProvider;

import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListResult;

public final class CancelMessageItem implements CodeProvider {
    public final GetOrderListResult.Orders order;

    public CancelMessageItem(GetOrderListResult.Orders orders) {
        this.order = orders;
    }

    @Override
    public int count() {
        // A fixed code that differs from the other fixed codes shown for CodeProvider items.
        return 2147483639;
    }

    public final String cancelMessage() {
        String systemCancelMessage;
        GetOrderListResult.Orders orders = this.order;
        // Yields an empty string when either the order or its message is null.
        return (orders == null || (systemCancelMessage = orders.getSystemCancelMessage()) == null) ? "" : systemCancelMessage;
    }
}
