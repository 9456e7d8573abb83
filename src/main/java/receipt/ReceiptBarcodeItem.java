/*
 * List row wrapping one receipt, exposing its serial number, category, number and QR code as
 * display strings, with any null field replaced by an empty string. It also builds a price text
 * with a smaller currency sign and derives the last six digits of the customer number held by
 * SessionManager.
 */
package receipt;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.renreTro.RenreTroResult;

import app.session.SessionManager;

import state.ListItem;

import util.ViewUtils;

public final class ReceiptBarcodeItem implements ListItem {
    public final RenreTroResult.ReceiptInfo.Receipt receipt;

    public ReceiptBarcodeItem(RenreTroResult.ReceiptInfo.Receipt receipt) {
        Intrinsics.checkNotNullParameter(receipt, "receiptData");
        this.receipt = receipt;
    }

    @Override
    public int getViewType() {
        // Integer.MAX_VALUE sits one above ReceiptItem's value, keeping all five receipt row types
        // distinct.
        return Integer.MAX_VALUE;
    }

    public final String getSerialNumber() {
        String serialNumber = this.receipt.getSerialNumber();
        return serialNumber == null ? "" : serialNumber;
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
        // Sizes only the dollar sign, at 13 density-independent pixels; the category and the
        // amount keep the TextView's own size.
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, spannableString.length(), 0);
        // For example, category "Food" and prize 1200 build "Food $" followed by the
        // addThousandsNumber result for "1200".
        CharSequence concat = TextUtils.concat(getCategory(), " ", spannableString, ViewUtils.addThousandsNumber(String.valueOf(this.receipt.getPrize())));
        Intrinsics.checkNotNullExpressionValue(concat, "concat(category, \" \", pr…g().addThousandsNumber())");
        return concat;
    }

    public final String getLastSixDigits() {
        String substring;
        if (SessionManager.getCustNo().length() == 0) {
            return "";
        }
        // Takes everything from length minus 6 (or the whole number if shorter), e.g. "1234567890" gives "567890".
        substring = SessionManager.getCustNo().substring(Math.max(0, SessionManager.getCustNo().length() - 6));
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        return substring;
    }

    public final String getQrCode() {
        String qrCode = this.receipt.getQrCode();
        return qrCode == null ? "" : qrCode;
    }
}
