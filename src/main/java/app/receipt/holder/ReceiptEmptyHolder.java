/*
 * Backs a notice row whose root is a TextView: the binding supplies only that root and is not
 * stored, and binding a ReceiptHeaderItem only null-checks it and leaves the view unchanged.
 */
package app.receipt.holder;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.binding.UnprintedReceiptNoticeBinding;
import app.search.text.BaseViewHolder;

import receipt.ReceiptHeaderItem;

public final class ReceiptEmptyHolder extends BaseViewHolder {
    
    public ReceiptEmptyHolder(final UnprintedReceiptNoticeBinding binding) {
        super(rootOf(binding));
    }

    // Runs the null checks before the root view reaches the super constructor.
    private static TextView rootOf(final UnprintedReceiptNoticeBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        final TextView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void bind(final int position, final Object item) {
        // The cast throws ClassCastException if the adapter passes any other item type.
        bindData(position, (ReceiptHeaderItem) item);
    }

    public void bindData(final int position, final ReceiptHeaderItem item) {
        Intrinsics.checkNotNullParameter(item, "t");
    }
}
