/*
 * A FlexibleAdapter row with a fixed layout bound through CardPairBinding and no data of its own;
 * binding only records the holder on the item. The holder is an inner, non-static class, so each
 * instance also keeps a reference to the item that created it.
 */
package goodsdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardPairBinding;

import cart2.CartOptions;
import cart2.HeightType;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

public class GiftContentTextItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private GiftContentTextHolder holder = null;

    public GiftContentTextItem(CartOptions options) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_goods_detail_option_gift_content_text;
    }

    @Override
    public GiftContentTextHolder createViewHolder(View v, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        CardPairBinding binding = CardPairBinding.bind(v);

        // Because null is passed for options, the holder constructor skips its delayed block.
        return new GiftContentTextHolder(binding, adapter, null);
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (GiftContentTextHolder) holder, position, payloads);
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, GiftContentTextHolder holder, int position, List<?> payloads) {
        // Nothing is written to the views on bind, so each row keeps whatever the inflated layout
        // holds.
        this.holder = holder;
    }


    public class GiftContentTextHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        private CardPairBinding binding;
        private boolean isReady = true;

        public GiftContentTextHolder(CardPairBinding binding, eu.davidea.flexibleadapter.FlexibleAdapter adapter, CartOptions options) {
            super(binding.getRoot(), adapter);

            this.binding = binding;

            // This block runs only for a non-null options argument, 15 ms after it is posted to
            // the container view.
            if (options != null) {
                binding.containerLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isReady = false;
                        binding.containerLayout.getHeight();
                        HeightType.Companion companion = HeightType.companion;
                        throw null;
                    }
                }, 15L);
            }

        }
    }
}
