/*
 * Holds one horizontally scrolling carousel row. The constructor wires a lazily bound view
 * binding, an adapter and a horizontal LinearLayoutManager onto rvList once. Each bind submits the
 * wrapper's goods items and carries the previous scroll position across the update. After
 * submitting, a bind registers a CarouselLayoutListener, which reads this holder's binding and
 * layout manager through the static accessors to decide whether the scrollbar is visible. Views
 * should be reached through binding(), since the lazy value is created on first access.
 */
package app.goods.item;

import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.Top123Adapter;

import callbacks.ListScreenCallbacks;

import app.binding.RecyclerScrollBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.home.model.GoodsInfoListWrapper;

import app.search.text.BaseViewHolder;

public final class CarouselViewHolder extends BaseViewHolder {
    public final View containerView;
    public final ListScreenCallbacks listener;
    /**
     * Lazy, so RecyclerScrollBinding.bind runs only once, on the first binding() call; the
     * constructor's own call triggers it.
     */
    public final Lazy bindingLazy;
    public final Top123Adapter adapter;
    public final LinearLayoutManager layoutManager;

    public CarouselViewHolder(View containerView, ListScreenCallbacks listener) {
        super(containerView);
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.containerView = containerView;
        this.listener = listener;
        // Binds the view binding to the container view on first access
        final class BindingProvider extends Lambda implements Function0 {
            public BindingProvider() {
                super(0);
            }

            @Override
            public final RecyclerScrollBinding invoke() {
                return RecyclerScrollBinding.bind(CarouselViewHolder.this.getContainerView());
            }
        }
        this.bindingLazy = LazyKt.lazy(new BindingProvider());
        this.adapter = new Top123Adapter(listener);
        // Horizontal and not reversed. CarouselLayoutListener also uses it for the
        // last-visible-position check.
        this.layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // This first binding() call binds the lazy value, so containerView must already contain
        // the views RecyclerScrollBinding expects.
        RecyclerView recyclerView = binding().rvList;
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new HorizontalSpacingDecoration());
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(this.layoutManager);
    }

    /**
     * These static accessors let CarouselLayoutListener read the holder's binding and layout
     * manager.
     */
    public static final RecyclerScrollBinding getBinding(CarouselViewHolder holder) {
        return holder.binding();
    }

    public static final LinearLayoutManager getLayoutManager(CarouselViewHolder holder) {
        return holder.layoutManager;
    }

    /**
     * Runs as submitList's commit callback and reapplies the saved state to rvList's current
     * layout manager. A null state (nothing was saved) and a missing layout manager are both
     * no-ops.
     */
    public static final void restoreScrollState(Parcelable parcelable, CarouselViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        if (parcelable == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = holder.binding().rvList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.onRestoreInstanceState(parcelable);
        }
    }

    @Override
    public void bind(int position, Object item) {
        // The cast throws ClassCastException if any item other than a GoodsInfoListWrapper is
        // bound to this holder.
        bindCarouselItem(position, (GoodsInfoListWrapper) item);
    }

    public void bindCarouselItem(int position, GoodsInfoListWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // The state is saved before submitList so it holds the scroll offset from before the diff
        // is applied. It is null when no layout manager is set.
        RecyclerView.LayoutManager layoutManager = binding().rvList.getLayoutManager();
        Parcelable parcelable = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        CarouselViewHolder holder = this;
        // Keep the scroll position across list updates
        this.adapter.submitList(t.toGoodsItems(), () -> restoreScrollState(parcelable, holder));
        View layout = binding().layout;
        // A new listener is added on every bind. Each one removes itself after its first measured
        // layout, so repeated binds do not pile up listeners once layout happens.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new CarouselLayoutListener(layout, t, this));
    }

    public final RecyclerScrollBinding binding() {
        return (RecyclerScrollBinding) bindingLazy.getValue();
    }

    public View getContainerView() {
        return containerView;
    }
}
