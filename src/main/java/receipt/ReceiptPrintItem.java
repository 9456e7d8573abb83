/*
 * List row wrapping one printed receipt for ReceiptGroup, exposing its printed time, category,
 * number and a price text whose dollar sign is drawn at a fixed smaller size. Null receipt fields
 * come back as empty strings, which ReceiptGroup relies on when it counts rows without a printed
 * time.
 */
package receipt;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.renreTro.RenreTroResult;

import state.ListItem;

import util.ViewUtils;

public final class ReceiptPrintItem implements ListItem {
    public final RenreTroResult.ReceiptInfo.Receipt receipt;

    public ReceiptPrintItem(RenreTroResult.ReceiptInfo.Receipt receipt) {
        Intrinsics.checkNotNullParameter(receipt, "receiptData");
        this.receipt = receipt;
    }

    @Override
    public int getViewType() {
        // The lowest of the receipt view types, four below Integer.MAX_VALUE.
        return 2147483643;
    }

    public final String getPrintedTime() {
        String printedTime = this.receipt.getPrintedTime();
        return printedTime == null ? "" : printedTime;
    }

    public final String getCategory() {
        String category = this.receipt.getCategory();
        return category == null ? "" : category;
    }

    public final String getNumber() {
        String number = this.receipt.getNumber();
        return number == null ? "" : number;
    }

    public final CharSequence getPriceText() {
        SpannableString spannableString = new SpannableString("$");
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, spannableString.length(), 0);
        // Gives "$" plus the formatted prize with no category; e.g. prize 500 becomes "$" followed
        // by addThousandsNumber of "500".
        CharSequence concat = TextUtils.concat(spannableString, ViewUtils.addThousandsNumber(String.valueOf(this.receipt.getPrize())));
        Intrinsics.checkNotNullExpressionValue(concat, "concat(priceSpannable, r…g().addThousandsNumber())");
        return concat;
    }

    /**
     * Returns the same value as getPrintedTime.
     */
    public final String getPrintedTimeText() {
        String printedTime = this.receipt.getPrintedTime();
        return printedTime == null ? "" : printedTime;
    }
}
