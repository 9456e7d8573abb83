/*
 * Binds a ContentRow into a checkbox row of a dialog list. The row's text sets the label and its
 * expanded flag sets the checked state. The checked state then picks the text color and the icon
 * tint. Each bind installs a click listener that reports to the shared
 * SearchResultAdapter.Listener. The report carries the position, the checkbox state and two flags
 * derived from the row's priority.
 */
package app.dialog3;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.search.text.BaseViewHolder;
import app.search2.ContentRow;
import app.text.ViewStyles;
import app.ui.FragmentResourceUtils;
import advance.select.SearchResultAdapter;

import cb0.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import s3.ContextCompat;

public final class DetailCheckViewHolder extends BaseViewHolder {
    public final AppCompatCheckBox checkBox;
    public final SearchResultAdapter.Listener listener;

    public DetailCheckViewHolder(View view, SearchResultAdapter.Listener listener2) {
        super((View) view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.listener = listener2;
        View findViewById = view.findViewById(R.id.dialog_detail_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.dialog_detail_item)");
        this.checkBox = (AppCompatCheckBox) findViewById;
    }

    public static final void notifyCheckChanged(DetailCheckViewHolder detailCheckViewHolder, ContentRow contentRow, int i, View view) {
        Intrinsics.checkNotNullParameter(detailCheckViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(contentRow, "$t");
        // Each flag is true only when the priority equals its own fixed constant, so at most one
        // is true. CompoundButton toggles before calling the click listener, so isChecked here
        // carries the new state.
        detailCheckViewHolder.listener.onUpdateViewHolder(contentRow.getPriority().intValue() == 2147483645, contentRow.getPriority().intValue() == 2147483643, i, detailCheckViewHolder.checkBox.isChecked());
    }

    @Override // app.search.text.BaseViewHolder
    public void bindView(int i, Object obj) {
        bindData(i, (ContentRow) obj);
    }

    public void bindData(int i, ContentRow contentRow) {
        Intrinsics.checkNotNullParameter(contentRow, "t");
        AppCompatCheckBox appCompatCheckBox = this.checkBox;
        appCompatCheckBox.setText(contentRow.getContent());
        // The styling branch below reads the checkbox rather than the row, so colors and icon
        // always match the state just set from isExpanded.
        appCompatCheckBox.setChecked(contentRow.isExpanded());
        if (appCompatCheckBox.isChecked()) {
            appCompatCheckBox.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.launch_bg));
            appCompatCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_selected_new, 0, 0, 0);
        } else {
            appCompatCheckBox.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.black));
            // Unchecked rows still get the same icon, but tinted with the transparent color
            // instead of being given no drawable.
            appCompatCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(ViewStyles.createTintedDrawable(R.drawable.ic_selected_new, FragmentResourceUtils.getColor(appCompatCheckBox, R.color.transparent)), null, null, null);
        }
        // The listener is replaced on every bind and captures this bind's position and row, so a
        // recycled holder reports for its current item.
        appCompatCheckBox.setOnClickListener(view -> notifyCheckChanged(this, contentRow, i, view));
    }
}
