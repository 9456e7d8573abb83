/*
 * Holds a spacer row whose height is set on each bind from a SpacerItem, converted from dp to
 * pixels.
 */
package app.limitbuy.holder;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LimitBuyDividerBinding;
import app.limitbuy2.SpacerItem;
import app.search.text.BaseViewHolder;
import util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LimitBuyBannerHolder extends BaseViewHolder {

    public final LimitBuyDividerBinding binding;

    public LimitBuyBannerHolder(final LimitBuyDividerBinding binding) {
        super(binding.getRoot());
        // A null binding fails here at construction.
        Intrinsics.checkNotNullParameter(binding, "binding");
        final ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.binding = binding;
    }

    @Override
    public void bind(final int position, final Object t) {
        // Any object other than a SpacerItem fails this cast with ClassCastException.
        bindHeight(position, (SpacerItem) t);
    }

    public void bindHeight(final int position, final SpacerItem t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Changes the height in the existing layout params object; the spacer height goes through
        // ViewUtils.dpToPx first.
        binding.layout.getLayoutParams().height = (int) ViewUtils.dpToPx(t.getHeight());
    }
}
