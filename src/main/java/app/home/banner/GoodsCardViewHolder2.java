/*
 * Shows a horizontal carousel of content cards for a home-page wrapper, with a shimmer for the
 * loading state. The constructor wires a HomeCardAdapter with the click and out-of-stock
 * callbacks, sets up the horizontal recycler and hides the shimmer. bindItems converts the
 * wrapper's content list into items, submits them, styles the container and reports an impression.
 * startLoading and stopLoading swap visibility between shimmer and recycler. The static accessors
 * expose the binding and layout manager to other classes in the package.
 */
package app.home.banner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HomeCardAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult;

import java.util.ArrayList;

import app.binding.GoodsListBinding3;

import app.goods2.HomePageItemWrapper;

import app.home.common.AdImageBinder;

import goods.video.items.ContentInfoItem;

import app.intent.ViewAccessibilityUtils;

import app.search.text.BaseViewHolder;

import app.text.DimenUtils;

import app.ui.spacing.ColumnSpacingDecoration;

import util.ViewUtils;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class GoodsCardViewHolder2 extends BaseViewHolder {
    public final HomeCardAdapter adapter;
    /**
     * Holds the lazily created view binding, and getBinding is its only reader.
     */
    public final Lazy binding$delegate;
    public final View containerView;
    public final Function1<String, Unit> impressListener;
    public final LinearLayoutManager layoutManager;
    public final Function1<ActionResult, Unit> onActionClick;
    public final Function0<Unit> onHotTrackOutOfStock;

    public GoodsCardViewHolder2(Function1<ActionResult, Unit> onActionClick, Function0<Unit> onHotTrackOutOfStock, Function1<String, Unit> impressListener, View containerView) {
        super(containerView);
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(onHotTrackOutOfStock, "onHotTrackOutOfStock");
        Intrinsics.checkNotNullParameter(impressListener, "impressListener");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.onActionClick = onActionClick;
        this.onHotTrackOutOfStock = onHotTrackOutOfStock;
        this.impressListener = impressListener;
        this.containerView = containerView;
        final class BindingInitializer extends Lambda<GoodsListBinding3> implements Function0<GoodsListBinding3> {
            public BindingInitializer() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final GoodsListBinding3 invoke() {
                return GoodsListBinding3.bind(GoodsCardViewHolder2.this.getContainerView());
            }
        }
        // The lazy binding is declared here but first read a few lines below, so in practice it is
        // created during construction.
        this.binding$delegate = LazyKt.lazy(new BindingInitializer());
        HomeCardAdapter homeCardAdapter = new HomeCardAdapter();
        homeCardAdapter.setOnActionClick(onActionClick);
        homeCardAdapter.setOnTrackCardClick(onHotTrackOutOfStock);
        this.adapter = homeCardAdapter;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContainerView().getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Prefetching three items lets the horizontal list prepare cards before they scroll into
        // view.
        linearLayoutManager.setInitialPrefetchItemCount(3);
        this.layoutManager = linearLayoutManager;
        ShimmerFrameLayout shimmerLayout = getBinding().shimmerLayout;
        Intrinsics.checkNotNullExpressionValue(shimmerLayout, "binding.shimmerLayout");
        // The carousel starts in its loaded state with the shimmer hidden, and startLoading must
        // be called to show it.
        ViewUtils.gone(shimmerLayout);
        RecyclerView recyclerView = getBinding().goodsRecycler;
        // Fixed size tells the recycler its own size does not depend on adapter content, so item
        // changes need not relayout the recycler itself.
        recyclerView.setHasFixedSize(true);
        // A spacing of 8 dp, converted to pixels for this context, is passed as the first and
        // third decoration arguments.
        recyclerView.addItemDecoration(new ColumnSpacingDecoration(DimenUtils.dpToPxForContext(getContainerView().getContext(), 8), 0, DimenUtils.dpToPxForContext(getContainerView().getContext(), 8)));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(homeCardAdapter);
    }

    public static final GoodsListBinding3 access$getBinding(GoodsCardViewHolder2 holder) {
        return holder.getBinding();
    }

    public static final LinearLayoutManager access$getLayoutManager$p(GoodsCardViewHolder2 holder) {
        return holder.layoutManager;
    }

    public final GoodsListBinding3 getBinding() {
        return (GoodsListBinding3) this.binding$delegate.getValue();
    }

    public final void startLoading() {
        ShimmerFrameLayout shimmerLayout = getBinding().shimmerLayout;
        Intrinsics.checkNotNullExpressionValue(shimmerLayout, "binding.shimmerLayout");
        ViewUtils.visible(shimmerLayout);
        // The shimmer is made visible before its animation starts, and the recycler stays hidden
        // while loading.
        getBinding().shimmerLayout.startShimmer();
        RecyclerView goodsRecycler = getBinding().goodsRecycler;
        Intrinsics.checkNotNullExpressionValue(goodsRecycler, "binding.goodsRecycler");
        ViewUtils.gone(goodsRecycler);
    }

    public final void stopLoading() {
        // The animation is stopped before the shimmer is hidden, then the recycler is shown again.
        getBinding().shimmerLayout.stopShimmer();
        ShimmerFrameLayout shimmerLayout = getBinding().shimmerLayout;
        Intrinsics.checkNotNullExpressionValue(shimmerLayout, "binding.shimmerLayout");
        ViewUtils.gone(shimmerLayout);
        RecyclerView goodsRecycler = getBinding().goodsRecycler;
        Intrinsics.checkNotNullExpressionValue(goodsRecycler, "binding.goodsRecycler");
        ViewUtils.visible(goodsRecycler);
    }

    @Override // app.search.text.BaseViewHolder
    public void bind(int position, Object item) {
        bindItems(position, (HomePageItemWrapper) item);
    }

    public void bindItems(int position, HomePageItemWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        Iterable iterable = (Iterable) t.getContentInfoList();
        // The list is presized to the source's size when it is a Collection, and to 10 otherwise.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ContentInfoResult result : (Iterable<ContentInfoResult>) iterable) {
            // Every card is wrapped with the same fixed number alongside its content result.
            list.add(new ContentInfoItem(result, 110621003));
        }
        // When the adapter runs the callback after taking the new list, the recycler scrolls back
        // to the first card, so a rebound holder does not keep the previous item's scroll offset.
        this.adapter.submitList(list, () -> getBinding().goodsRecycler.scrollToPosition(0));
        View view = getBinding().layout;
        // Each bind registers a ScrollbarLayoutListener on the layout's view tree, given the view,
        // the current item and this holder.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollbarLayoutListener(view, t, this));
        AdImageBinder adImageBinder = AdImageBinder.INSTANCE;
        ConstraintLayout constraintLayout = getBinding().layout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.layout");
        adImageBinder.applyBackgroundColor(constraintLayout, t.getMainInfoResult().getColumnBgColor());
        View view2 = getBinding().underSpace;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.underSpace");
        adImageBinder.setVisibilityByFlag(view2, t.getMainInfoResult().getUnderSpace());
        ViewAccessibilityUtils.setAccessibleDescription(getContainerView(), t.getMainInfoResult().getColumnType());
        Function1<String, Unit> listener = this.impressListener;
        // The impression is reported last, with an empty string when mdiv is null.
        String mdiv = t.getMainInfoResult().getMdiv();
        if (mdiv == null) {
            mdiv = "";
        }
        listener.invoke(mdiv);
    }

    public View getContainerView() {
        return this.containerView;
    }
}
