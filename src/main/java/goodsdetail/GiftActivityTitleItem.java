package goodsdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GiftTitleBinding;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

/**
 * Row that shows one gift activity title. The title is fixed at construction and shown again on
 * every bind.
 */
public class GiftActivityTitleItem extends j90.a_2 {

    private String title;
    private GiftActivityTitleHolder holder;

    public GiftActivityTitleItem(String title) {
        this.title = title;
    }

    @Override
    public int d() {
        return R.layout.item_goods_detail_activity_gift_title;
    }

    @Override
    public GiftActivityTitleHolder f(View v, g90.b_2 adapter) {
        GiftTitleBinding binding = GiftTitleBinding.bind(v);

        return new GiftActivityTitleHolder(binding, adapter);
    }

    @Override
    public void i(g90.b_2 adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (GiftActivityTitleHolder) holder, position, payloads);
    }

    public void bindHolder(g90.b_2 adapter, GiftActivityTitleHolder holder, int position, List<?> payloads) {
        this.holder = holder;
        holder.showTitle(title);
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }


    public static class GiftActivityTitleHolder extends l90.b_2 {

        private GiftTitleBinding binding;

        public GiftActivityTitleHolder(GiftTitleBinding binding, g90.b_2 adapter) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
        }

        /**
         * A null title clears the text, so a recycled holder never keeps the previous row's title.
         */
        public void showTitle(String st) {
            if (st != null) {
                binding.title.setText(st);
            } else {
                binding.title.setText("");
            }
        }
    }
}
