/*
 * Binds the GoodsFirstLook home section: a header image, background and under-space settings, and
 * a horizontal goods list backed by a lazily created ContentInfoAdapter. Each bind stores the
 * wrapper's content list in items, submits it with a scroll back to the start, reports an
 * impression, then runs VisibleRangeListener for position 0. That listener, which the adapter also
 * receives, filters items to a ten-item window. It passes the goods codes still lacking instant
 * status to instantInfoListener under the GoodsFirstLook type code. The items field is the state
 * shared by binding, setItems and the range lookup.
 */
package app.home.banner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType;

import app.binding.GoodsFirstLookBinding;
import app.goods2.HomePageItemWrapper;
import app.home.common.AdImageBinder;
import app.search.text.BaseViewHolder;
import ui.transform.RoundedCornersTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import recycler.RecyclerDefaults;

/**
 * GoodsFirstLook 區塊 ViewHolder：內含橫向商品清單，資料更新後捲回開頭，
 * 並將可見範圍內商品交給 instantInfoListener 查詢即時資訊。
 */
public final class GoodsListViewHolder extends BaseViewHolder {

    public final GoodsFirstLookBinding binding;
    public final Function2 instantInfoListener;
    public final Function1 impressListener;
    public final Lazy goodsAdapterLazy;


    /**
     * The current goods list read by VisibleRangeListener; it starts empty, so a range lookup
     * before the first bind sends nothing.
     */
    public List items;
    public Function1 visibleRangeListener;

    public GoodsListViewHolder(
            GoodsFirstLookBinding binding,
            Function1 onActionClick,
            Function2 getInstantInfoListener,
            Function1 impressListener
    ) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(getInstantInfoListener, "getInstantInfoListener");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");

        this.binding = binding;
        this.instantInfoListener = getInstantInfoListener;
        this.impressListener = impressListener;

        // goodsAdapter 於第一次使用時才建立
        this.goodsAdapterLazy = LazyKt.lazy(new GoodsAdapterFactory(onActionClick, this));
        this.items = CollectionsKt.emptyList();
        this.visibleRangeListener = new VisibleRangeListener();

        RecyclerView recycler = binding.rv;
        recycler.setHasFixedSize(true);
        Intrinsics.checkNotNullExpressionValue(recycler, "_init_$lambda$0");
        RecyclerDefaults.applyDefaults(recycler);
        recycler.setItemAnimator(null);

        LinearLayoutManager lm = new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(lm);

        recycler.addItemDecoration(new CardSpacingDecoration());
        recycler.setAdapter(getGoodsAdapter());
    }

    @Override
    public void bind(int position, Object t) {
        bindCard(position, (HomePageItemWrapper) t);
    }

    public void bindCard(int position, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // items must be replaced before the range lookup at the end of this method, because that
        // lookup reads it.
        this.items = t.getContentInfoList();

        getGoodsAdapter().submitList(t.getContentInfoList(), () -> scrollToTop(GoodsListViewHolder.this));

        AdImageBinder adImageBinder = AdImageBinder.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(binding.layout, "binding.layout");
        adImageBinder.applyBackgroundColor(binding.layout, t.getMainInfoResult().getColumnBgColor());
        Intrinsics.checkNotNullExpressionValue(binding.underSpace, "binding.underSpace");
        adImageBinder.setVisibilityByFlag(binding.underSpace, t.getMainInfoResult().getUnderSpace());

        // The header shows the default placeholder while loading and is drawn with a
        // RoundedCornersTransformation of 4.
        RequestBuilder builder = (RequestBuilder) Glide.with(binding.ivTitle)
                .load(t.getHeaderImage())
                .placeholder(R.drawable.main_page_load_default);
        ((RequestBuilder) builder.transform(new RoundedCornersTransformation(4))).into(binding.ivTitle);

        Function1 listener = impressListener;
        String mdiv = t.getMainInfoResult().getMdiv();
        if (mdiv == null) mdiv = "";
        listener.invoke(mdiv);

        // Starts the instant-status lookup from index 0, so the first ten goods are checked on
        // every bind.
        visibleRangeListener.invoke(0);
    }

    public final List getItems() { return this.items; }

    public final ContentInfoAdapter getGoodsAdapter() {
        return (ContentInfoAdapter) goodsAdapterLazy.getValue();
    }


    /**
     * 從 first 起的 10 筆中，挑出即時狀態為 false 的商品，將其商品代碼交給 instantInfoListener。
     */
    final class VisibleRangeListener extends Lambda implements Function1 {
        VisibleRangeListener() {
            super(1);
        }

        /**
         * Example: with first = 5 and 20 items, only indices 5 to 14 are examined. Among them, an
         * item whose instant status is FALSE is kept, and TRUE or null is skipped. Codes are
         * collected in list order, a null code is sent as an empty string, and the listener is not
         * called when nothing matches.
         */
        public void onVisibleRange(int first) {
            Iterable currentItems = (Iterable) GoodsListViewHolder.this.getItems();
            ArrayList matched = new ArrayList();
            Iterator iterator = currentItems.iterator();

            int index = 0;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                int current = index++;
                // The counter turns negative only after passing Integer.MAX_VALUE; in that case
                // the Kotlin helper throws instead of letting the index wrap.
                if (current < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ContentInfoResult result = (ContentInfoResult) element;
                // Comparing with areEqual against Boolean.FALSE also rejects a null status without
                // unboxing it.
                if (first <= current && current < first + 10
                        && Intrinsics.areEqual(result.isInstantGoodsStatus(), Boolean.FALSE)) {
                    matched.add(element);
                }
            }

            // collectionSizeOrDefault returns matched's size here because matched is a collection;
            // 10 is only its fallback.
            Collection goodsCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(matched, 10));
            Iterator matchedIterator = matched.iterator();

            while (matchedIterator.hasNext()) {
                String goodsCode = ((ContentInfoResult) matchedIterator.next()).getGoodsCode();
                if (goodsCode == null) {
                    goodsCode = "";
                }

                goodsCodes.add(goodsCode);
            }

            if (!goodsCodes.isEmpty()) {
                getInstantInfoListenerOf(GoodsListViewHolder.this).invoke(HomePageType.GoodsFirstLook.getCode(), goodsCodes);
            }

        }

        @Override
        public Object invoke(Object p1) {
            // This is the invoke form that bindCard and the adapter receive; the argument must be
            // a Number and is read as the first index of the window.
            onVisibleRange(((Number) p1).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Unlike bindCard, this replaces the list without scrolling to the start or running the range
     * lookup.
     */
    public final void setItems(List newList) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.items = newList;
        getGoodsAdapter().submitList(newList);
    }

    public static final Function2 getInstantInfoListenerOf(GoodsListViewHolder holder) {
        return holder.instantInfoListener;
    }

    public static final Function1 getVisibleRangeListenerOf(GoodsListViewHolder vh) {
        return vh.visibleRangeListener;
    }

    /**
     * The submit callback for bindCard; it jumps the list back to position 0 without animation.
     */
    public static final void scrollToTop(GoodsListViewHolder vh) {
        Intrinsics.checkNotNullParameter(vh, "this$0");
        vh.binding.rv.scrollToPosition(0);
    }
}
