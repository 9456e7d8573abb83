/*
 * Shows a receipt status row: bindData writes the category, number and price text, and picks an
 * unprinted or printed label, text colour and background depending on whether the item's
 * printed-time text is empty.
 */
package app.receipt.holder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ReceiptInfoHolderBinding;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import util.ViewUtils;

import receipt.ReceiptPrintItem;

public final class ReceiptStatusHolder extends BaseViewHolder {

    public final ReceiptInfoHolderBinding binding;

    public ReceiptStatusHolder(final ReceiptInfoHolderBinding binding) {
        super(rootOf(binding));
        this.binding = binding;
    }

    // Runs the null checks before the root view reaches the super constructor.
    private static ConstraintLayout rootOf(final ReceiptInfoHolderBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        final ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return (ConstraintLayout) root;
    }

    @Override
    public void bind(final int position, final Object item) {
        // The cast throws ClassCastException if the adapter passes any other item type.
        bindData(position, (ReceiptPrintItem) item);
    }

    public void bindData(final int position, final ReceiptPrintItem item) {
        Intrinsics.checkNotNullParameter(item, "t");
        binding.type.setText((CharSequence) item.getCategory());
        binding.number.setText((CharSequence) item.getNumber());
        // Both branches set text, colour and background together, so a recycled holder never keeps
        // the other state's styling.
        final TextView status = binding.status;
        // Example: printed-time text "" has length 0 and gets the unprinted label in rad_dd2726
        // with bg_receipt_unprinted; any non-empty text, even a single space, gets the printed
        // label in gray_888.
        if (item.getPrintedTimeText().length() == 0) {
            status.setText((CharSequence) ViewUtils.getString(itemView.getContext(), R.string.receipt_status_unprinted));
            status.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.rad_dd2726));
            status.setBackgroundResource(R.drawable.bg_receipt_unprinted);
        } else {
            status.setText((CharSequence) ViewUtils.getString(itemView.getContext(), R.string.receipt_status_printed));
            status.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.gray_888));
            status.setBackgroundResource(R.drawable.bg_receipt_printed);
        }
        binding.prize.setText((CharSequence) item.getPriceText());
    }
}
