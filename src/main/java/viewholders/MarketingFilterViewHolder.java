/*
 * Binds a search filter bar row and relays its events to an external ViewCallbacks listener. The
 * constructor builds a FilterCallbacks relay tied to this holder and gives it to the marketing
 * filter layout. It also routes the advance layout's ResultCallback through that same relay, so
 * both layouts reach filterListener by one path. Seven of the relay's eight getters return objects
 * that forward to the same-named getter on filterListener; getOnHeart returns a shared callback
 * that does nothing. bindView refreshes the filter layout on every bind, but re-initializes the
 * advance layout only when the item's loadFlag is set or the advance helper has no filter param.
 */
package viewholders;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import callbacks.ViewCallbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationAdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingFilterLayout;

import app.binding.SearchMarketingFilterBarBinding;

import app.callback2.ResultCallback;

import kotlin.Unit;

import app.search.text.BaseViewHolder;

import search.SearchGoodsItem;

import app.search.share.SearchSortType;

public final class MarketingFilterViewHolder extends BaseViewHolder {
    public final SearchMarketingFilterBarBinding binding;
    /**
     * External listener; each relay reads it through getFilterListener at call time instead of
     * holding it directly.
     */
    public final ViewCallbacks filterListener;
    public final ViewCallbacks filterCallbacks;

    public MarketingFilterViewHolder(SearchMarketingFilterBarBinding binding, ViewCallbacks filterListener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(filterListener, "filterListener");
        this.binding = binding;
        this.filterListener = filterListener;
        // Must be built before setFakeListener below, which receives it; each relay inside keeps a
        // reference back to this holder.
        this.filterCallbacks = new FilterCallbacks(this);
        MarketingFilterLayout filterLayout = binding.fakeMarketingFilterLayout;
        filterLayout.setFakeListener(filterCallbacks);
        filterLayout.showFakeLayout();
        filterLayout.setSyncInfoListener(new MarketingFilterLayout.SyncInfoListener() {
        });
        ClassificationAdvanceLayout advanceLayout = binding.fakeMarketingAdvanceLayout;
        advanceLayout.showFakeLayout();
        // The advance layout reports through filterCallbacks rather than filterListener, so its
        // events pass through the same relay objects as the filter layout's.
        advanceLayout.setSyncInfoListener(new ResultCallback() {
            @Override
            public void onResult(boolean show, int scrollState, String lastSelectedTitle) {
                Intrinsics.checkNotNullParameter(lastSelectedTitle, "lastSelectedTitle");
                // Goes through SyncInfoCallback, which null-checks the title again before
                // forwarding the same three values to filterListener.getOnScrollState().
                MarketingFilterViewHolder.this.getFilterCallbacks().getOnScrollState().invoke(show, scrollState, lastSelectedTitle);
            }

            @Override
            public void onSelected(int position) {
                // Goes through TabSelectCallback, which unboxes position and forwards it to
                // filterListener.getOnFavorite().
                MarketingFilterViewHolder.this.getFilterCallbacks().getOnFavorite().invoke(position);
            }
        });
    }

    @Override
    public void bind(int position, Object item) {
        bindView(position, (SearchGoodsItem) item);
    }

    public void bindView(int position, SearchGoodsItem item) {
        Intrinsics.checkNotNullParameter(item, "t");
        MarketingFilterLayout filterLayout = binding.fakeMarketingFilterLayout;
        // Runs on every bind with the item's resolved search param, a fixed false and the
        // endReached flag. The row icon below then follows the item's layoutSpan.
        filterLayout.setInitFilterLayoutData(item.getGoodsState().getResolvedSearchParam(), false, item.getEndReached());
        filterLayout.setPublishingView(false);
        filterLayout.setSyncFilterBarRowIcon(item.getLayoutSpan());

        ClassificationAdvanceLayout advanceLayout = binding.fakeMarketingAdvanceLayout;
        // Re-initialization runs when the item sets loadFlag or when the advance helper still has
        // no filter param. With loadFlag false and a non-null filter param, the whole block is
        // skipped and the advance layout keeps its current state.
        if (item.getLoadFlag() || filterLayout.getAdvanceHelper().getFilterParam() == null) {
            // Cleared before init, so a later bind of the same item repeats this block only while
            // the filter param is still null.
            item.setLoadFlag(false);
            advanceLayout.setInitLayoutClassification(item.getGoodsState(), filterLayout.getAdvanceHelper());
            // A negative position such as -1 skips the scroll; 0 or more scrolls the advance
            // layout to that start.
            if (item.getPosition() >= 0) {
                advanceLayout.setScrollToStartX(item.getPosition());
            }
        }
    }

