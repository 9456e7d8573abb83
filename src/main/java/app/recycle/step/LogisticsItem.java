/*
 * Exposes the delivery details of an order detail result as a list entry: recipient name, phone,
 * full address and receive time. The constructor pulls logisticsInfo and its nested logistics out
 * of the result, which may be null, and substitutes empty objects for any missing level. Because
 * of that, every accessor can read these fields without null checks, and each accessor turns null
 * strings into empty ones.
 */
package app.recycle.step;

import app.recycling2.CodeProvider;

import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult;
import com.dorviria.mobile.domain.data.model.zallanor.GetOrderDetailResult;
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitResult;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LogisticsItem implements CodeProvider {
    public final GetOrderDetailResult.ResultData detail;
    public final OrderSubmitResult.LogisticsInfo logisticsInfo;
    public final ApplicantInfoResult.Logistics logistics;

    public LogisticsItem(GetOrderDetailResult.ResultData resultData) {
        this.detail = resultData;
        OrderSubmitResult.LogisticsInfo logisticsInfo = resultData != null ? resultData.getLogisticsInfo() : null;
        // Falls back to a fresh empty LogisticsInfo so that receiveTimeText never dereferences
        // null.
        this.logisticsInfo = logisticsInfo == null ? new OrderSubmitResult.LogisticsInfo() : logisticsInfo;
        OrderSubmitResult.LogisticsInfo logisticsInfo2 = resultData != null ? resultData.getLogisticsInfo() : null;
        ApplicantInfoResult.Logistics logistics;
        // Reads getLogisticsInfo() from the result again instead of using the field, so the empty
        // fallback above is never a source here; any missing level yields an empty Logistics.
        this.logistics = (logisticsInfo2 == null || (logistics = logisticsInfo2.getLogistics()) == null) ? new ApplicantInfoResult.Logistics() : logistics;
    }

    public final String fullAddress() {
        String addressCounty = this.logistics.getAddressCounty();
        if (addressCounty == null) {
            addressCounty = "";
        }
        String addressArea = this.logistics.getAddressArea();
        if (addressArea == null) {
            addressArea = "";
        }
        String address = this.logistics.getAddress();
        // Joins county, area and street with no separator, and each null part counts as empty; for
        // example, a null area puts the county directly before the address.
        return addressCounty + addressArea + (address != null ? address : "");
    }

    @Override
    public int count() {
        return 2147483644;
    }

    public final String getName() {
        String name = this.logistics.getName();
        return name == null ? "" : name;
    }

    public final String getTextPhone() {
        String textPhone = this.logistics.getTextPhone();
        return textPhone == null ? "" : textPhone;
    }

    public final String receiveTimeText() {
        String receiveTime = this.logisticsInfo.getReceiveTime();
        if (receiveTime == null) {
            receiveTime = "";
        }
        // Without a "(" the stored time is returned as it is, with null returned as empty.
        if (!StringsKt.contains(receiveTime, "(", false)) {
            String receiveTime2 = this.logisticsInfo.getReceiveTime();
            return receiveTime2 == null ? "" : receiveTime2;
        }
        String receiveTime3 = this.logisticsInfo.getReceiveTime();
        if (receiveTime3 == null) {
            return "";
        }
        // Replace the character at index 2 with a space and drop the trailing ")"
        StringBuilder sb2 = new StringBuilder(receiveTime3).replace(2, 3, " ");
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(it).replace(2, 3, \" \")");
        String string = StringsKt.removeSuffix(sb2, ")").toString();
        return string == null ? "" : string;
    }
}
