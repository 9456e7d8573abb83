/*
 * View holder that shows a StoreInfoItem's spec text in one text view; bind casts the item and
 * forwards it to bindText, which sets the text on each call.
 */
package ui.goods.holder;

import app.binding.RawSpecItemBinding;
import app.limitbuy2.StoreInfoItem;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptionTextHolder extends BaseViewHolder {
    public final RawSpecItemBinding binding;

    public DescriptionTextHolder(RawSpecItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public void bindText(int position, StoreInfoItem storeInfoItem) {
        Intrinsics.checkNotNullParameter(storeInfoItem, "t");
        this.binding.specContent.setText(storeInfoItem.getFsSpec());
    }

    @Override
    public void bind(int i, Object obj) {
        bindText(i, (StoreInfoItem) obj);
    }
}
