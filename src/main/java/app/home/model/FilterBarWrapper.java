/*
 * Carries the goods list result, its request parameters and the list source as a filter bar row,
 * plus mutable UI state: an expanded flag, a pending refresh flag and a selected index. The
 * constructor derives a GoodsListSearchState from the three inputs so that search-style filter
 * code can reuse them. Query methods read the result to decide whether any filter data exists and
 * whether the list is the special category or the special source. Equality, hashing, toString and
 * copyWrapper use only the three inputs, so copies start with fresh UI state.
 */
package app.home.model;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.goods.RtnGoodsListDataResult;

import java.util.Collection;
import java.util.List;

import goods2.GoodsListSource;
import app.list.LimitProvider;
import kotlin.collections.CollectionsKt;

public final class FilterBarWrapper implements LimitProvider {
    /**
     * UI flag set from outside through setFilterExpanded; equals and hashCode ignore it.
     */
    public boolean filterExpanded;

    public final GoodsDataParameter param;
    /**
     * Like filterExpanded, it defaults to false and is ignored by equals and copyWrapper.
     */
    public boolean pendingRefresh;

    /**
     * Built once in the constructor; nothing in this class rebuilds it when the UI state changes.
     */
    public GoodsListSearchState state;
    public int selectedIndex;

    public final GoodsListResult result;

    public final GoodsListSource goodsListType;
    public final int viewType = 1004;

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public FilterBarWrapper(GoodsListResult result, GoodsDataParameter param, GoodsListSource goodsListType) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(goodsListType, "goodsListType");
        this.result = result;
        this.param = param;
        this.goodsListType = goodsListType;
        // Mask 24 is bits 8 and 16, so searchParam and searchResult stay null. The state then
        // builds its own SearchParam from param and later derives its SearchResult from result.
        this.state = new GoodsListSearchState(result, param, goodsListType, null, null, 24, null);
        // -1 marks no selection until setSelectedIndex is called.
        this.selectedIndex = -1;
    }

    public final GoodsListSearchState getState() {
        return this.state;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final GoodsListSource getGoodsListType() {
        return this.goodsListType;
    }

    public final GoodsDataParameter getParam() {
        return this.param;
    }

    public final GoodsListResult getResult() {
        return this.result;
    }

    /**
     * Returns true only when both the index info list and the brand name list are null or empty;
     * either list with one element gives false.
     */
    public final boolean hasNoFilterData() {
        RtnGoodsListDataResult rtnGoodsData = this.result.getRtnGoodsData();
        Collection collection = rtnGoodsData != null ? rtnGoodsData.getIndexInfoList() : null;
        boolean noFilterData = true;
        if (collection != null && !collection.isEmpty()) {
            noFilterData = false;
        }
        // The brand list is checked only when the index info list gave nothing.
        if (noFilterData) {
            RtnGoodsListDataResult rtnGoodsData2 = this.result.getRtnGoodsData();
            Collection collection2 = rtnGoodsData2 != null ? rtnGoodsData2.getBrandName() : null;
            if (collection2 != null && !collection2.isEmpty()) {
                noFilterData = false;
            }
            if (noFilterData) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final boolean isSpecialCategory() {
        RtnGoodsListDataResult rtnGoodsData = this.result.getRtnGoodsData();
        List<CategoryCrumbsResult> categoryCrumbs = rtnGoodsData != null ? rtnGoodsData.getCategoryCrumbs() : null;
        // getOrNull yields null for an empty crumb list instead of throwing.
        CategoryCrumbsResult categoryCrumbsResult = categoryCrumbs != null ? (CategoryCrumbsResult) CollectionsKt.getOrNull(categoryCrumbs, 0) : null;
        String categoryCode = categoryCrumbsResult != null ? categoryCrumbsResult.getCategoryCode() : null;
        // areEqual is null-safe, so missing data, no crumbs or a null code all give false; only an
        // exact match with the fixed code gives true.
        return Intrinsics.areEqual(categoryCode, "4000000000");
    }

    public final boolean isNotSpecialType() {
        return this.goodsListType != GoodsListSource.Special;
    }

    public final boolean isSpecialType() {
        return this.goodsListType == GoodsListSource.Special;
    }

    public final boolean isFilterExpanded() {
        return this.filterExpanded;
    }

    public final boolean isPendingRefresh() {
        return this.pendingRefresh;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void setFilterExpanded(boolean filterExpanded) {
        this.filterExpanded = filterExpanded;
    }

    public final void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    public final FilterBarWrapper copyWrapper(GoodsListResult result, GoodsDataParameter param, GoodsListSource goodsListType) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(goodsListType, "goodsListType");
        // The new wrapper gets a fresh state, both flags false and selectedIndex -1, whatever this
        // wrapper holds.
        return new FilterBarWrapper(result, param, goodsListType);
    }

    // Bits 1, 2 and 4 of the mask take the wrapper's own result, param and goodsListType instead of the arguments.
    public static FilterBarWrapper copyWrapper$default(FilterBarWrapper wrapper, GoodsListResult result, GoodsDataParameter param, GoodsListSource goodsListType, int mask, Object marker) {
        return wrapper.copyWrapper((mask & 1) != 0 ? wrapper.result : result, (mask & 2) != 0 ? wrapper.param : param, (mask & 4) != 0 ? wrapper.goodsListType : goodsListType);
    }

    public String toString() {
        return "FilterBarWrapper(result=" + this.result + ", param=" + this.param + ", goodsListType=" + this.goodsListType + ")";
    }

    public int hashCode() {
        // Standard 31-multiplier combination over the same three fields that equals compares.
        return (((this.result.hashCode() * 31) + this.param.hashCode()) * 31) + this.goodsListType.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterBarWrapper)) {
            return false;
        }
        FilterBarWrapper it = (FilterBarWrapper) other;
        // goodsListType is compared with ==, by identity.
        return Intrinsics.areEqual(this.result, it.result) && Intrinsics.areEqual(this.param, it.param) && this.goodsListType == it.goodsListType;
    }
}
