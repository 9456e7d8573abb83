/*
 * Summarises the status of one recycling order detail for a list entry: status text, device name,
 * image and report links, predicted price, and whether the order can still be acted on. The
 * constructor copies the detail's order into order, using an empty Orders when it is missing. It
 * also copies that order's state into state, using -1 when it is missing. statusText reads the
 * state from order while isActionable reads the stored int, and both compare against
 * RecyclingStatus.getCode() values.
 */
package app.recycle.step;

import app.recycling2.CodeProvider;
import app.recycling2.RecyclingStatus;

import com.dorviria.mobile.domain.data.model.zallanor.GetOrderDetailResult;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderListResult;

import util.ViewUtils;

public final class OrderStatusItem implements CodeProvider {
    public final GetOrderDetailResult.ResultData detail;
    public final GetOrderListResult.Orders order;
    /**
     * Holds -1 when the detail, its order or the order's state is null.
     */
    public final int state;

    public OrderStatusItem(GetOrderDetailResult.ResultData resultData) {
        this.detail = resultData;
        GetOrderListResult.Orders order = resultData != null ? resultData.getOrder() : null;
        this.order = order == null ? new GetOrderListResult.Orders() : order;
        GetOrderListResult.Orders detailOrder = resultData != null ? resultData.getOrder() : null;
        Integer state = detailOrder != null ? detailOrder.getState() : null;
        this.state = state == null ? -1 : state;
    }

    public final String statusText() {
        Integer state = this.order.getState();
        int code = RecyclingStatus.RecycleSuccess.getCode();
        String str = "";
        if ((state != null && state.intValue() == code) || (state != null && state.intValue() == RecyclingStatus.PickUp.getCode())) {
            return "等待檢測";
        }
        if ((state != null && state.intValue() == RecyclingStatus.Inspecting.getCode()) || (state != null && state.intValue() == RecyclingStatus.InspectingFMIP.getCode())) {
            return "檢測中";
        }
        // For the five price states the order's actual price is returned. If that price is null,
        // control falls through and the initial empty string is returned.
        if ((state != null && state.intValue() == RecyclingStatus.ConfirmQuotation.getCode()) || ((state != null && state.intValue() == RecyclingStatus.Authentication.getCode()) || ((state != null && state.intValue() == RecyclingStatus.AuthenticationFail.getCode()) || ((state != null && state.intValue() == RecyclingStatus.AuthenticationSuccess.getCode()) || (state != null && state.intValue() == RecyclingStatus.BonusSending.getCode()))))) {
            String actualPrice = this.order.getActualPrice();
            if (actualPrice != null) {
                return actualPrice;
            }
        } else {
            // A state outside every group, including null, gives an empty string; only the four
            // end states set "--".
            if ((state == null || state.intValue() != RecyclingStatus.PhoneReturnSuccess.getCode()) && ((state == null || state.intValue() != RecyclingStatus.PhoneReturn.getCode()) && ((state == null || state.intValue() != RecyclingStatus.Cancel.getCode()) && (state == null || state.intValue() != RecyclingStatus.DontRetrievePhone.getCode())))) {
                return "";
            }
            str = "--";
        }
        return str;
    }

    @Override
    public int count() {
        // A fixed code that differs from the other fixed codes shown for CodeProvider items.
        return 2147483643;
    }

    public final String getDevice() {
        String device = this.order.getDevice();
        return device == null ? "" : device;
    }

    public final String getDeviceImageUrl() {
        String deviceImageURL = this.order.getDeviceImageURL();
        return deviceImageURL == null ? "" : deviceImageURL;
    }

    public final String getDeviceReportUrl() {
        String deviceReportURL;
        GetOrderDetailResult.ResultData resultData = this.detail;
        // Returns an empty string when the detail or its report URL is null.
        return (resultData == null || (deviceReportURL = resultData.getDeviceReportURL()) == null) ? "" : deviceReportURL;
    }

    public final int getState() {
        return this.state;
    }

    public final String getPredictionPrice() {
        String predictionPrice = this.order.getPredictionPrice();
        return predictionPrice == null ? "" : predictionPrice;
    }

    public final boolean hasDeviceReport() {
        GetOrderDetailResult.ResultData resultData = this.detail;
        // Checks the report URL with ViewUtils.isNotEmpty, and a null detail passes null to it.
        return ViewUtils.isNotEmpty(resultData != null ? resultData.getDeviceReportURL() : null);
    }

    public final boolean isActionable() {
        int currentState = this.state;
        // Returns false for the four end states and for BonusSending, and true for every other
        // stored state.
        return !(((((currentState == RecyclingStatus.PhoneReturnSuccess.getCode()) || (currentState == RecyclingStatus.PhoneReturn.getCode())) || (currentState == RecyclingStatus.Cancel.getCode())) || (currentState == RecyclingStatus.DontRetrievePhone.getCode())) || (currentState == RecyclingStatus.BonusSending.getCode()));
    }
}
