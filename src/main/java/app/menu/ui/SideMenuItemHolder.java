/*
 * Binds a side menu text row. It shows the item name and forwards taps to the header callback only
 * when the item has an extra action. The first item gets its own background and no divider line.
 */
package app.menu.ui;

import android.view.View;
import android.widget.ImageView;

import com.dorviria.mobile.shoppingv2.android.R;

import settings.Accessors;
import app.search.text.BaseViewHolder;
import sidemenu.categories.ChildCategoryItem;
import app.binding.CategoryType3ItemBinding;
import resources.FragmentResourceUtils;
import util.ViewUtils;

public final class SideMenuItemHolder extends BaseViewHolder {

    public final CategoryType3ItemBinding binding;

    public final Accessors listener;


    public SideMenuItemHolder(CategoryType3ItemBinding binding, Accessors listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }



    @Override
    public void bind( final int i, final Object t) { bindItem(i, (ChildCategoryItem) t); }

    public void bindItem( final int i, final ChildCategoryItem t) {
        binding.brandContentText.setText(t.getName());

        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime1;

            @Override
            public void onClick(View it) {

                long CurrentTime = System.currentTimeMillis();
                // Ignore repeated clicks within 700 ms.
                if (CurrentTime - lastClickTime1 > 700) {

                    // A tap on an item without an extra action still updates the timestamp, so
                    // another tap within 700 ms is ignored either way.
                    if (t.hasExtraAction()) {
                        getListener().getHeader().invoke(t.getInfo());
                    }

                    lastClickTime1 = CurrentTime;
                }
            }
        });


        // The first row gets the bottom background drawable and a hidden line, and other rows get
        // white with the line shown. Setting both cases each time resets recycled views.
        if (t.isFirstItem()) {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_sidemenu_item_bottom);
            ImageView imgLine = binding.lineImage;
            ViewUtils.hide(imgLine);
        } else {
            binding.contentLayout.setBackgroundColor(FragmentResourceUtils.getColor(binding.contentLayout, R.color.white));
            ImageView imgLine = binding.lineImage;
            ViewUtils.show(imgLine);
        }



    }

    public final Accessors getListener() {
        return this.listener;
    }


}
