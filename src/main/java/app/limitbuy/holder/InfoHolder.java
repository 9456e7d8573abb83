package app.limitbuy.holder;

import app.binding.MofunInfoBinding;
import app.search.text.BaseViewHolder;
import app.limitbuy2.MoFunItem;

import goods.detail.items.MoFunInfoBinder;

import kotlin.jvm.internal.Intrinsics;

public final class InfoHolder extends BaseViewHolder {
    public final MofunInfoBinding binding;

    public InfoHolder(MofunInfoBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");
    }

    @Override
    public void bind(int position, Object item) {
        this.bindInfo(position, (MoFunItem) item);
    }

    /**
     * A non-MoFunItem item fails at the cast in bind, and a null item at the check below. The
     * MoFunInfo is then bound through MoFunInfoBinder.
     */
    public void bindInfo(int position, MoFunItem item) {
        Intrinsics.checkNotNullParameter(item, "t");
        MoFunInfoBinder.Companion.bind(binding, item.getMoFunInfo());
    }
}
