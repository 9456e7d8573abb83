/*
 * A FlexibleAdapter row that shows a single gift-section heading. The item keeps the string,
 * createViewHolder wraps the inflated view in a GiftTitleBinding, and each bind passes the string
 * to the holder, which writes it to one text view.
 */
package goodsdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GiftTitleBinding;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

public class GiftActivityTitleItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private String title;
    private GiftActivityTitleHolder holder;

    public GiftActivityTitleItem(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_activity_gift_title;
    }

    @Override
    public GiftActivityTitleHolder createViewHolder(View v, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        GiftTitleBinding binding = GiftTitleBinding.bind(v);

        return new GiftActivityTitleHolder(binding, adapter);
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast relies on the adapter handing back the holder built by this item's
        // createViewHolder.
        bindHolder(adapter, (GiftActivityTitleHolder) holder, position, payloads);
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, GiftActivityTitleHolder holder, int position, List<?> payloads) {
        this.holder = holder;
        holder.showTitle(title);
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }


    public static class GiftActivityTitleHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        private GiftTitleBinding binding;

        public GiftActivityTitleHolder(GiftTitleBinding binding, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(binding.getRoot(), adapter);
            this.binding = binding;
        }

        public void showTitle(String st) {
            // A null title becomes empty text, so a recycled row does not keep an earlier heading.
            if (st != null) {
                binding.tvActivityGiftTitle.setText(st);
            } else {
                binding.tvActivityGiftTitle.setText("");
            }
        }
    }
}
