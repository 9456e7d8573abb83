package goodsdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityWayBinding;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

/**
 * Row that shows one activity way text. The text is fixed at construction and reapplied on every
 * bind.
 */
public class ActivityWayItem extends j90.a_2 {

    private String text;
    private ActivityWayHolder holder;

    public ActivityWayItem(String text) {
        this.text = text;
    }

    @Override
    public int d() {
        return R.layout.item_goods_detail_activity_way;
    }

    @Override
    public ActivityWayHolder f(View v, g90.b_2 adapter) {
        ActivityWayBinding binding = ActivityWayBinding.bind(v);

        return new ActivityWayHolder(binding, adapter);
    }

    @Override
    public void i(g90.b_2 adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (ActivityWayHolder) holder, position, payloads);
    }

    public void bindHolder(g90.b_2 adapter, ActivityWayHolder holder, int position, List<?> payloads) {
        this.holder = holder;
        holder.showText(text);
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }


    public static class ActivityWayHolder extends l90.b_2 {

        private ActivityWayBinding binding;

        public ActivityWayHolder(ActivityWayBinding binding, g90.b_2 adapter) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
        }

        /**
         * A null value clears the view, so a reused holder shows no stale text from an earlier
         * row.
         */
        public void showText(String s) {
            if (s != null) {
                binding.tvActivityWay.setText(s);
            } else {
                binding.tvActivityWay.setText("");
            }
        }
    }
}
