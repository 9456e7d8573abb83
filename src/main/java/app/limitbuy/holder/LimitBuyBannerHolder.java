package app.limitbuy.holder;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.LimitBuyDividerBinding;
import app.limitbuy2.SpacerItem;
import app.search.text.BaseViewHolder;
import app.util.SizeUtils;

import cb0.q_2;

public final class LimitBuyBannerHolder extends BaseViewHolder {

    public final LimitBuyDividerBinding binding;

    public LimitBuyBannerHolder(final LimitBuyDividerBinding binding) {
        super(binding.getRoot());
        q_2.h(binding, "binding");
        final ConstraintLayout root = binding.getRoot();
        q_2.g(root, "binding.root");
        this.binding = binding;
    }

    @Override
    public void bind(final int position, final Object t) {
        bindHeight(position, (SpacerItem) t);
    }

    public void bindHeight(final int position, final SpacerItem t) {
        q_2.h(t, "t");
        // Changes the height in the existing layout params object; the spacer height goes through
        // SizeUtils.dpToPx first.
        binding.layout.getLayoutParams().height = SizeUtils.dpToPx(t.getHeight());
    }
}
