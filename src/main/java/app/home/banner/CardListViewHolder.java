/*
 * Base holder for a horizontal goods card list that requests more data while scrolling and can
 * show a shimmer placeholder. The constructor builds the adapter with the click and jaldaLia
 * out-of-stock callbacks. It also installs a LoadMoreScrollListener whose LoadMoreCallbacks
 * forward onLoadMore to loadMoreListener. resetScrollListener, showShimmer and stopShimmer are
 * public entry points for callers. retryClickListener is only stored and exposed through its
 * getter.
 */
package app.home.banner;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GoodsListBinding3;
import app.home.common.GoodsListAdapter;
import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import app.ui.spacing.ColumnSpacingDecoration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.ViewUtils;

/**
 * 橫向商品卡片列表 ViewHolder：捲動監聽回呼 loadMore，並提供 shimmer 的顯示與停止。
 */
public abstract class CardListViewHolder extends BaseViewHolder {

    public final Function1 actionClickListener;
    public final Function0 jaldaLiaOutOfStockListener;
    public final Function0 retryClickListener;
    /**
     * Invoked with no arguments whenever the installed EndlessScrollListener callback fires
     * onLoadMore.
     */
    public final Function0 loadMoreListener;

    public final View containerView;

    public final Lazy binding;
    public final GoodsListAdapter adapter;
    public final LinearLayoutManager layoutManager;
    /**
     * Kept as a field, but resetScrollListener removes it from the recycler without replacing this
     * reference.
     */
    public final LoadMoreScrollListener scrollListener;

    public CardListViewHolder(
            Function1 onActionClick,
            Function0 onJaldaLiaOutOfStock,
            Function0 onRetryClick,
            Function0 loadMore,
            View containerView
    ) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(onJaldaLiaOutOfStock, "onJaldaLiaOutOfStock");
        Intrinsics.checkNotNullParameter(onRetryClick, "onRetryClick");
        Intrinsics.checkNotNullParameter(loadMore, "loadMore");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.actionClickListener = onActionClick;
        this.jaldaLiaOutOfStockListener = onJaldaLiaOutOfStock;
        this.retryClickListener = onRetryClick;
        this.loadMoreListener = loadMore;
        this.containerView = containerView;

        this.binding = LazyKt.lazy(new Function0() {
            @Override
            public final GoodsListBinding3 invoke() {
                return GoodsListBinding3.bind(containerView);
            }
        });
        this.adapter = new GoodsListAdapter();
        this.adapter.setOnActionClick(onActionClick);
        this.adapter.setOnJaldaLiaOutOfStock(onJaldaLiaOutOfStock);
        this.layoutManager = new LinearLayoutManager(containerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Three cards are prefetched when the outer list brings this row into view.
        this.layoutManager.setInitialPrefetchItemCount(3);
        LoadMoreCallbacks callbacks = new LoadMoreCallbacks(this);
        this.scrollListener = new LoadMoreScrollListener(callbacks);
        // This is the first read of getBinding(), so the lazy binding of containerView is forced
        // during construction.
        RecyclerView recycler = this.getBinding().goodsRecycler;
        recycler.setHasFixedSize(true);
        recycler.addOnScrollListener(this.scrollListener);
        // Both 8 dp spacing values are converted to pixels for this context; the middle argument
        // is 0.
        recycler.addItemDecoration(new ColumnSpacingDecoration(DimenUtils.dpToPxForContext(containerView.getContext(), 8), 0, DimenUtils.dpToPxForContext(containerView.getContext(), 8)));
        recycler.setLayoutManager(this.layoutManager);
        recycler.setAdapter(this.adapter);
    }

    public final GoodsListBinding3 getBinding() {
        return (GoodsListBinding3) this.binding.getValue();
    }

    public final View getContainerView() {
        return this.containerView;
    }

    public final LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public final GoodsListAdapter getAdapter() {
        return this.adapter;
    }

    public final Function0 getLoadMoreListener() {
        return this.loadMoreListener;
    }

    public final Function0 getRetryClickListener() {
        return this.retryClickListener;
    }

    /**
     * clearOnScrollListeners drops every scroll listener on goodsRecycler, including the
     * constructor's, before a ScrollPositionListener is added. Repeated calls therefore never
     * stack listeners, and the new callbacks still forward onLoadMore to loadMoreListener.
     */
    public final void resetScrollListener() {
        this.getBinding().goodsRecycler.clearOnScrollListeners();
        ScrollPositionCallbacks callbacks = new ScrollPositionCallbacks(this);
        ScrollPositionListener listener = new ScrollPositionListener(callbacks);
        this.getBinding().goodsRecycler.addOnScrollListener(listener);
    }

    /**
     * Shows the layout first and then starts the animation; stopShimmer reverses this order,
     * stopping the animation before hiding the layout.
     */
    public final void showShimmer() {
        ShimmerFrameLayout shimmerLayout = getBinding().shimmerLayout;
        Intrinsics.checkNotNullExpressionValue(shimmerLayout, "showShimmer$lambda$3");
        ViewUtils.show(shimmerLayout);
        shimmerLayout.startShimmer();
    }

    public final void stopShimmer() {
        ShimmerFrameLayout shimmerLayout = getBinding().shimmerLayout;
        shimmerLayout.stopShimmer();
        Intrinsics.checkNotNullExpressionValue(shimmerLayout, "stopShimmer$lambda$4");
        ViewUtils.hide(shimmerLayout);
    }
}
