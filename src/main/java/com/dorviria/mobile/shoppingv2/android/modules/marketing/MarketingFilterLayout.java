/*
 * Filter bar for marketing pages, built on FilterLayout. The constructor creates a
 * SearchFilterState and installs a click callback. That callback forwards display-row, advance and
 * sort events to the lambdas of an optional ViewCallbacks set through setFakeListener, while the
 * optional-search hooks use the interface's default implementations. setInitFilterLayoutData first
 * decides whether the new view is shown, then loads the initial filter data.
 */
package com.dorviria.mobile.shoppingv2.android.modules.marketing;

import android.content.Context;
import android.util.AttributeSet;

import callbacks.ViewCallbacks;

import app.search.share.SearchSortType;

import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OptionalSearchCallback;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.filter.FilterLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import search.filter.SearchFilterState;

public final class MarketingFilterLayout extends FilterLayout {
    public static final int $stable = 8;
    /**
     * Created once from the context in the constructor.
     */
    public SearchFilterState advanceHelper;
    /**
     * Null until setFakeListener is called. The callbacks read it when an event arrives, so a
     * listener set after construction still receives later events.
     */
    public ViewCallbacks fakeListener;
    public boolean fakeLayoutShown;
    public SyncInfoListener syncInfoListener;

    public interface SyncInfoListener {
    }

    public MarketingFilterLayout(Context context) {
        // Mask 6 has bits 2 and 4 set, so attributeSet becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public final SearchFilterState getAdvanceHelper() {
        return this.advanceHelper;
    }

    public final void setFakeListener(ViewCallbacks l) {
        Intrinsics.checkNotNullParameter(l, "l");
        this.fakeListener = l;
    }

    public final void setInitFilterLayoutData(BaseSearchParam params, boolean isInit, boolean isCMP) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The new view's visibility is settled before the filter data is loaded: hidden when isCMP
        // is true, shown otherwise.
        if (isCMP) {
            hideNewView();
        } else {
            showNewView();
        }
        // This entry point always passes true as the third argument.
        setInitFilterData(params, isInit, true);
    }

    public final void setSyncInfoListener(SyncInfoListener l) {
        Intrinsics.checkNotNullParameter(l, "l");
        this.syncInfoListener = l;
    }

    public final void showFakeLayout() {
        // Only sets the flag.
        this.fakeLayoutShown = true;
    }

    public MarketingFilterLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and only defaults defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
    }

    // The mask selects which trailing arguments fall back to their defaults
    public MarketingFilterLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For mask 6, (6 & 2) is 2, so attributeSet is replaced by null, and (6 & 4) is 4, so
        // defStyleAttr is replaced by 0. For mask 4 only the second replacement happens.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MarketingFilterLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Built before the click callback is installed, so it already exists when the first event
        // can arrive.
        this.advanceHelper = new SearchFilterState(context);
        setOnFilterItemClickListener(new OptionalSearchCallback() {
            // This method and validateParams are not marked as overrides. Both simply forward to
            // the interface defaults.
            public void clearOptionalSearch() {
                OptionalSearchCallback.DefaultImpls.clearOptionalSearch(this);
            }

            @Override
            public void onFilterChanged() {
                // A filter change resets the optional search through the interface default.
                OptionalSearchCallback.DefaultImpls.resetOptionalSearch(this);
            }

            @Override
            public void onParamsUpdated(BaseSearchParam newParam) {
                // New parameters are applied through the interface default.
                OptionalSearchCallback.DefaultImpls.applyOptionalSearch(this, newParam);
            }

            public void validateParams(BaseSearchParam param) {
                OptionalSearchCallback.DefaultImpls.validateParams(this, param);
            }

            // Accuracy clicks and setting clears have no effect in this layout.
            @Override
            public void onAccuracyClicked() {
            }

            @Override
            public void onSettingCleared(BaseSearchParam params) {
            }

            @Override
            public void onDisplayRowToggled() {
                // Toggling the display row is routed to the listener's onBuyNow. The advance click
                // goes to onShare and a sort change goes to onSubmit. If the listener or the
                // callback is missing, each event is ignored.
                Function0<Unit> onBuyNow;
                ViewCallbacks viewCallbacks = MarketingFilterLayout.this.fakeListener;
                if (viewCallbacks == null || (onBuyNow = viewCallbacks.getOnBuyNow()) == null) {
                    return;
                }
                onBuyNow.invoke();
            }

            @Override
            public void onAdvanceClicked() {
                Function0<Unit> onShare;
                ViewCallbacks viewCallbacks = MarketingFilterLayout.this.fakeListener;
                if (viewCallbacks == null || (onShare = viewCallbacks.getOnShare()) == null) {
                    return;
                }
                onShare.invoke();
            }

            @Override
            public void onSortChanged(SearchSortType search) {
                Function1<SearchSortType, Unit> onSortSelected;
                // The sort type is checked before the listener lookup, so a null sort throws even
                // when no listener is set.
                Intrinsics.checkNotNullParameter(search, "search");
                ViewCallbacks viewCallbacks = MarketingFilterLayout.this.fakeListener;
                if (viewCallbacks == null || (onSortSelected = viewCallbacks.getOnSubmit()) == null) {
                    return;
                }
                onSortSelected.invoke(search);
            }
        });
    }
}
