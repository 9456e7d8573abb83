/*
 * Binds a blank list row and sets its height from a spacing item, so the list can show gaps of
 * different sizes.
 */
package app.goods.filter;

import app.binding.GoodsListEmptyItemBinding;
import app.search.text.BaseViewHolder;
import app.search.wrappers.SpacingItemWrapper;

public final class FilterSpacerViewHolder extends BaseViewHolder {

    public final GoodsListEmptyItemBinding binding;

    public FilterSpacerViewHolder(final GoodsListEmptyItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(final int position, final Object t) {
        bindSpacerHeight(position, ((SpacingItemWrapper) t));
    }

    public void bindSpacerHeight(int position, final SpacingItemWrapper t) {
        // Writes the height straight into the container's existing layout params, where it counts
        // in pixels.
        binding.container.getLayoutParams().height = t.getSpacing();
    }
}
