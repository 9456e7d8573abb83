/*
 * Drives a marketing filter bar row in a list through two fake layouts: a filter layout and an
 * advance layout that holds the classification row. The constructor builds one proxy callback set
 * that relays events to the supplied filterListener and gives it to the filter layout. The advance
 * layout's scroll and selection results go through the same proxy. Each bind pushes the row item's
 * resolved search params, expansion and span size into the filter layout, then rebuilds the
 * classification row only when needed. The wrapper's loading flag is the state shared across
 * binds.
 */
package app.goods.filter;

import app.binding.SearchMarketingFilterBarBinding;
import app.callback2.ResultCallback;
import app.search.share.SearchSortType;
import app.search.text.BaseViewHolder;
import app.search.wrappers.FilterBarMarketingWrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import callbacks.ViewCallbacks;

import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam;
import com.dorviria.mobile.shoppingv2.android.modules.marketing.MarketingFilterLayout;

import kotlin.Unit;

public final class  MarketingFilterViewHolder extends BaseViewHolder {

    /**
     * View binding holding both fake layouts; its root becomes the item view passed to the base
     * holder.
     */
    public final SearchMarketingFilterBarBinding binding;

    /**
     * Outer receiver of the relayed events; it is assigned before the proxy is built, and the
     * proxy reads it through getFilterListener each time it runs.
     */
    public final ViewCallbacks filterListener;

    /**
     * Proxy that casts the untyped Kotlin function arguments back to BaseSearchParam, Boolean,
     * int, String or SearchSortType before relaying them.
     */
    public final ViewCallbacks fakeListener;

    public MarketingFilterViewHolder(final SearchMarketingFilterBarBinding binding, final ViewCallbacks filterListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.filterListener = filterListener;
        // Forwards every callback of the fake layout to filterListener, except getOnHeart
        this.fakeListener = new ViewCallbacks() {
            // Each function object is created once per proxy, so its getter hands back the same
            // instance on every call.
            private final Function1 itemClick = new Function1() {

                public Object invoke(Object seq) {
                    MarketingFilterViewHolder.this.getFilterListener().getOnItemClick().invoke((BaseSearchParam) seq);
                    return Unit.INSTANCE;
                }
            };

            @Override
            public Function1 getOnItemClick() {
                return this.itemClick;
            }

            private final Function3 scrollState = new Function3() {
                public Object invoke(Object object, Object object2, Object object3) {
                    // The second argument arrives boxed as a Number and is unboxed with intValue;
                    // a value of any other type here throws ClassCastException.
                    MarketingFilterViewHolder.this.getFilterListener().getOnScrollState().invoke((Boolean) object, ((Number) object2).intValue(), (String) object3);
                    return Unit.INSTANCE;
                }
            };

            @Override
            public Function3 getOnScrollState() {
                return this.scrollState;
            }

            private final Function1 close = new Function1() {

                public Object invoke(Object bo) {
                    MarketingFilterViewHolder.this.getFilterListener().getOnClose().invoke((Boolean) bo);
                    return Unit.INSTANCE;
                }
            };

            @Override
            public Function1 getOnClose() {
                return this.close;
            }

            private final Function0 buyNow = new Function0() {
                public Object invoke() {
                    MarketingFilterViewHolder.this.getFilterListener().getOnBuyNow().invoke();
                    return Unit.INSTANCE;
                }
            };

            @Override
            public Function0 getOnBuyNow() {
                return this.buyNow;
            }

            private final Function1 submit = new Function1() {
                public Object invoke(Object o) {
                    MarketingFilterViewHolder.this.getFilterListener().getOnSubmit().invoke((SearchSortType) o);
                    return Unit.INSTANCE;
                }
            };

            @Override
            public Function1 getOnSubmit() {
                return this.submit;
            }

            private final Function0 share = new Function0() {
                public Object invoke() {
                    MarketingFilterViewHolder.this.getFilterListener().getOnShare().invoke();
                    return Unit.INSTANCE;
                }
            };

            @Override
            public Function0 getOnShare() {
                return this.share;
            }

            private final Function1 favorite = new Function1() {
                public Object invoke(Object o) {
                    // The position arrives as a boxed Number and is unboxed before relaying, the
                    // same way as the scroll offset above.
                    MarketingFilterViewHolder.this.getFilterListener().getOnFavorite().invoke(((Number) o).intValue());
                    return Unit.INSTANCE;
                }
            };

            @Override
            public Function1 getOnFavorite() {
                return this.favorite;
            }

            private final Function0 heart = new Function0() {
                public Object invoke() {
                    return Unit.INSTANCE;
                }
            };

            @Override
            public Function0 getOnHeart() {
                return this.heart;
            }
        };

        // The filter layout gets the proxy, not filterListener, so its events pass through the
        // casts above.
        binding.fakeMarketingFilterLayout.setFakeListener(fakeListener);
        binding.fakeMarketingFilterLayout.showFakeLayout();
        // Anonymous listener that overrides nothing, so only the listener type's own behavior
        // applies.
        binding.fakeMarketingFilterLayout.setSyncInfoListener(new MarketingFilterLayout.SyncInfoListener() {});

        binding.fakeMarketingAdvanceLayout.showFakeLayout();
        // Advance layout results go into the proxy. A scroll result reaches getOnScrollState as
        // (isGoodsGrid, dx, lastSelectedTitle), and a selection reaches getOnFavorite with the
        // item position.
        binding.fakeMarketingAdvanceLayout.setSyncInfoListener(new ResultCallback() {
            @Override
            public void onResult(boolean isGoodsGrid, int dx, String lastSelectedTitle) {
                fakeListener.getOnScrollState().invoke(isGoodsGrid, dx, lastSelectedTitle);
            }

            @Override
            public void onSelected(int itemPosition) {
                fakeListener.getOnFavorite().invoke(itemPosition);
            }
        });
    }

