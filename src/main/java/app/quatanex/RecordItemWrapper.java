/*
 * Wraps one AutoPaymentInfo as a list entry with a constant view type and exposes its fields as
 * non-null strings for binding. Each plain string getter turns a null field into an empty string,
 * so callers need no null checks. The status text is instead looked up through PaymentStatusStyle
 * from the raw process status.
 */
package app.quatanex;

import app.list.LimitProvider;

import com.dorviria.mobile.domain.data.model.parking.v2.ParkingFeeInfoResultV2;

import kotlin.jvm.internal.Intrinsics;

import vehicle.PaymentStatusStyle;

public final class RecordItemWrapper implements LimitProvider {

    public final ParkingFeeInfoResultV2.AutoPaymentInfo paymentInfo;
    public final int viewType;

    public RecordItemWrapper(ParkingFeeInfoResultV2.AutoPaymentInfo paymentInfo) {
        Intrinsics.checkNotNullParameter(paymentInfo, "paymentInfo");
        this.paymentInfo = paymentInfo;
        // The value is fixed per class and differs from those of RecordItemEmptyWrapper and
        // RecordTitleWrapper, so an adapter can tell the three entry kinds apart.
        this.viewType = 2147483643;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public final String getParkingDate() {
        String parkingDate = this.paymentInfo.getParkingDate();
        if (parkingDate == null) {
            parkingDate = "";
        }
        return parkingDate;
    }

    public final String getParkingFeeType() {
        String parkingFeeType = this.paymentInfo.getParkingFeeType();
        if (parkingFeeType == null) {
            parkingFeeType = "";
        }
        return parkingFeeType;
    }

    public final String getPaymentId() {
        String paymentId = this.paymentInfo.getPaymentId();
        if (paymentId == null) {
            paymentId = "";
        }
        return paymentId;
    }

    public final String getPaymentPrice() {
        String paymentPrice = this.paymentInfo.getPaymentPrice();
        if (paymentPrice == null) {
            paymentPrice = "";
        }
        return paymentPrice;
    }

    public final String getProcessStatusText() {
        // Unlike the other getters, no empty-string fallback is applied here; a null status is
        // handed straight to PaymentStatusStyle.getText.
        return PaymentStatusStyle.getText(this.paymentInfo.getProcessStatus());
    }

    public final String getPaymentTitle() {
        String paymentTitle = this.paymentInfo.getPaymentTitle();
        if (paymentTitle == null) {
            paymentTitle = "";
        }
        return paymentTitle;
    }
}
