/*
 * Shows a receipt summary row: bindData formats the item's position into one string resource and
 * its label into another, then passes the second through buildStyledPrize, which shrinks one
 * character with a size span or returns the text unstyled if the span cannot be applied.
 */
package app.receipt.holder;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ReceiptCountHolderBinding;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;

import receipt.ReceiptFooterItem;

public final class PrizeReceiptHolder extends BaseViewHolder {

    /**
     * Kept after construction so bindData can reach totalPrize and totalReceipts.
     */
    public final ReceiptCountHolderBinding binding;
    
    public PrizeReceiptHolder(final ReceiptCountHolderBinding binding) {
        super(rootOf(binding));
        this.binding = binding;
    }

    // Runs the null checks before the root view reaches the super constructor.
    private static ConstraintLayout rootOf(final ReceiptCountHolderBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        final ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void bind(final int position, final Object item) {
        bindData(position, (ReceiptFooterItem) item);
    }

    public void bindData(final int position, final ReceiptFooterItem item) {
        Intrinsics.checkNotNullParameter(item, "t");
        // The position-based count string goes to totalPrize, and the label-based string, after
        // styling, goes to totalReceipts.
        binding.totalPrize.setText(FragmentResourceUtils.getString(itemView, R.string.receipt_count_bottom, new Object[]{item.getPosition()}));
        binding.totalReceipts.setText(buildStyledPrize(FragmentResourceUtils.getString(itemView, R.string.receipt_total_prize_bottom, new Object[]{(Object) item.getLabel()})));
    }

    // Shrinks the fifth character; falls back to the plain text when the string is too short.
    public final CharSequence buildStyledPrize(final String currencyValue) {
        final SpannableString spannableString = new SpannableString((CharSequence) currencyValue);
        try {
            // 13 with dip set to true means 13 density-independent pixels, applied from index 4 up
            // to 5; for example "AB" has length 2, so setSpan throws IndexOutOfBoundsException and
            // the catch returns "AB" unstyled.
            spannableString.setSpan((Object) new AbsoluteSizeSpan(13, true), 4, 5, 0);
            return (CharSequence) spannableString;
        } catch (Exception e) {
            return (CharSequence) currencyValue;
        }
    }
}
