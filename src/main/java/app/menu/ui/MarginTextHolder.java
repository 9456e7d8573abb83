/*
 * Binds a selectable title row. The selected state and text come from the item, and a debounced
 * tap sends the item's position to the caption callback. The top margin depends on where the row
 * sits in the list.
 */
package app.menu.ui;

import android.view.View;
import android.view.ViewGroup;

import app.text.DimenUtils;
import settings.Accessors;
import app.search.text.BaseViewHolder;
import sidemenu.categories.ChildTitleWrapper;
import app.binding.CategoryTitleFloatBinding2;

public final class MarginTextHolder extends BaseViewHolder {


    public final CategoryTitleFloatBinding2 binding;

    public final Accessors listener;

    public MarginTextHolder(CategoryTitleFloatBinding2 binding, Accessors listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }


    @Override
    public void bind( final int i, final Object t) {
        bindItem(i, (ChildTitleWrapper) t);
    }

    public void bindItem( final int i, final ChildTitleWrapper t) {

        var titleText = binding.titleText;

        titleText.setSelected(t.isSelected());
        titleText.setText(t.getTitle());

        titleText.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View it) {

                long CurrentTime = System.currentTimeMillis();
                // Ignore repeated clicks within 700 ms.
                if (CurrentTime - lastClickTime > 700) {
                    getListener().getCaption().invoke(t.getPosition());
                    lastClickTime = CurrentTime;
                }
            }
        });

        // The params are cast only when they are MarginLayoutParams; otherwise the variable is
        // null and the margin is left untouched.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) (!(titleText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) ? null : titleText.getLayoutParams());
        // Positions 0, 1 and 2 get the value 16 and every later row gets 5, both passed through
        // DimenUtils.dpToPxForContext; for example i = 2 gives 16 and i = 3 gives 5.
        if (marginLayoutParams != null)
            marginLayoutParams.topMargin =
                    i < 3
                            ? DimenUtils.dpToPxForContext(titleText.getContext(), 16)
                            : DimenUtils.dpToPxForContext(titleText.getContext(), 5);


        // Setting the params back makes the view lay out again with the new margin.
        titleText.setLayoutParams(marginLayoutParams);

    }

    public final Accessors getListener() {
        return this.listener;
    }

}
