/*
 * Holder for a separator row; binding only checks the item type through the cast and changes
 * nothing in the view.
 */
package app.menu.ui;

import app.search.text.BaseViewHolder;
import sidemenu.categories.ChildSeparatorWrapper;
import app.binding.CategoriesChildDivideBinding;

public final class EmptyItemHolder extends BaseViewHolder {

    public final CategoriesChildDivideBinding binding;

    public EmptyItemHolder(CategoriesChildDivideBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }


    @Override
    public void bind( final int i,  final Object t) {
        bindItem(i, (ChildSeparatorWrapper) t);
    }

    /**
     * Does nothing, so the row keeps its inflated layout unchanged.
     */
    public void bindItem( int i,  ChildSeparatorWrapper t) { }

}
