/*
 * Wraps one logistics entry from an order submit result for display and turns each nested field
 * into a string that is never null. Every getter walks the same chain, from the wrapper to the
 * logistics info to its logistics object. It falls back to an empty string when any link or the
 * field itself is null, so callers can bind text without checks. count() returns a fixed constant,
 * and each of the four wrappers in this package returns a different one.
 */
package app.recycling.wrapper;

import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult;
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitResult;

public final class LogisticsItem implements app.recycling.CountProvider {
    /**
     * May be null; every getter below tolerates that.
     */
    public final OrderSubmitResult.LogisticsInfo logisticsInfo;

    @Override // app.recycling.CountProvider
    public int count() {
        return 2147483639;
    }

    public LogisticsItem(OrderSubmitResult.LogisticsInfo logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public final String getAddress() {
        OrderSubmitResult.LogisticsInfo logisticsInfo = this.logisticsInfo;
        String address = null;
        ApplicantInfoResult.Logistics logistics = logisticsInfo == null ? null : logisticsInfo.getLogistics();
        if (logistics != null) {
            address = logistics.getAddress();
        }
        return address == null ? "" : address;
    }

    public final String getRegion() {
        OrderSubmitResult.LogisticsInfo logisticsInfo = this.logisticsInfo;
        ApplicantInfoResult.Logistics logistics = logisticsInfo == null ? null : logisticsInfo.getLogistics();
        String addressCounty = "";
        // The assignment inside the condition reads the county only when logistics exists, and a
        // null county is reset to an empty string.
        if (logistics == null || (addressCounty = logistics.getAddressCounty()) == null) {
            addressCounty = "";
        }
        OrderSubmitResult.LogisticsInfo logisticsInfo2 = this.logisticsInfo;
        ApplicantInfoResult.Logistics logistics2 = logisticsInfo2 == null ? null : logisticsInfo2.getLogistics();
        String addressArea = logistics2 == null ? null : logistics2.getAddressArea();
        // Always joins the two parts with one space, even when one is missing: county "North" with
        // no area gives "North ", and when both are missing the result is a single space.
        return addressCounty + ' ' + (addressArea != null ? addressArea : "");
    }

    public final String getContactName() {
        OrderSubmitResult.LogisticsInfo logisticsInfo = this.logisticsInfo;
        String name = null;
        ApplicantInfoResult.Logistics logistics = logisticsInfo == null ? null : logisticsInfo.getLogistics();
        if (logistics != null) {
            name = logistics.getName();
        }
        return name == null ? "" : name;
    }

    public final String getContactPhone() {
        OrderSubmitResult.LogisticsInfo logisticsInfo = this.logisticsInfo;
        String textPhone = null;
        ApplicantInfoResult.Logistics logistics = logisticsInfo == null ? null : logisticsInfo.getLogistics();
        if (logistics != null) {
            textPhone = logistics.getTextPhone();
        }
        return textPhone == null ? "" : textPhone;
    }

    /**
     * Reads straight from the logistics info rather than from its nested logistics object, unlike
     * the other getters.
     */
    public final String getReceiveTime() {
        OrderSubmitResult.LogisticsInfo logisticsInfo = this.logisticsInfo;
        String receiveTime = null;
        if (logisticsInfo != null) {
            receiveTime = logisticsInfo.getReceiveTime();
        }
        return receiveTime == null ? "" : receiveTime;
    }
}
