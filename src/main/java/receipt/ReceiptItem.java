/*
 * List row wrapping one receipt and exposing its store, printed time, category, number and price
 * as display strings, with any null field replaced by an empty string.
 */
package receipt;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.renreTro.RenreTroResult;

import state.ListItem;

import util.ViewUtils;

public final class ReceiptItem implements ListItem {
    public final RenreTroResult.ReceiptInfo.Receipt receipt;

    public ReceiptItem(RenreTroResult.ReceiptInfo.Receipt receipt) {
        // The null check names the parameter receiptData, so that name appears in the exception.
        Intrinsics.checkNotNullParameter(receipt, "receiptData");
        this.receipt = receipt;
    }

    @Override
    public int getViewType() {
        // One below ReceiptBarcodeItem's Integer.MAX_VALUE.
        return 2147483646;
    }

    public final String getStore() {
        String store = this.receipt.getStore();
        return store == null ? "" : store;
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

    public final String getPriceText() {
        // Returns plain text with no currency sign, unlike ReceiptPrintItem and
        // ReceiptBarcodeItem, which prefix a small dollar span.
        return ViewUtils.addThousandsNumber(String.valueOf(this.receipt.getPrize()));
    }
}
