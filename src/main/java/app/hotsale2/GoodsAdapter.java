/*
 * RecyclerView adapter for the hot-sale goods rows. ListAdapter diffs submitted lists with
 * GoodsDiffCallback, each new holder inflates the single row layout and gets the shared listener,
 * and binding hands the VideoGoods at the position to that holder.
 */
package app.hotsale2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.live.nickname.VideoGoodsListener;

import com.dorviria.mobile.domain.data.model.live.VideoGoods;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsAdapter extends ListAdapter {

    public final VideoGoodsListener listener;

    public GoodsAdapter(VideoGoodsListener listener) {
        super(GoodsDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((GoodsViewHolder) holder, position);
    }

    /**
     * Items are expected to be VideoGoods; a null item throws at the check and any other type
     * fails the cast.
     */
    public void bindItem(GoodsViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object value = getItem(position);
        Intrinsics.checkNotNullExpressionValue(value, "getItem(position)");
        holder.bind((VideoGoods) value);
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_hot_sale_goods, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new GoodsViewHolder(view, listener);
    }
}
