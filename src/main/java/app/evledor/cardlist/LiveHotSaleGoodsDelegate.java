package app.evledor.cardlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.hotsale2.GoodsViewHolder;
import app.live.nickname.VideoGoodsListener;

import com.dorviria.mobile.domain.data.model.live.VideoGoods;
import com.dorviria.mobile.shoppingv2.android.R;

import recycler.GoodsDetailAdapter;

import java.util.List;

/**
 * Adapter item for one live hot-sale goods card; GoodsViewHolder does the binding.
 */
public final class LiveHotSaleGoodsDelegate implements GoodsDetailAdapter.AdapterItem {
    public final VideoGoodsListener listener;
    public VideoGoods goods;
    public long stableId;
    public final int layoutId;

    public LiveHotSaleGoodsDelegate(VideoGoodsListener listener) {
        this.listener = listener;
        // Stays -1 until the adapter assigns an id through setStableId.
        this.stableId = -1L;
        this.layoutId = com.dorviria.mobile.shoppingv2.android.R.layout.item_live_hot_sale_goods;
    }

    public final void setGoods(VideoGoods goods) {
        this.goods = goods;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    @Override
    public long getStableId() {
        return this.stableId;
    }

    @Override
    public void setStableId(long id) {
        this.stableId = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return new GoodsViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payLoads, GoodsDetailAdapter adapter) {
        RecyclerView.ViewHolder h = holder;
        // Another holder type or null goods leaves the holder as it was, still showing earlier
        // content.
        if (h instanceof GoodsViewHolder) {
            VideoGoods g = goods;
            if (g != null) {
                ((GoodsViewHolder) h).bind(g);
            }
        }
    }

    @Override
    public int getViewType() {
        // The layout resource doubles as the view type, so every item with this layout shares
        // holders.
        return getLayoutRes();
    }
}
