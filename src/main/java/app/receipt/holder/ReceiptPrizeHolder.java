/*
 * Shows a printed-receipt row: bindData sets the receipt number directly and formats the category
 * with the price text, the printed time and the store into three string resources.
 */
package app.receipt.holder;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ReceiptPrintedHolderBinding;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;

import receipt.ReceiptItem;

public final class ReceiptPrizeHolder extends BaseViewHolder {

    /**
     * Kept after construction so bindData can reach the four text views.
     */
    public final ReceiptPrintedHolderBinding binding;

    public ReceiptPrizeHolder(final ReceiptPrintedHolderBinding binding) {
        super(rootOf(binding));
        this.binding = binding;
    }

    // Runs the null checks before the root view reaches the super constructor.
    private static ConstraintLayout rootOf(final ReceiptPrintedHolderBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        final ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void bind(final int position, final Object item) {
        // The cast throws ClassCastException if the adapter passes any other item type.
        bindData(position, (ReceiptItem) item);
    }

    public void bindData(final int position, final ReceiptItem item) {
        Intrinsics.checkNotNullParameter(item, "t");
        binding.receiptNumber.setText((CharSequence) item.getNumber());
        // Category and price text are passed in that order, so the resource's placeholders receive
        // them by position in the same order.
        binding.prize.setText((CharSequence) FragmentResourceUtils.getString(itemView, R.string.receipt_prize_amount, new Object[]{item.getCategory(), item.getPriceText()}));
        binding.printedDate.setText((CharSequence) FragmentResourceUtils.getString(itemView, R.string.receipt_printed_date, new Object[]{item.getPrintedTime()}));
        // Every text view is set on each bind, so a recycled holder keeps no text from a previous
        // item.
        binding.printedStore.setText((CharSequence) FragmentResourceUtils.getString(itemView, R.string.receipt_printed_store, new Object[]{item.getStore()}));
    }
}
