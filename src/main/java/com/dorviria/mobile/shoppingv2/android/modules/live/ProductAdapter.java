/*
 * Feeds a RecyclerView with TVVideoGood rows. Each row shows a rounded product image, a title and
 * up to three sale-price strings, and a tap reports the row's goods code to the
 * OnGoodsClickListener given at construction. The adapter hands that listener to each ViewHolder
 * it creates, so all rows report to the same object. The item list may be null, which shows an
 * empty list, and setItems swaps the list in whole and redraws every row.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.live.TVVideoGood;
import com.dorviria.mobile.shoppingv2.android.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import kotlin.collections.CollectionsKt;

public final class ProductAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then returns 0 and nothing is bound. onBindViewHolder casts its
     * elements to TVVideoGood.
     */
    public List items;
    public OnGoodsClickListener listener;

    /**
     * Only the listener is null-checked; a null items list is accepted.
     */
    public ProductAdapter(List items, OnGoodsClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.listener = listener;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tv_live_fullscreen_goods, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026een_goods, parent, false)");
        // Every row uses this one layout and holder type, which is why onBindViewHolder can cast
        // any holder to ProductViewHolder.
        return new ProductViewHolder(inflate, listener);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ProductViewHolder) holder).bind(items != null ? (TVVideoGood) items.get(position) : null);
    }

    @Override public int getItemCount() {
        List childItems = items;
        return childItems != null ? childItems.size() : 0;
    }

    /**
     * Keeps the reference instead of copying it. notifyDataSetChanged rebinds every visible row
     * because no per-item difference is computed.
     */
    public final void setItems(List list) {
        items = list;
        notifyDataSetChanged();
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(String goodsCode);
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final OnGoodsClickListener listener;
        public final ImageView productImage;
        public final TextView productTitle;
        public final TextView productPrice;
        public final TextView productPrice1;
        public final TextView productPrice2;

        public ProductViewHolder(View view, OnGoodsClickListener listener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
            productImage = (ImageView) view.findViewById(R.id.product_image);
            productTitle = (TextView) view.findViewById(R.id.product_title);
            productPrice = (TextView) view.findViewById(R.id.product_price);
            productPrice1 = (TextView) view.findViewById(R.id.product_price1);
            productPrice2 = (TextView) view.findViewById(R.id.product_price2);
        }

        /**
         * A null product returns early, so a reused holder keeps the image, texts and click
         * listener from its previous bind.
         */
        public final void bind(TVVideoGood product) {
            if (product == null) {
                return;
            } else {
                // RoundedCorners(20) rounds by 20 pixels, and the placeholder drawable shows until
                // the image arrives.
                Glide.with(itemView)
                        .load(product.getProductPic())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .placeholder(R.drawable.main_page_load_default)
                        .into(this.productImage);
                productTitle.setText(product.getProductTitle());
                TextView productPrice = this.productPrice;
                List salePrice = product.getSalePrice();
                String str = "";
                // getLastIndex is size minus one, so index 0 is read only from a non-empty list.
                // An empty list shows "", and a null list sets the text to null.
                productPrice.setText(salePrice != null ? (String) (CollectionsKt.getLastIndex(salePrice) >= 0 ? salePrice.get(0) : str) : null);

                TextView productPrice1 = this.productPrice1;
                List salePrice1 = product.getSalePrice();
                // Same rule for index 1. For example, ["9,900", "7,900"] has last index 1, so this
                // shows "7,900", while productPrice2 below finds 2 > 1 and shows "".
                productPrice1.setText(salePrice1 != null ? (String) (1 <= CollectionsKt.getLastIndex(salePrice1) ? salePrice1.get(1) : str) : null);

                TextView productPrice2 = this.productPrice2;
                List salePrice2 = product.getSalePrice();
                productPrice2.setText(salePrice2 != null ? (String) (2 <= CollectionsKt.getLastIndex(salePrice2) ? salePrice2.get(2) : str) : null);

                // The lambda captures this product, so rebinding the holder replaces the listener
                // with one for the new goods code.
                itemView.setOnClickListener((view) -> listener.onGoodsClick(product.getGoodsCode()));
            }
        }
    }
}
