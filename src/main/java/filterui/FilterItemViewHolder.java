/*
 * Binds one FilterItemWrapper to a CheckBox row. The box's checked state, text color and check
 * icon follow the model's isSelected, and its label is either the property name alone or the name
 * followed by a smaller goods-count string. Each bind installs a new FilterClickListener that
 * reports checked changes to the FilterConditionAdapter.FilterListener. That listener drops repeat
 * clicks arriving within 700 ms of the last accepted one. Both label parts carry a HighlightSpan
 * that recolors them in launch_bg only when the box was checked at bind time.
 */
package filterui;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.search.text.BaseViewHolder;
import app.text.ViewStyles;

import cb0.Intrinsics;
import cb0.LongRef;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.filter.FilterConditionAdapter;

import goods.filter.FilterItemWrapper;

import q00.FragmentResourceUtils;

public final class FilterItemViewHolder extends BaseViewHolder {
    public final CheckBox checkBox;
    public final FilterConditionAdapter.FilterListener listener;

    // Ignores clicks that follow the previous accepted click within the interval.
    public static final class FilterClickListener implements View.OnClickListener {
        /**
         * lastClickTime is a LongRef created fresh on each bind, so the interval is measured only
         * between clicks on the same bound item and restarts after every rebind.
         */
        public final CheckBox checkBox;
        public final long interval;
        public final FilterItemViewHolder holder;
        public final LongRef lastClickTime;
        public final FilterItemWrapper model;
        public final int position;

        public FilterClickListener(LongRef ref, long interval, FilterItemViewHolder holder, FilterItemWrapper model, int position, CheckBox checkBox) {
            this.lastClickTime = ref;
            this.interval = interval;
            this.holder = holder;
            this.model = model;
            this.position = position;
            this.checkBox = checkBox;
        }

        /**
         * CheckBox toggles itself before this runs, so `isChecked()` here is the new state. Clicks
         * inside the interval are dropped entirely: the toggle is undone and no listener is called.
         */
        @Override
        public final void onClick(View view) {
            // With the 700 ms interval: after an accepted click stored 1000, a click at 1500 gives
            // 500, which is not over 700, so it is undone; a click at 1800 gives 800 and is
            // reported. A gap of exactly 700 is also dropped because the test is strictly greater.
            long elapsedRealtime = System.currentTimeMillis();
            if (elapsedRealtime - this.lastClickTime.a > this.interval) {
                Intrinsics.g(view, "it");
                this.holder.getListener().onUpdateFilterGridViewHolder(this.model.getGoodsCount(), this.position, this.checkBox.isChecked(), this.model.getFilterType());
                this.holder.getListener().onClickConditionEvent(this.checkBox.getText().toString());
                // The time is stored only for accepted clicks and only after both listener calls,
                // so dropped clicks do not move the window forward.
                this.lastClickTime.a = elapsedRealtime;
            } else {
                this.checkBox.setChecked(!this.checkBox.isChecked());
            }
        }
    }

    public FilterItemViewHolder(View itemView, FilterConditionAdapter.FilterListener listener) {
        super(itemView);
        Intrinsics.h(itemView, "itemView");
        Intrinsics.h(listener, "listener");
        this.listener = listener;
        View findViewById = itemView.findViewById(R.id.advance_select_item);
        Intrinsics.g(findViewById, "itemView.findViewById(R.id.advance_select_item)");
        this.checkBox = (CheckBox) findViewById;
    }

    public final FilterConditionAdapter.FilterListener getListener() {
        return this.listener;
    }

    @Override
    public void bind(int position, Object item) {
        bindFilterItem(position, (FilterItemWrapper) item);
    }

    public void bindFilterItem(int position, FilterItemWrapper t) {
        Intrinsics.h(t, "t");
        CheckBox box = this.checkBox;
        // setChecked comes first because the color and icon choice below reads isChecked() rather
        // than the model.
        box.setChecked(t.isSelected());
        if (box.isChecked()) {
            box.setTextColor(FragmentResourceUtils.b(box, R.color.launch_bg));
            box.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_selected_new, 0, 0, 0);
        } else {
            box.setTextColor(FragmentResourceUtils.b(box, R.color.black));
            // The unchecked state keeps the same drawable tinted with the transparent color, so
            // the icon's space stays reserved and the text keeps its position between states.
            box.setCompoundDrawablesRelativeWithIntrinsicBounds(ViewStyles.createTintedDrawable(R.drawable.ic_selected_new, FragmentResourceUtils.b(box, R.color.transparent)), null, null, null);
        }
        // Replaces the listener from any earlier bind of this reused view, so clicks report the
        // model and position of the current bind.
        box.setOnClickListener(new FilterClickListener(new LongRef(), 700L, this, t, position, box));
        TextView textView = this.checkBox;
        // A count of zero, or a model that hides property counts, falls back to the plain name
        // with no spans, and the return skips the span building.
        if (t.getGoodsCount() == 0 || !t.isShowPropertyCount()) {
            textView.setText(t.getPropertyName());
            return;
        }
        SpannableString propertyName = new SpannableString(t.getPropertyName());
        propertyName.setSpan(new ForegroundColorSpan(FragmentResourceUtils.b(box, R.color.black)), 0, propertyName.length(), 33);
        // The HighlightSpan receives the checked state read at bind time, so its color follows the
        // model's selection as of this bind.
        propertyName.setSpan(new HighlightSpan(FragmentResourceUtils.b(box, R.color.launch_bg), box.isChecked()), 0, propertyName.length(), 33);
        SpannableString propertyGoodsCount = new SpannableString(FragmentResourceUtils.j(box, R.string.search_category_count, String.valueOf(t.getGoodsCount())));
        propertyGoodsCount.setSpan(new ForegroundColorSpan(FragmentResourceUtils.b(box, R.color.search_result_advanced_brand_color)), 0, propertyGoodsCount.length(), 33);
        // The count part is drawn at 13 with the true argument making the size device-independent,
        // in search_result_advanced_brand_color.
        propertyGoodsCount.setSpan(new AbsoluteSizeSpan(13, true), 0, propertyGoodsCount.length(), 33);
        propertyGoodsCount.setSpan(new HighlightSpan(FragmentResourceUtils.b(box, R.color.launch_bg), box.isChecked()), 0, propertyGoodsCount.length(), 33);
        textView.setText(TextUtils.concat(propertyName, propertyGoodsCount));
    }
}
