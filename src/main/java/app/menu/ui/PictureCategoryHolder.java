/*
 * Binds a side menu grid cell that shows a category picture and, for some items, its name. For the
 * empty UI type, both views are hidden and the click handler is removed. For other types, Glide
 * loads the icon and a debounced tap reports position, info and parent code to the style
 * callback's onItemClick. The background is chosen separately from the item's left-edge and
 * right-edge flags.
 */
package app.menu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.shoppingv2.android.R;

import settings.Accessors;
import app.search.text.BaseViewHolder;
import sidemenu.categories.ChildItemWrapper;
import app.binding.CategoryItemBinding;
import resources.FragmentResourceUtils;
import util.ViewUtils;
import ui.transform.RoundedCornersTransformation;

public final class PictureCategoryHolder extends BaseViewHolder {

    public final CategoryItemBinding binding;

    public final Accessors listener;

    public PictureCategoryHolder(CategoryItemBinding binding, Accessors listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }


    @Override
    public void bind(final int i, final Object t) {
        bindItem(i, (ChildItemWrapper) t);
    }

    public void bindItem(final int i, final ChildItemWrapper t) {

        ImageView pic = binding.categoryPicture;

        // Removing the listener keeps a recycled empty cell from firing the previous item's click.
        if (t.isUiTypeEmpty()) {
            ViewUtils.hide(pic);
            ViewUtils.hide(binding.categoryName);
            binding.container.setOnClickListener(null);
        } else {

            // Only the zero UI type shows the name; any other non-empty type shows the picture
            // alone.
            if (t.isUiTypeZero()) {
                TextView categoryName = binding.categoryName;
                categoryName.setText(t.getName());
                categoryName.setTextColor(FragmentResourceUtils.getColor(categoryName, t.getColorRes()));
                ViewUtils.show(categoryName);
            } else {
                ViewUtils.hide(binding.categoryName);
            }



            // Glide shows the placeholder until the icon URL has loaded, applies the
            // rounded-corner transform, and with dontAnimate shows the image without a transition.
            Glide.with(itemView.getContext())
                    .load(t.getIconUrl())
                    .placeholder(R.drawable.main_page_load_default)
                    .transform(new RoundedCornersTransformation(4, 4, 4, 4))
                    .dontAnimate()
                    .into(pic);

            ViewUtils.show(pic);

            var ActionListener = binding.container;

            ActionListener.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime;

                @Override
                public void onClick(View it) {

                    long CurrentTime = System.currentTimeMillis();
                    // Ignore repeated clicks within 700 ms.
                    if (CurrentTime - lastClickTime > 700) {
                        getListener().getStyle().onItemClick(i, t.getInfo(), t.getParentCodeId());
                        lastClickTime = CurrentTime;
                    }
                }
            });
        }
        // This runs for empty cells too. The left-edge flag is checked before the right-edge flag,
        // and cells with neither get plain white, so recycled cells drop edge backgrounds.
        if (t.isLastLeftItem()) {
            binding.container.setBackgroundResource(R.drawable.bg_sidemenu_item_left);
        } else if (t.isLastRightItem()) {
            binding.container.setBackgroundResource(R.drawable.bg_sidemenu_item_right);
        } else {
            View container = binding.container;
            container.setBackgroundColor(FragmentResourceUtils.getColor(container, R.color.white));
        }


    }


    public final Accessors getListener() {
        return this.listener;
    }

    /**
     * The color set here replaces the one bindItem chose from getColorRes until the cell is bound
     * again.
     */
    public final void applySelectedState(boolean selected) {
        int c = selected ? R.color.categories_item_selected
                : R.color.categories_menu_item_text_color;
        binding.categoryName.setTextColor(util.ViewUtils.getColor(itemView.getContext(), c));
    }

}
