/*
 * Shows one CodedContentRow as a checkbox whose checked state, text color and icon follow the
 * row's expanded flag. A throttled click records the checkbox state for this position and the
 * row's root title in SearchFilterState, then tells the CategoryClickListener to update the holder
 * at that position.
 */
package search.advance.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.search.text.BaseViewHolder;
import app.search2.CodedContentRow;
import app.text.ViewStyles;

import kotlin.jvm.internal.Ref.LongRef;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.advance.SearchAdvanceAdapter.CategoryClickListener;

import resources.FragmentResourceUtils;

import androidx.core.content.ContextCompat;

import search.filter.SearchFilterState;

public final class ListSelectItemViewHolder extends BaseViewHolder {
    private final AppCompatCheckBox checkBox;
    private final SearchFilterState dataHelper;
    private final CategoryClickListener listener;

    public ListSelectItemViewHolder(View view, SearchFilterState searchFilterState, CategoryClickListener categoryClickListener) {
        super(view);
        this.dataHelper = searchFilterState;
        this.listener = categoryClickListener;
        this.checkBox = (AppCompatCheckBox) view.findViewById(R.id.advance_select_item);
    }

    @Override
    public void bind(int i, Object codedContentRow) {
        bindItem(i, (CodedContentRow) codedContentRow);
    }

    public void bindItem(final int i, final CodedContentRow codedContentRow) {
        this.checkBox.setText(codedContentRow.getContent());
        // Checked state is set first so the branch below reads it back from the view rather than
        // the row.
        this.checkBox.setChecked(codedContentRow.isExpanded());
        if (this.checkBox.isChecked()) {
            this.checkBox.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.momo_color));
            this.checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_selected_new, 0, 0, 0);
        } else {
            this.checkBox.setTextColor(ContextCompat.getColor(this.itemView.getContext(), R.color.black));
            // Unchecked rows keep the same icon tinted transparent with intrinsic bounds, so the
            // text keeps its offset and does not shift when the row toggles.
            this.checkBox.setCompoundDrawablesRelativeWithIntrinsicBounds(ViewStyles.createTintedDrawable(R.drawable.ic_selected_new, FragmentResourceUtils.getColor(this.checkBox, R.color.transparent)), null, null, null);
        }
        View view = this.itemView;
        // Fresh timer per bind starting at 0, so the first click after a bind is always delivered.
        final LongRef lastClickTime = new LongRef();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks within 700 ms of the previous one.
                if (currentTimeMillis - lastClickTime.element > 700L) {
                    // The state sent is the checkbox's checked state at click time; a null root
                    // title becomes the string "null" via String.valueOf.
                    dataHelper.setItemCheckedAt(i, String.valueOf(codedContentRow.getRootTitle()), checkBox.isChecked());
                    // Both leading flags are always false here, unlike the priority-based flags
                    // sent by SelectItemViewHolder.
                    listener.onUpdateViewHolder(false, false, i, checkBox.isChecked());
                    lastClickTime.element = currentTimeMillis;
                }
            }
        });
    }
}
