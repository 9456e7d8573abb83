/*
 * Binds a filter bar row in a list, made of an option filter layout above a classification layout,
 * both shown in their fake form. Events from the two layouts go into one internal callback set.
 * That set looks up the outer listener each time an event fires and passes the event on unchanged,
 * so the holder reacts only through that outer listener. Binding a FilterBarWrapper refreshes the
 * option layout every time but rebuilds the classification bar only on demand.
 */
package app.filter;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.OptionalFilterBarBinding;
import app.callback2.ResultCallback;
import app.search.text.BaseViewHolder;
import app.wrapper.FilterBarWrapper;

import callbacks.ViewCallbacks;

import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OptionalFilterLayout;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationAdvanceLayout;

import app.core.IntPreferenceStore;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class FilterViewHolder extends BaseViewHolder {
    /**
     * Generated view binding; its filterLayout and advanceLayout are the two bars wired in the
     * constructor and refreshed in bindFilterData.
     */
    public final OptionalFilterBarBinding binding;
    /**
     * Outer receiver of every event; it is set once and read at event time by InternalCallbacks.
     */
    public final ViewCallbacks filterListener;
    /**
     * Adapter handed to both layouts, built from this holder in the constructor.
     */
    public final ViewCallbacks internalListener;

    /** Forwards every callback of the fake filter layout to the outer filter listener. */
    public static final class InternalCallbacks implements ViewCallbacks {
        public final FilterViewHolder holder;

        public final Function1 onClose;
        public final Function1 onItemClick;
        public final Function0 onBuyNow;
        public final Function0 onShare;
        public final Function1 onSubmit;
        public final Function0 onHeart;
        public final Function3 onScrollState;
        public final Function1 onFavorite;

        public InternalCallbacks(FilterViewHolder filterViewHolder) {
            this.holder = filterViewHolder;
            // Each lambda fetches the outer listener only when it fires and returns Unit, as
            // Kotlin function types expect when implemented from Java.
            this.onClose = value -> {
                filterViewHolder.getFilterListener().getOnClose().invoke(value);
                return Unit.INSTANCE;
            };
            this.onItemClick = param -> {
                filterViewHolder.getFilterListener().getOnItemClick().invoke(param);
                return Unit.INSTANCE;
            };
            this.onBuyNow = () -> {
                filterViewHolder.getFilterListener().getOnBuyNow().invoke();
                return Unit.INSTANCE;
            };
            this.onShare = () -> {
                filterViewHolder.getFilterListener().getOnShare().invoke();
                return Unit.INSTANCE;
            };
            this.onSubmit = value -> {
                filterViewHolder.getFilterListener().getOnSubmit().invoke(value);
                return Unit.INSTANCE;
            };
            this.onHeart = () -> {
                filterViewHolder.getFilterListener().getOnHeart().invoke();
                return Unit.INSTANCE;
            };
            // Arguments arrive as a selected flag, an index and the last selected title, in the
            // order AdvanceSyncListener passes them.
            this.onScrollState = (selected, index, lastTitle) -> {
                filterViewHolder.getFilterListener().getOnScrollState().invoke(selected, index, lastTitle);
                return Unit.INSTANCE;
            };
            this.onFavorite = index -> {
                filterViewHolder.getFilterListener().getOnFavorite().invoke(index);
                return Unit.INSTANCE;
            };
        }

        @Override
        public Function1 getOnClose() {
            return this.onClose;
        }

        @Override
        public Function1 getOnItemClick() {
            return this.onItemClick;
        }

        @Override
        public Function0 getOnBuyNow() {
            return this.onBuyNow;
        }

        @Override
        public Function0 getOnShare() {
            return this.onShare;
        }

        @Override
        public Function1 getOnSubmit() {
            return this.onSubmit;
        }

        @Override
        public Function0 getOnHeart() {
            return this.onHeart;
        }

        @Override
        public Function3 getOnScrollState() {
            return this.onScrollState;
        }

        @Override
        public Function1 getOnFavorite() {
            return this.onFavorite;
        }
    }

    /**
     * Overrides nothing, so sync info from the option layout gets no handling from this holder.
     */
    public static final class EmptySyncInfoListener implements OptionalFilterLayout.SyncInfoListener {
    }

    /**
     * Receives results from the classification layout and feeds them into the internal callbacks,
     * which pass them on to the outer listener.
     */
    public static final class AdvanceSyncListener implements ResultCallback {
        public final FilterViewHolder holder;

        public AdvanceSyncListener(FilterViewHolder filterViewHolder) {
            this.holder = filterViewHolder;
        }

        @Override
        public void onSelected(int i) {
            // The selection index is boxed and sent through onFavorite; selecting 2 calls
            // onFavorite with Integer 2.
            this.holder.getInternalListener().getOnFavorite().invoke(Integer.valueOf(i));
        }

        @Override
        public void onResult(boolean z, int i, String str) {
            // A null title is rejected here, before anything is forwarded.
            Intrinsics.checkNotNullParameter(str, "lastSelectedTitle");
            // The primitive flag and index are boxed for the Function3 call.
            this.holder.getInternalListener().getOnScrollState().invoke(Boolean.valueOf(z), Integer.valueOf(i), str);
        }
    }

    public FilterViewHolder(OptionalFilterBarBinding filterBarBinding, ViewCallbacks viewCallbacks) {
        super(filterBarBinding.getRoot());
        // Rejects a null listener; the binding itself is not checked before getRoot is called on
        // it.
        Intrinsics.checkNotNullParameter(viewCallbacks, "filterListener");
        this.binding = filterBarBinding;
        this.filterListener = viewCallbacks;
        // Has to exist before the layouts below receive it; assigning it later would hand them
        // null.
        this.internalListener = new InternalCallbacks(this);
        OptionalFilterLayout optionalFilterLayout = filterBarBinding.filterLayout;
        optionalFilterLayout.setFakeListener(this.internalListener);
        // Both layouts are switched to their fake form; the option layout reports through the fake
        // listener just set.
        optionalFilterLayout.showFakeLayout();
        optionalFilterLayout.setSyncInfoListener(new EmptySyncInfoListener());
        ClassificationAdvanceLayout classificationAdvanceLayout = filterBarBinding.advanceLayout;
        classificationAdvanceLayout.showFakeLayout();
        classificationAdvanceLayout.setSyncInfoListener(new AdvanceSyncListener(this));
    }

    public final ViewCallbacks getInternalListener() {
        return this.internalListener;
    }

    public final ViewCallbacks getFilterListener() {
        return this.filterListener;
    }

    @Override
    public void bind(int i, Object obj) {
        // Assumes only FilterBarWrapper items are bound to this holder; any other type fails the
        // cast.
        bindFilterData(i, (FilterBarWrapper) obj);
    }

    public void bindFilterData(int i, FilterBarWrapper filterBarWrapper) {
        // A null wrapper is rejected before any view is touched.
        Intrinsics.checkNotNullParameter(filterBarWrapper, "t");
        OptionalFilterLayout optionalFilterLayout = this.binding.filterLayout;
        // Loads the wrapper's resolved search parameters into the option layout on every bind.
        optionalFilterLayout.setInitFilterLayoutData(filterBarWrapper.getFilterOptions().getResolvedSearchParam(), false);
        optionalFilterLayout.setPublishingView(false);
        // the row mode the list shows, as the category filter bar reads it
        optionalFilterLayout.setSyncFilterBarRowIcon(IntPreferenceStore.instance.getValue());
        // These three view toggles run on every bind, so the shown and hidden parts are fixed
        // whatever state a recycled view carried.
        optionalFilterLayout.showAccuracyView();
        optionalFilterLayout.hideDisplayIconView();
        optionalFilterLayout.hideSearchLineView();
        ClassificationAdvanceLayout classificationAdvanceLayout = this.binding.advanceLayout;
        // The classification bar is rebuilt only when requested or not yet loaded.
        if (filterBarWrapper.isExpanded() || optionalFilterLayout.getAdvanceHelper().getFilterParam() == null) {
            // Clears the request flag, so the next bind of the same wrapper skips the rebuild
            // unless the flag is set again.
            filterBarWrapper.setExpanded(false);
            // The classification bar gets the option layout's advance helper, so both bars read
            // the same helper state.
            classificationAdvanceLayout.setInitLayoutClassification(filterBarWrapper.getFilterOptions(), optionalFilterLayout.getAdvanceHelper());
            // A negative index means nothing to scroll to: -1 leaves the bar at its start, while 3
            // scrolls it to index 3.
            if (filterBarWrapper.getSelectedIndex() >= 0) {
                classificationAdvanceLayout.setScrollToStartX(filterBarWrapper.getSelectedIndex());
            }
        }
    }
}
