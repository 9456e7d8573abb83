/*
 * Binds a text row for a child category: the name, a text color, and a debounced tap that passes
 * the adapter position and the item's info to the fill callback of a PairAccessors listener.
 */
package app.menu.ui;

import android.view.View;
import android.widget.TextView;

import settings.PairAccessors;
import app.search.text.BaseViewHolder;
import sidemenu.categories.ChildCategoryPosition;
import app.binding.CategoryExtraListItemBinding;
import resources.FragmentResourceUtils;

public final class LabelHolder extends BaseViewHolder {

    public final CategoryExtraListItemBinding binding;

    public final PairAccessors listener;

    public LabelHolder(CategoryExtraListItemBinding binding, PairAccessors listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }


    @Override
    public void bind( final int i, final Object t) {
        bindItem(i, (ChildCategoryPosition) t);
    }

    public void bindItem( final int i, final ChildCategoryPosition t) {
        TextView textView = binding.txtExtraCategoryTitle;
        textView.setText(t.getName());
        // The value from getPosition goes to the same color lookup that the other holders give
        // color resources, so here it acts as a color and not as a list index.
        textView.setTextColor(FragmentResourceUtils.getColor(textView, t.getPosition()));

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View it) {

                long CurrentTime = System.currentTimeMillis();
                // Ignore repeated clicks within 700 ms.
                if (CurrentTime - lastClickTime > 700) {
                    // i is captured at bind time, so the callback receives the position from the
                    // last bind.
                    getListener().getFill().invoke(i, t.getInfo());
                    lastClickTime = CurrentTime;
                }
            }
        });

    }

    public final PairAccessors getListener() {
        return this.listener;
    }

}
