/*
 * Binds a header-style list row that shows a title and a "more" button. Tapping the button passes
 * the item's extra info to the label callback of the Accessors listener. A second tap that comes
 * 700 ms or less after the last accepted one is ignored.
 */
package app.menu.ui;

import android.view.View;

import settings.Accessors;
import app.search.text.BaseViewHolder;
import sidemenu.categories.ExtraChildHeaderWrapper;
import app.binding.CategoryExtraTitleBinding;

public final class ActionItemHolder extends BaseViewHolder{

    public final CategoryExtraTitleBinding binding;

    public final Accessors listener;

    public ActionItemHolder(CategoryExtraTitleBinding binding, Accessors listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    @Override
    public void bind( final int i, final Object t) {
        bindItem(i, (ExtraChildHeaderWrapper) t);
    }

    public void bindItem( int i,  final ExtraChildHeaderWrapper t) {
        binding.categoryTitle.setText(t.getTitle());

        binding.more.setOnClickListener(new View.OnClickListener() {
            // Each bind creates a new listener, so this timestamp starts at 0 again and the first
            // tap after a rebind is always accepted.
            private long lastClickTime1;

            @Override
            public void onClick(View it) {

                long CurrentTime = System.currentTimeMillis();
                // Ignore repeated clicks within 700 ms.
                if (CurrentTime - lastClickTime1 > 700) {
                    getListener().getLabel().invoke(t.getExtraInfo());

                    lastClickTime1 = CurrentTime;
                }
            }
        });
    }


    public final Accessors getListener() {
        return this.listener;
    }
}
