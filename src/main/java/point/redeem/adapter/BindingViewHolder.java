/*
 * Binds the empty-state row of the point list, keeping the EmptyHistoryBinding whose root is the
 * row view; bind only casts the item to EmptyItem and changes no view.
 */
package point.redeem.adapter;

import app.binding.EmptyHistoryBinding;

import app.search.text.BaseViewHolder;

public final class BindingViewHolder extends BaseViewHolder {

    public final EmptyHistoryBinding binding;

    public BindingViewHolder(EmptyHistoryBinding emptyHistoryBinding) {
        super(emptyHistoryBinding.getRoot());
        this.binding = emptyHistoryBinding;
    }

    @Override
    public void bind(int position, Object item) {
        bindItem(position, (EmptyItem) item);
    }

    public void bindItem(int position, EmptyItem emptyItem) {
        // The empty state shows static content only.
    }
}
