package goodsdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleItemBinding;

import cart2.CartOptions;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

/**
 * Option gift title row. The title is fixed at construction and shown on every bind.
 */
public class GiftTitleItem extends j90.a_2 {

    private String title;
    private GiftTitleHolder holder;

    public GiftTitleItem(String title , CartOptions options) {
        this.title = title;
    }

    @Override
    public int d() {
        return R.layout.item_goods_detail_option_gift_title;
    }

    @Override
    public GiftTitleHolder f(View v, g90.b_2 adapter) {
        TitleItemBinding binding = TitleItemBinding.bind(v);

        return new GiftTitleHolder(binding, adapter, null);
    }

    @Override
    public void i(g90.b_2 adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (GiftTitleHolder) holder, position, payloads);
    }

    public void bindHolder(g90.b_2 adapter, GiftTitleHolder holder, int position, List<?> payloads) {
        this.holder = holder;
        holder.showTitle(title);
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }


    public static class GiftTitleHolder extends l90.b_2 {

        private TitleItemBinding binding;
        private boolean visible = true;

        public GiftTitleHolder(TitleItemBinding binding, g90.b_2 adapter , CartOptions options) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
        }

        /**
         * A null title returns early, so a recycled holder keeps whatever title it showed before.
         */
        public void showTitle(String st) {
            if (st == null) {
                return;
            }

            binding.tvTitle.setText(st);
        }

    }
}