    public final ViewCallbacks getFilterListener() {
        return filterListener;
    }

    public final ViewCallbacks getFilterCallbacks() {
        return filterCallbacks;
    }

    /**
     * Adapts each ViewCallbacks getter to one relay class. Field names do not match the classes
     * they hold, so go by the constructor. For example, getOnItemClick returns a SearchCallback,
     * which forwards to filterListener.getOnItemClick().
     */
    private static final class FilterCallbacks implements ViewCallbacks {
        private final Function1 tabCallback;
        private final Function1 expiringCallback;
        private final Function0 resetCallback;
        private final Function0 clearCallback;
        private final Function1 itemClickCallback;
        private final Function0 noOpCallback;
        private final Function3 syncInfoCallback;
        private final Function1 searchCallback;

        FilterCallbacks(MarketingFilterViewHolder holder) {
            // tabCallback receives a SearchCallback and searchCallback a TabSelectCallback.
            // Swapping them would send item clicks to getOnFavorite and the reverse.
            this.tabCallback = new SearchCallback(holder);
            this.expiringCallback = new ExpiringCallback(holder);
            this.resetCallback = new ResetCallback(holder);
            this.clearCallback = new ClearCallback(holder);
            this.itemClickCallback = new ItemClickCallback(holder);
            this.noOpCallback = NoOpCallback.INSTANCE;
            this.syncInfoCallback = new SyncInfoCallback(holder);
            this.searchCallback = new TabSelectCallback(holder);
        }

        @Override
        public Function1 getOnItemClick() {
            return tabCallback;
        }

        @Override
        public Function3 getOnScrollState() {
            return syncInfoCallback;
        }

        @Override
        public Function1 getOnClose() {
            return expiringCallback;
        }

        @Override
        public Function0 getOnBuyNow() {
            return resetCallback;
        }

        @Override
        public Function1 getOnSubmit() {
            return itemClickCallback;
        }

        @Override
        public Function0 getOnShare() {
            return clearCallback;
        }

        @Override
        public Function1 getOnFavorite() {
            return searchCallback;
        }

        @Override
        public Function0 getOnHeart() {
            return noOpCallback;
        }

        /**
         * Unboxes a Number to int. A null value throws NullPointerException before the listener is
         * reached.
         */
        private static final class TabSelectCallback extends Lambda implements Function1 {
            private final MarketingFilterViewHolder holder;

            TabSelectCallback(MarketingFilterViewHolder holder) {
                super(1);
                this.holder = holder;
            }

            private void dispatchTab(int position) {
                holder.getFilterListener().getOnFavorite().invoke(position);
            }

            @Override
            public Object invoke(Object value) {
                dispatchTab(((Number) value).intValue());
                return Unit.INSTANCE;
            }
        }

        private static final class SyncInfoCallback extends Lambda implements Function3 {
            private final MarketingFilterViewHolder holder;

            SyncInfoCallback(MarketingFilterViewHolder holder) {
                super(3);
                this.holder = holder;
            }

            private void dispatchSyncInfo(boolean show, int scrollState, String lastTitle) {
                Intrinsics.checkNotNullParameter(lastTitle, "lastTitle");
                holder.getFilterListener().getOnScrollState().invoke(show, scrollState, lastTitle);
            }

