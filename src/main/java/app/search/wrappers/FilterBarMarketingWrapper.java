/*
 * List item for the marketing filter bar in search results. It holds the goods result, search
 * parameters, list source and search result, and builds a GoodsListSearchState from them once at
 * construction. Its view type is always the marketing filter bar layout. The mutable index and
 * loading and expanded flags are left out of equals and hashCode, so two wrappers with the same
 * four inputs are equal even when their UI state differs.
 */
package app.search.wrappers;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;

import app.list.LimitProvider;

import app.core.IntPreferenceStore;

import goods2.GoodsListSource;

import app.home.model.GoodsListSearchState;

import app.search2.SearchItem;

public final class FilterBarMarketingWrapper implements LimitProvider {
    public final GoodsListResult result;
    public final SearchParam param;

    public final GoodsListSource goodsListType;

    public final SearchResult searchResult;

    /**
     * Starts at -1 in the constructor, meaning no position has been assigned until setIndex is
     * called.
     */
    public int index;

    public final int itemType;

    /**
     * Built once in the constructor with a new, empty GoodsDataParameter and the four constructor
     * inputs.
     */
    public GoodsListSearchState state;

    public boolean loading;

    public boolean expanded;

    public FilterBarMarketingWrapper(GoodsListResult result, SearchParam param, GoodsListSource goodsListType, SearchResult searchResult) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(goodsListType, "goodsListType");
        Intrinsics.checkNotNullParameter(searchResult, "searchResult");
        this.result = result;
        this.param = param;
        this.goodsListType = goodsListType;
        this.searchResult = searchResult;
        // Fixed at construction from the shared layout table and returned by getViewType.
        this.itemType = SearchItem.layouts.getMarketingFilterBarLayout();
        this.state = new GoodsListSearchState(result, new GoodsDataParameter(), goodsListType, param, searchResult);
        this.index = -1;
    }

    @Override
    public int getViewType() {
        return this.itemType;
    }

    public final GoodsListSearchState getState() {
        return this.state;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final GoodsListSource getGoodsListType() {
        return this.goodsListType;
    }

    /**
     * The value is not cached; each call reads the current value from IntPreferenceStore, so a
     * changed preference takes effect on the next layout pass.
     */
    public final int getSpanSize() {
        return IntPreferenceStore.instance.getValue();
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final SearchParam getParam() {
        return this.param;
    }

    public final GoodsListResult getResult() {
        return this.result;
    }

    public final SearchResult getSearchResult() {
        return this.searchResult;
    }

    public String toString() {
        return "FilterBarMarketingWrapper(result=" + this.result + ", param=" + this.param + ", goodsListType=" + this.goodsListType + ", searchResult=" + this.searchResult + ")";
    }

    public int hashCode() {
        // Combines the four inputs with the usual multiplier 31, matching the fields checked in
        // equals. index, loading, expanded and state do not affect the hash.
        return (((((this.result.hashCode() * 31) + this.param.hashCode()) * 31) + this.goodsListType.hashCode()) * 31) + this.searchResult.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterBarMarketingWrapper)) {
            return false;
        }
        FilterBarMarketingWrapper filterBarMarketingWrapper = (FilterBarMarketingWrapper) obj;
        if (!Intrinsics.areEqual(this.result, filterBarMarketingWrapper.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.param, filterBarMarketingWrapper.param)) {
            return false;
        }
        // The list source is compared by reference with != rather than through areEqual.
        if (this.goodsListType != filterBarMarketingWrapper.goodsListType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchResult, filterBarMarketingWrapper.searchResult)) {
            return false;
        }
        return true;
    }
}
