/*
 * A FlexibleAdapter row that shows one title string in a text view bound through TitleItemBinding.
 * The item keeps the title and hands it to its holder on every bind.
 */
package goodsdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleItemBinding;

import cart2.CartOptions;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

public class GiftTitleItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private String title;
    private GiftTitleHolder holder;

    public GiftTitleItem(String title , CartOptions options) {
        this.title = title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_option_gift_title;
    }

    @Override
    public GiftTitleHolder createViewHolder(View v, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        TitleItemBinding binding = TitleItemBinding.bind(v);

        // Null is passed for options, and the holder constructor stores only the binding.
        return new GiftTitleHolder(binding, adapter, null);
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast relies on the adapter returning the holder that this item's createViewHolder
        // built.
        bindHolder(adapter, (GiftTitleHolder) holder, position, payloads);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, GiftTitleHolder holder, int position, List<?> payloads) {
        this.holder = holder;
        holder.showTitle(title);
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }


    public static class GiftTitleHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        private TitleItemBinding binding;
        private boolean visible = true;

        public GiftTitleHolder(TitleItemBinding binding, eu.davidea.flexibleadapter.FlexibleAdapter adapter , CartOptions options) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
        }

        public void showTitle(String st) {
            // Unlike the other title rows, a null title leaves the text view unchanged, so a
            // recycled holder still shows the title of the row it last displayed.
            if (st == null) {
                return;
            }

            binding.tvTitle.setText(st);
        }

    }
}
