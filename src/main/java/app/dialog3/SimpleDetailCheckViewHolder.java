/*
 * Shows a CodedContentRow as a checkbox row in a dialog list, using the row's text for the label
 * and its expanded flag for the checked state. The checked state picks the text color and the icon
 * tint, and the unchecked icon is tinted white. A click reports only the bound position and the
 * checkbox's new state to the shared SearchResultAdapter.Listener, and both leading flags are
 * always false.
 */
package app.dialog3;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.search.text.BaseViewHolder;
import app.search2.CodedContentRow;
import app.text.ViewStyles;
import app.ui.FragmentResourceUtils;
import advance.select.SearchResultAdapter;

import cb0.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import s3.ContextCompat;

public final class SimpleDetailCheckViewHolder extends BaseViewHolder {
    public final AppCompatCheckBox checkBox;
    public final SearchResultAdapter.Listener listener;

    public SimpleDetailCheckViewHolder(View view, SearchResultAdapter.Listener listener2) {
        super((View) view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.listener = listener2;
        View findViewById = view.findViewById(R.id.dialog_detail_item);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.dialog_detail_item)");
        this.checkBox = (AppCompatCheckBox) findViewById;
    }

    public static final void notifyCheckChanged(SimpleDetailCheckViewHolder simpleDetailCheckViewHolder, int i, View view) {
        Intrinsics.checkNotNullParameter(simpleDetailCheckViewHolder, "this$0");
        // Both flags are fixed at false here. isChecked already reflects the toggle that
        // CompoundButton made before calling the listener.
        simpleDetailCheckViewHolder.listener.onUpdateViewHolder(false, false, i, simpleDetailCheckViewHolder.checkBox.isChecked());
    }

    @Override // app.search.text.BaseViewHolder
    public void bindView(int i, Object obj) {
        bindData(i, (CodedContentRow) obj);
    }

    public void bindData(int i, CodedContentRow codedContentRow) {
        Intrinsics.checkNotNullParameter(codedContentRow, "t");
        AppCompatCheckBox appCompatCheckBox = this.checkBox;
        appCompatCheckBox.setText(codedContentRow.getContent());
        appCompatCheckBox.setChecked(codedContentRow.isExpanded());
        // This branch reads the checkbox just set from isExpanded, so the text color and icon
        // always follow the displayed state.
        if (appCompatCheckBox.isChecked()) {
            appCompatCheckBox.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.launch_bg));
            appCompatCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_selected_new, 0, 0, 0);
        } else {
            appCompatCheckBox.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.black));
            // The unchecked icon is the same drawable tinted with the white color rather than
            // being removed.
            appCompatCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(ViewStyles.createTintedDrawable(R.drawable.ic_selected_new, FragmentResourceUtils.getColor(appCompatCheckBox, R.color.white)), null, null, null);
        }
        // Only the position is captured; a rebind replaces the listener so a recycled holder
        // reports its new position.
        appCompatCheckBox.setOnClickListener(view -> notifyCheckChanged(this, i, view));
    }
}