            @Override
            public Object invoke(Object show, Object scrollState, Object lastTitle) {
                // Unboxing show throws NullPointerException if it is null. lastTitle must be a String and
                // is checked for null in dispatchSyncInfo.
                dispatchSyncInfo((Boolean) show, ((Number) scrollState).intValue(), (String) lastTitle);
                return Unit.INSTANCE;
            }
        }

        /**
         * The Boolean cast and unboxing throw on a non-Boolean or null value before getOnClose is
         * called.
         */
        private static final class ExpiringCallback extends Lambda implements Function1 {
            private final MarketingFilterViewHolder holder;

            ExpiringCallback(MarketingFilterViewHolder holder) {
                super(1);
                this.holder = holder;
            }

            private void dispatchExpiring(boolean selected) {
                holder.getFilterListener().getOnClose().invoke(selected);
            }

            @Override
            public Object invoke(Object value) {
                dispatchExpiring((Boolean) value);
                return Unit.INSTANCE;
            }
        }

        /**
         * One instance is shared by every FilterCallbacks. Invoking it only returns Unit.INSTANCE,
         * so onHeart events stop here and never reach filterListener.
         */
        private static final class NoOpCallback extends Lambda implements Function0 {
            static final NoOpCallback INSTANCE = new NoOpCallback();

            private NoOpCallback() {
                super(0);
            }

            private void doNothing() {
            }

            @Override
            public Object invoke() {
                doNothing();
                return Unit.INSTANCE;
            }
        }

        /**
         * Requires a non-null SearchSortType; checkNotNullParameter throws before anything is
         * forwarded to getOnSubmit.
         */
        private static final class ItemClickCallback extends Lambda implements Function1 {
            private final MarketingFilterViewHolder holder;

            ItemClickCallback(MarketingFilterViewHolder holder) {
                super(1);
                this.holder = holder;
            }

            private void dispatchItemClick(SearchSortType it) {
                Intrinsics.checkNotNullParameter(it, "it");
                holder.getFilterListener().getOnSubmit().invoke(it);
            }

            @Override
            public Object invoke(Object value) {
                dispatchItemClick((SearchSortType) value);
                return Unit.INSTANCE;
            }
        }

        /**
         * Keeps the holder, not the listener, so each invoke looks up getOnShare on the holder's
         * current filterListener.
         */
        private static final class ClearCallback extends Lambda implements Function0 {
            private final MarketingFilterViewHolder holder;

            ClearCallback(MarketingFilterViewHolder holder) {
                super(0);
                this.holder = holder;
            }

            private void dispatchClear() {
                holder.getFilterListener().getOnShare().invoke();
            }

            @Override
            public Object invoke() {
                dispatchClear();
                return Unit.INSTANCE;
            }
        }

        /**
         * Forwards a no-argument event to filterListener.getOnBuyNow(), looked up through the
         * holder on each call.
         */
        private static final class ResetCallback extends Lambda implements Function0 {
            private final MarketingFilterViewHolder holder;

            ResetCallback(MarketingFilterViewHolder holder) {
                super(0);
                this.holder = holder;
            }

            private void dispatchReset() {
                holder.getFilterListener().getOnBuyNow().invoke();
            }

            @Override
            public Object invoke() {
                dispatchReset();
                return Unit.INSTANCE;
            }
        }

        /**
         * Unlike ItemClickCallback, it has no null check, so a null BaseSearchParam is forwarded
         * to getOnItemClick as is.
         */
        private static final class SearchCallback extends Lambda implements Function1 {
            private final MarketingFilterViewHolder holder;

            SearchCallback(MarketingFilterViewHolder holder) {
                super(1);
                this.holder = holder;
            }

            private void dispatchSearch(BaseSearchParam it) {
                holder.getFilterListener().getOnItemClick().invoke(it);
            }

            @Override
            public Object invoke(Object value) {
                dispatchSearch((BaseSearchParam) value);
                return Unit.INSTANCE;
            }
        }
    }
}
