/*
 * Binds one selectable keyword button in the search dialog: a checkbox showing the title, plus a
 * tick icon. bindItem styles the checkbox and the icon from the item's selected flag. It then
 * installs a click handler that reports the item's key with "Y" or "N" to the dialog listener.
 */
package ui.searchdialog;

import android.view.View;
import android.widget.ImageView;

import advance.dialog.SearchDialogAdapter;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.search.filter.SearchDialogButtonWrapper;
import app.search.text.BaseViewHolder;
import resources.FragmentResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public final class AdvancedItemViewHolder extends BaseViewHolder {

    public final SearchDialogAdapter.Listener listener;
    public final AppCompatCheckBox checkBox;
    public final ImageView selectedIcon;

    public AdvancedItemViewHolder(final View itemView, final SearchDialogAdapter.Listener listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        View checkBoxView = itemView.findViewById(R.id.dialog_detail_btn_item);
        // This throws during construction if the layout lacks the view, rather than failing later
        // in bind.
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "itemView.findViewById(R.id.dialog_detail_btn_item)");
        checkBox = (AppCompatCheckBox) checkBoxView;
        View selectedIconView = itemView.findViewById(R.id.dialog_selected_icon);
        Intrinsics.checkNotNullExpressionValue(selectedIconView, "itemView.findViewById(R.id.dialog_selected_icon)");
        selectedIcon = (ImageView) selectedIconView;
    }

    @Override
    public void bind(int position, Object t) {
        // The cast is unchecked, so an item of any other type throws ClassCastException.
        bindItem(position, (SearchDialogButtonWrapper) t);
    }

    public void bindItem(final int position, final SearchDialogButtonWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        AppCompatCheckBox checkBox = this.checkBox;
        checkBox.setText(t.getTitle());
        checkBox.setChecked(t.isSelected());
        // Styling reads the checkbox right after setChecked, so it always matches t.isSelected().
        // Visibility 0 is VISIBLE and 8 is GONE.
        if (checkBox.isChecked()) {
            checkBox.setBackground(FragmentResourceUtils.getDrawable(checkBox, R.drawable.bg_search_result_advanced_item_select));
            checkBox.setTextColor(FragmentResourceUtils.getColor(checkBox, R.color.launch_bg));
            selectedIcon.setVisibility(0);
        } else {
            checkBox.setBackground(FragmentResourceUtils.getDrawable(checkBox, R.drawable.bg_search_result_advanced_item));
            checkBox.setTextColor(FragmentResourceUtils.getColor(checkBox, R.color.black));
            selectedIcon.setVisibility(8);
        }
        // A CheckBox toggles itself before its click listener runs, so "Y" means this click just
        // checked it. The handler does not restyle; the colours and the icon follow isSelected on
        // the next bind.
        checkBox.setOnClickListener((view) -> {
            listener.onKeywordSelected(t.getKey(), checkBox.isChecked() ? "Y" : "N");
        });
    }
}
