package app.evledor.cardlist;

import android.view.View;

import adapter.GoodsDetailAdapter;

import app.hotsale2.GoodsViewHolder;
import app.live.nickname.VideoGoodsListener;
import app.search.text.BaseViewHolder;

import com.dorviria.mobile.domain.data.model.live.VideoGoods;

/**
 * Adapter item for one live hot-sale goods card (layout item_live_hot_sale_goods); GoodsViewHolder
 * does the binding.
 */
public final class LiveHotSaleGoodsDelegate extends GoodsDetailAdapter.LayoutItem {
    public final VideoGoodsListener listener;
    public VideoGoods goods;

    public LiveHotSaleGoodsDelegate(VideoGoodsListener listener) {
        super(com.dorviria.mobile.shoppingv2.android.R.layout.item_live_hot_sale_goods);
        this.listener = listener;
    }

    public final void setGoods(VideoGoods goods) {
        this.goods = goods;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view) {
        return new Holder(view, listener);
    }

    /** Hands the row's goods to a GoodsViewHolder over the same view. */
    public static final class Holder extends BaseViewHolder<Object> {
        public final GoodsViewHolder goodsHolder;

        public Holder(View view, VideoGoodsListener listener) {
            super(view);
            this.goodsHolder = new GoodsViewHolder(view, listener);
        }

        @Override
        public void bind(int position, Object item) {
            // Another item type or null goods leaves the row as it was, still showing earlier
            // content.
            if (item instanceof LiveHotSaleGoodsDelegate) {
                VideoGoods g = ((LiveHotSaleGoodsDelegate) item).goods;
                if (g != null) {
                    goodsHolder.bind(g);
                }
            }
        }
    }
}
