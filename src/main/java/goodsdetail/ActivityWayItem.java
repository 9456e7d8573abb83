/*
 * A FlexibleAdapter list row that shows one string in a single text view. The item keeps the text,
 * createViewHolder wraps the inflated layout in an ActivityWayBinding, and each bind hands the
 * text to the holder, which turns a null string into an empty one.
 */
package goodsdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityWayBinding;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

public class ActivityWayItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private String text;
    private ActivityWayHolder holder;

    public ActivityWayItem(String text) {
        this.text = text;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_activity_way;
    }

    @Override
    public ActivityWayHolder createViewHolder(View v, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        ActivityWayBinding binding = ActivityWayBinding.bind(v);

        return new ActivityWayHolder(binding, adapter);
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast relies on the adapter handing back the holder that this item's createViewHolder
        // built, which is an ActivityWayHolder.
        bindHolder(adapter, (ActivityWayHolder) holder, position, payloads);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, ActivityWayHolder holder, int position, List<?> payloads) {
        this.holder = holder;
        holder.showText(text);
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }


    public static class ActivityWayHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        private ActivityWayBinding binding;

        public ActivityWayHolder(ActivityWayBinding binding, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
        }

        public void showText(String s) {
            // Null is written as empty text so that a recycled holder does not keep the text of an
            // earlier row.
            if (s != null) {
                binding.tvActivityWay.setText(s);
            } else {
                binding.tvActivityWay.setText("");
            }
        }
    }
}
