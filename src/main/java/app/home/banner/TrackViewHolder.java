/*
 * Binds a TrackWrapper into the goods list layout inherited from CardListViewHolder and shows one
 * of three states. If hasMore is true it shows the error layout with a retry button limited to one
 * call per 700 ms. Otherwise, a list with no items shows a no-data message. A list with items
 * hides both placeholders, submits the list, and after the first sized layout decides whether the
 * scrollbar is needed. refreshTrackData is a lighter update that only toggles the error layout
 * and, when hasMore is false, swaps the list while keeping the scroll position.
 */
package app.home.banner;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GoodsListBinding3;
import app.goods2.HomePageWrapper;
import app.goods2.TrackWrapper;
import resources.FragmentResourceUtils;
import util.ViewUtils;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.scrollbar.RecyclerViewScrollbar;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class TrackViewHolder extends CardListViewHolder {

    public TrackViewHolder(
            Function1 onActionClick,
            Function0 onJaldaLiaOutOfStock,
            Function0 onRetryClick,
            Function0 loadMore,
            View containerView) {
        super(onActionClick, onJaldaLiaOutOfStock, onRetryClick, loadMore, containerView);

        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(onJaldaLiaOutOfStock, "onJaldaLiaOutOfStock");
        Intrinsics.checkNotNullParameter(onRetryClick, "onRetryClick");
        Intrinsics.checkNotNullParameter(loadMore, "loadMore");
        Intrinsics.checkNotNullParameter(containerView, "containerView");
    }

    @Override
    public void bind(int position, Object obj) {
        onBind(position, (HomePageWrapper) obj);
    }

    public void onBind(int position, HomePageWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");

        // The wrapper must be a TrackWrapper; any other HomePageWrapper throws ClassCastException
        // here.
        TrackWrapper trackWrapper = (TrackWrapper) t;

        GoodsListBinding3 goodsListBinding = getBinding();

        if (trackWrapper.hasMore()) {
            ConstraintLayout layoutError = goodsListBinding.layoutError;
            Intrinsics.checkNotNullExpressionValue(layoutError, "layoutError");
            ViewUtils.visible(layoutError);

            // Starts at 0, so the first click is always handled. A fresh LongRef and listener come
            // with every bind, so the throttle restarts on rebind.
            final Ref.LongRef longRef = new Ref.LongRef();
            goodsListBinding.btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    long now = System.currentTimeMillis();
                    // ignore clicks within 700 ms of the last handled one
                    if (now - longRef.element > 700) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");

                        getRetryClickListener().invoke();
                        // Updated only for handled clicks, so ignored clicks do not push the
                        // window forward.
                        longRef.element = now;
                    }
                }
            });
        } else {
            ConstraintLayout layoutError2 = goodsListBinding.layoutError;
            Intrinsics.checkNotNullExpressionValue(layoutError2, "layoutError");
            ViewUtils.gone(layoutError2);

            // An empty list shows the no-data message with its icon and a 14.0f text size.
            if (trackWrapper.getItems().size() == 0) {
                MoMoErrorView layoutNoData = goodsListBinding.layoutNoData;
                String noDataText = FragmentResourceUtils.getString(getContainerView(), R.string.track_no_data_text);

                layoutNoData.setErrorWithDiffSize(noDataText, R.drawable.icon_track_no_data, 14.0f);
            } else {
                MoMoErrorView layoutNoData2 = goodsListBinding.layoutNoData;
                Intrinsics.checkNotNullExpressionValue(layoutNoData2, "layoutNoData");
                ViewUtils.gone(layoutNoData2);

                // The inherited scroll listener is reset and the loading flag cleared only when
                // the wrapper is marked as loading.
                if (trackWrapper.isLoading()) {
                    resetScrollListener();

                    trackWrapper.setLoading(false);
                }

                getAdapter().submitList(trackWrapper.getItems());

                View layout = getBinding().layout;
                // Added on each bind; it removes itself after the first layout with nonzero size.
                layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (layout.getMeasuredWidth() > 0 && layout.getMeasuredHeight() > 0) {
                            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // For example, 20 items with item 5 last visible gives 19 > 5, so the
                            // scrollbar is shown and attached to goodsRecycler.
                            if (CollectionsKt.getLastIndex(trackWrapper.getItems()) > getLayoutManager().findLastVisibleItemPosition()) {
                                RecyclerViewScrollbar recyclerViewScrollbar = getBinding().scrollbar;
                                Intrinsics.checkNotNullExpressionValue(recyclerViewScrollbar, "binding.scrollbar");
                                ViewUtils.visible(recyclerViewScrollbar);

                                RecyclerViewScrollbar recyclerViewScrollbar2 = getBinding().scrollbar;
                                RecyclerView recyclerView = getBinding().goodsRecycler;
                                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.goodsRecycler");
                                recyclerViewScrollbar2.attachTo(recyclerView);
                            } else {
                                RecyclerViewScrollbar recyclerViewScrollbar3 = getBinding().scrollbar;
                                Intrinsics.checkNotNullExpressionValue(recyclerViewScrollbar3, "binding.scrollbar");
                                // Made invisible rather than gone, so it keeps its space in the
                                // layout.
                                ViewUtils.invisible(recyclerViewScrollbar3);
                            }
                        }
                    }
                });
            }
        }
    }

    public void refreshTrackData(HomePageWrapper data) {
        Intrinsics.checkNotNullParameter(data, "data");

        TrackWrapper trackWrapper = (TrackWrapper) data;

        // While hasMore is true only the error layout is shown, and the list is not resubmitted.
        if (trackWrapper.hasMore()) {

            ConstraintLayout layoutError = getBinding().layoutError;
            Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");

            ViewUtils.visible(layoutError);
        } else {

            ConstraintLayout layoutError = getBinding().layoutError;
            Intrinsics.checkNotNullExpressionValue(layoutError, "binding.layoutError");

            ViewUtils.gone(layoutError);

            // Saved before the submit so the restore after the diff puts the list back at the same
            // scroll offset. Without a layout manager the state is null and the restore is
            // skipped.
            RecyclerView.LayoutManager layoutManager = getBinding().goodsRecycler.getLayoutManager();
            Parcelable parcelable = layoutManager != null ? layoutManager.onSaveInstanceState() : null;

            // restore the scroll state once the new list is applied
            getAdapter().submitList(trackWrapper.getItems(), () -> {
                RecyclerView.LayoutManager manager = getBinding().goodsRecycler.getLayoutManager();
                if (manager != null) {
                    manager.onRestoreInstanceState(parcelable);
                }
            });
        }
    }
}
