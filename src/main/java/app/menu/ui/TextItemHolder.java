/*
 * Binds a plain header row by setting its text from the item title; the listener is stored but no
 * click handler is attached.
 */
package app.menu.ui;

import settings.Accessors;
import app.search.text.BaseViewHolder;
import sidemenu.categories.ChildHeaderWrapper;
import app.binding.CategoryTitleBinding;

public final class TextItemHolder extends BaseViewHolder {


    public final CategoryTitleBinding binding;

    public final Accessors listener;

    public TextItemHolder(CategoryTitleBinding binding, Accessors listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }


    @Override
    public void bind( final int i, final Object t) {
        // The cast means the adapter must give this holder only ChildHeaderWrapper items.
        bindItem(i, (ChildHeaderWrapper) t);
    }

    public void bindItem( final int i, final ChildHeaderWrapper t) {
        binding.txtHeader.setText(t.getTitle());

    }

}
