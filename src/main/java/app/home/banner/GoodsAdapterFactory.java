/*
 * Lazy initializer for GoodsListViewHolder's goods adapter. When first invoked, it builds a
 * ContentInfoAdapter with the click callback and the holder's current visibleRangeListener, so
 * that listener must already be set when the adapter is first requested.
 */
package app.home.banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class GoodsAdapterFactory extends Lambda implements Function0 {

    public final Function1 onActionClick;
    public final GoodsListViewHolder holder;

    public GoodsAdapterFactory(Function1 onActionClick, GoodsListViewHolder goodsListViewHolder) {
        super(0);
        this.onActionClick = onActionClick;
        this.holder = goodsListViewHolder;
    }

    @Override
    public final ContentInfoAdapter invoke() {
        return new ContentInfoAdapter(onActionClick, GoodsListViewHolder.getVisibleRangeListenerOf(holder));
    }
}
