/*
 * Holds a price and a payment type name as one history detail entry drawn with
 * LAYOUT_IDS.getHeaderLayout(); both values must be non-null and are fixed at construction.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import evledor.historydetail.EvleDorHistoryDetailViewType;

public final class PaymentInfoItem implements EvleDorHistoryDetailViewType {
    public final String paymentTypeName;
    public final String price;

    /**
     * The constructor takes price first and then the type name, the reverse of the order in which
     * the fields are declared.
     */
    public PaymentInfoItem(String price, String paymentTypeName) {
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(paymentTypeName, "paymentTypeName");
        this.price = price;
        this.paymentTypeName = paymentTypeName;
    }

    @Override
    public int getViewType() {
        return EvleDorHistoryDetailViewType.LAYOUT_IDS.getHeaderLayout();
    }

    public final String getPaymentTypeName() {
        return this.paymentTypeName;
    }

    public final String getPrice() {
        return this.price;
    }
}
