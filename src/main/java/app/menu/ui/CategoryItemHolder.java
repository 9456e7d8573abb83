/*
 * Binds a text row of the side menu category list. It sets the name and its color, styles the last
 * row differently, and forwards taps to the listener's body callback with a 700 ms debounce.
 * applySelectedState can later recolor the title for a selection highlight, replacing the color
 * that bindItem set.
 */
package app.menu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;

import settings.Accessors;
import app.search.text.BaseViewHolder;
import sidemenu.categories.ChildExtraListWrapper;
import app.binding.CategoryExtraListItemBinding;
import resources.FragmentResourceUtils;
import util.ViewUtils;

public final class CategoryItemHolder extends BaseViewHolder {

    public final CategoryExtraListItemBinding binding;

    public final Accessors listener;


    public CategoryItemHolder(CategoryExtraListItemBinding binding, Accessors listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }


    @Override
    public void bind( final int i, final Object t) { bindItem(i, (ChildExtraListWrapper) t); }

    public void bindItem( final int i, final ChildExtraListWrapper t) {

        TextView textView = binding.txtExtraCategoryTitle;
        textView.setText(t.getName());
        textView.setTextColor(FragmentResourceUtils.getColor(textView, t.getTextColorRes()));

        // The last item gets the bottom background drawable and a hidden divider line, and every
        // other row gets white with the line shown. Both branches set the background and the line,
        // so a recycled view never keeps the previous row's look.
        if (t.isLastItem()) {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_sidemenu_item_bottom);
            ImageView imgLine = binding.imgExtraLine;
            ViewUtils.hide(imgLine);
        } else {
            binding.contentLayout.setBackgroundResource(R.color.white);
            ImageView imgLine = binding.imgExtraLine;
            ViewUtils.show(imgLine);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            private long lastClickTime1;

            @Override
            public void onClick(View it) {

                long CurrentTime = System.currentTimeMillis();
                // Ignore repeated clicks within 700 ms.
                if (CurrentTime - lastClickTime1 > 700) {
                    getListener().getBody().invoke(t.getInfo());
                    lastClickTime1 = CurrentTime;
                }
            }
        });

    }

    public final Accessors getListener() {
        return this.listener;
    }

    /**
     * The color picked here stays in place until the next bind, which resets it from
     * getTextColorRes.
     */
    public final void applySelectedState(boolean selected) {
        int c = selected ? R.color.categories_item_selected
                : R.color.categories_menu_item_text_color;

        binding.txtExtraCategoryTitle.setTextColor(util.ViewUtils.getColor(itemView.getContext(), c));
    }
}
