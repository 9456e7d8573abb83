/*
 * Wraps an order submit result for display and exposes its order id, device, price and apply date
 * as strings that are never null. The constructor swaps a missing result payload for a new
 * ResultData, so the getters read data without null checks and turn any null field into an empty
 * string.
 */
package app.recycling.wrapper;

import format.DateFormatUtils;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitResult;

public final class OrderResultItem implements app.recycling.CountProvider {
    public final OrderSubmitResult result;
    public final OrderSubmitResult.ResultData data;

    @Override // app.recycling.CountProvider
    public int count() {
        return 2147483640;
    }

    public OrderResultItem(OrderSubmitResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        OrderSubmitResult.ResultData rtnData = result.getRtnData();
        this.data = rtnData == null ? new OrderSubmitResult.ResultData() : rtnData;
    }

    public final String getOrderId() {
        String orderID = this.data.getOrderID();
        return orderID == null ? "" : orderID;
    }

    public final String getDevice() {
        String device = this.data.getDevice();
        return device == null ? "" : device;
    }

    public final String getPrice() {
        String price = this.data.getPrice();
        return price == null ? "" : price;
    }

    public final String getApplyDate() {
        String applyDate = this.data.getApplyDate();
        String formatted;
        if (applyDate != null) {
            // Uses a year/month/day hour:minute pattern; how unparseable text is handled is left
            // to DateFormatUtils.
            formatted = DateFormatUtils.formatDate(applyDate, "yyyy/MM/dd HH:mm");
        } else {
            formatted = null;
        }
        return formatted == null ? "" : formatted;
    }
}
