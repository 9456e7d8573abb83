/*
 * Holds a title and a content value as a history detail entry drawn with the single-row layout.
 * statusText turns content into a display label when it matches one of five PayStatus codes.
 * statusColor then picks a color resource from that label, so both methods must agree on the same
 * PayStatus labels.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import app.payment.PayStatus;

import evledor.historydetail.EvleDorHistoryDetailViewType;

import com.dorviria.mobile.shoppingv2.android.R;

public final class PaymentResultItem implements EvleDorHistoryDetailViewType {
    public final String content;
    public final String title;

    public PaymentResultItem(String title, String content) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }

    @Override
    public int getViewType() {
        return EvleDorHistoryDetailViewType.LAYOUT_IDS.getSingleLayout();
    }

    public final int statusColor() {
        String statusText = statusText();
        // Example: content equal to PayStatus.PayFail.getCode() gives the PayFail label and so
        // R.color.rad_dd2726. PayRefunding gets the same color, and a label that matches none of
        // the five falls back to R.color.black.
        return Intrinsics.areEqual(statusText, PayStatus.PaySuccess.getLabel()) ? R.color.green_008000 : Intrinsics.areEqual(statusText, PayStatus.PayFail.getLabel()) ? R.color.rad_dd2726 : Intrinsics.areEqual(statusText, PayStatus.Paying.getLabel()) ? R.color.orange_FF9900 : Intrinsics.areEqual(statusText, PayStatus.PayRefund.getLabel()) ? R.color.black : Intrinsics.areEqual(statusText, PayStatus.PayRefunding.getLabel()) ? R.color.rad_dd2726 : R.color.black;
    }

    public final String statusText() {
        // Content that matches no code is returned unchanged, so any raw text passes through as
        // its own label.
        return Intrinsics.areEqual(this.content, PayStatus.PaySuccess.getCode()) ? PayStatus.PaySuccess.getLabel() : Intrinsics.areEqual(this.content, PayStatus.PayFail.getCode()) ? PayStatus.PayFail.getLabel() : Intrinsics.areEqual(this.content, PayStatus.Paying.getCode()) ? PayStatus.Paying.getLabel() : Intrinsics.areEqual(this.content, PayStatus.PayRefund.getCode()) ? PayStatus.PayRefund.getLabel() : Intrinsics.areEqual(this.content, PayStatus.PayRefunding.getCode()) ? PayStatus.PayRefunding.getLabel() : this.content;
    }

    public final String getTitle() {
        return this.title;
    }
}