    public final ViewCallbacks getFilterListener() {
        return filterListener;
    }

    public final ViewCallbacks getFakeListener() {
        return fakeListener;
    }

    @Override
    public void bind(final int position, final Object t) {
        // The cast holds only while the adapter binds this holder to FilterBarMarketingWrapper
        // items; any other type throws ClassCastException.
        bindFilter(position, ((FilterBarMarketingWrapper) t));
    }

    public void bindFilter(final int position, final FilterBarMarketingWrapper t) {
        // The filter layout is refreshed on every bind, even when the classification row below is
        // left as it is.
        binding.fakeMarketingFilterLayout.setInitFilterLayoutData(t.getState().getResolvedSearchParam(), false, t.isExpanded());
        binding.fakeMarketingFilterLayout.setPublishingView(false);
        binding.fakeMarketingFilterLayout.setSyncFilterBarRowIcon(t.getSpanSize());

        // The classification row is rebuilt when flagged or when the helper has no data yet
        if (t.isLoading()) {
            // Clearing the flag first makes a requested rebuild happen once; a later bind of the
            // same wrapper skips it unless the helper has no search result.
            t.setLoading(false);
            binding.fakeMarketingAdvanceLayout.setInitLayoutClassification(t.getState(), binding.fakeMarketingFilterLayout.getAdvanceHelper());
            // A negative index leaves the row's scroll position alone; an index of 3 is passed to
            // setScrollToStartX, and -1 is not.
            if (t.getIndex() >= 0) {
                binding.fakeMarketingAdvanceLayout.setScrollToStartX(t.getIndex());
            }
        } else if (binding.fakeMarketingFilterLayout.getAdvanceHelper().getSearchResult() == null) {
            t.setLoading(false);
            binding.fakeMarketingAdvanceLayout.setInitLayoutClassification(t.getState(), binding.fakeMarketingFilterLayout.getAdvanceHelper());
            if (t.getIndex() >= 0) {
                binding.fakeMarketingAdvanceLayout.setScrollToStartX(t.getIndex());
            }
        }
    }
}
