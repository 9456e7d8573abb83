/*
 * Shows a header row in the payment list: binding sets the title from a HeaderItem and switches
 * the title between bold and regular typeface, and the generic bind casts its Object argument to
 * HeaderItem before delegating.
 */
package app.payment.list;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PayHistoryHeaderBinding;
import app.evledor.items.HeaderItem;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class BoldableTextViewHolder extends BaseViewHolder {
    public final PayHistoryHeaderBinding binding;

    public BoldableTextViewHolder(PayHistoryHeaderBinding payHistoryHeaderBinding) {
        super(payHistoryHeaderBinding.getRoot());
        Intrinsics.checkNotNullParameter(payHistoryHeaderBinding, "binding");
        ConstraintLayout root = payHistoryHeaderBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = payHistoryHeaderBinding;
    }

    public void bind(int i, HeaderItem headerItem) {
        Intrinsics.checkNotNullParameter(headerItem, "t");
        TextView textView = this.binding.textHeaderItemTitle;
        textView.setText(headerItem.getHeaderTitle());
        // Bold is chosen when isShowDivider() returns true and regular otherwise, so a recycled
        // row never keeps the previous item's weight.
        textView.setTypeface(headerItem.isShowDivider() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void bind(int i, Object obj) {
        bind(i, (HeaderItem) obj);
    }
}
