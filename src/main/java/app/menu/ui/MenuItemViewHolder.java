/*
 * Binds one parent category row of a side menu. The row's label, color, size, weight and
 * background depend on whether the item is selected. A debounced click on the whole row is sent to
 * the listener's getIcon() handler with the row position and the item's code, name and title. bind
 * casts the raw item and hands it to bindItem, which installs a fresh MenuClickListener on every
 * call.
 */
package app.menu.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import sidemenu.categories.ParentInfoWrapper;
import com.dorviria.mobile.shoppingv2.android.R;
import app.binding.CategoriesParentItemBinding;
import resources.FragmentResourceUtils;
import app.search.text.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import settings.Accessors;

public final class MenuItemViewHolder extends BaseViewHolder {
    public final CategoriesParentItemBinding binding;
    public final Accessors listener;

    public MenuItemViewHolder(CategoriesParentItemBinding categoriesParentItemBinding, final Accessors listener) {
        // The checks run in a static helper because no statement may come before the superclass
        // constructor call. A null binding or listener fails before any field is set.
        super(checkedRoot(categoriesParentItemBinding, listener));
        this.binding = categoriesParentItemBinding;
        this.listener = listener;
    }

    // Checks the arguments before the root view is passed to the superclass.
    private static ConstraintLayout checkedRoot(CategoriesParentItemBinding categoriesParentItemBinding, final Accessors listener) {
        Intrinsics.checkNotNullParameter(categoriesParentItemBinding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ConstraintLayout root = categoriesParentItemBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final Accessors getListener() {
        return this.listener;
    }

    public void bindItem(int position, ParentInfoWrapper parentInfoWrapper) {
        Intrinsics.checkNotNullParameter(parentInfoWrapper, "t");
        if (parentInfoWrapper.isSelected()) {
            TextView textView = this.binding.txtTooth;
            // An item whose code is exactly "browse_record" shows a fixed string resource instead
            // of its own name, and every other code shows getName(). The unselected branch repeats
            // the same rule, so change both branches together.
            textView.setText(Intrinsics.areEqual("browse_record", parentInfoWrapper.getCode()) ? FragmentResourceUtils.getString(textView, R.string.categories_menu_record_title) : parentInfoWrapper.getName());
            textView.setTextColor(FragmentResourceUtils.getColor(textView, R.color.categories_menu_tooth_select_text_color));
            // Unit 2 is scaled pixels and style 1 is bold. A selected row is 16sp bold, and an
            // unselected row is 15sp in the default typeface.
            textView.setTextSize(2, 16.0f);
            textView.setTypeface(this.binding.txtTooth.getTypeface(), 1);
            textView.setBackgroundResource(R.drawable.bg_sidemenu_parent_select);
        } else {
            TextView textView2 = this.binding.txtTooth;
            textView2.setText(Intrinsics.areEqual("browse_record", parentInfoWrapper.getCode()) ? FragmentResourceUtils.getString(textView2, R.string.categories_menu_record_title) : parentInfoWrapper.getName());
            textView2.setTextColor(FragmentResourceUtils.getColor(textView2, R.color.categories_menu_tooth_text_color));
            textView2.setTextSize(2, 15.0f);
            // Each branch sets text, color, size, typeface and background. A row that moves
            // between states therefore keeps no styling from the other branch.
            textView2.setTypeface(Typeface.DEFAULT);
            textView2.setBackgroundColor(FragmentResourceUtils.getColor(textView2, R.color.white));
        }
        // A new LongRef starts at 0, so the first click after each bind always passes the debounce
        // check. Only this one listener reads and writes the timestamp.
        final LongRef longRef = new LongRef();
        this.binding.getRoot().setOnClickListener(new MenuClickListener(longRef, 700L, this, position, parentInfoWrapper));
    }

    @Override
    public void bind(int i, Object t) {
        bindItem(i, (ParentInfoWrapper) t);
    }

    /**
     * Holds the position and item captured at bind time. A click reports the values from the last
     * bindItem call for this row.
     */
    public static final class MenuClickListener implements View.OnClickListener {
        public final LongRef lastClick;
        public final long debounceMillis;
        public final MenuItemViewHolder holder;
        public final int position;
        public final ParentInfoWrapper item;

        public MenuClickListener(LongRef longRef, long debounceMillis, MenuItemViewHolder menuItemViewHolder, int position, ParentInfoWrapper parentInfoWrapper) {
            this.lastClick = longRef;
            this.debounceMillis = debounceMillis;
            this.holder = menuItemViewHolder;
            this.position = position;
            this.item = parentInfoWrapper;
        }

        @Override
        public final void onClick(View view) {
            // Example with the 700 ms window: clicks at t=1000 and t=1500 send one event, and a
            // further click at t=1800 passes because 1800-1000 > 700.
            long now = System.currentTimeMillis();
            // Ignores clicks that follow the previous one too closely.
            if (now - this.lastClick.element > this.debounceMillis) {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                this.holder.getListener().getIcon().onCategoryClick(this.position, this.item.getCode(), this.item.getName(), this.item.getTitle());
                // The timestamp is stored only for accepted clicks, so ignored clicks do not
                // extend the window.
                this.lastClick.element = now;
            }
        }
    }
}
