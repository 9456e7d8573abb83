/*
 * Holds a divider row whose layout is used as is. Binding only checks that the FooterItem is
 * non-null and sets nothing, and the generic bind casts its argument to FooterItem first.
 */
package app.payment.list;

import android.view.View;

import app.binding.PayHistoryDividerBinding;
import app.evledor.items.FooterItem;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderViewHolder extends BaseViewHolder {
    public final PayHistoryDividerBinding binding;

    public PlaceholderViewHolder(PayHistoryDividerBinding payHistoryDividerBinding) {
        super(payHistoryDividerBinding.getRoot());
        Intrinsics.checkNotNullParameter(payHistoryDividerBinding, "binding");
        View root = payHistoryDividerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = payHistoryDividerBinding;
    }

    public void bind(int i, FooterItem footerItem) {
        // No view state is written here, so recycling this holder needs no reset.
        Intrinsics.checkNotNullParameter(footerItem, "t");
    }

    @Override
    public void bind(int i, Object obj) {
        bind(i, (FooterItem) obj);
    }
}
