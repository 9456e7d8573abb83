/*
 * Wraps a goods list result, its search parameter, list source and search result as one list item
 * with the marketing filter bar view type. The constructor builds the filter state from these
 * inputs, a fresh GoodsDataParameter and a search parameter rebuilt by buildSearchParam. Expanded
 * and selectedIndex are mutable view state. equals, hashCode and toString use only the four
 * constructor arguments, so two wrappers whose view state differs still compare equal.
 */
package app.wrapper;

import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;

import app.home.model.GoodsListSearchState;

import goods2.GoodsListSource;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.search2.SearchItem;

import app.search3.SearchSortOption;

import app.search.share.SearchSortType;

public final class FilterBarWrapper implements SearchItem {
    public GoodsListSearchState filterOptions;
    public final GoodsListResult goodsListResult;
    public final GoodsListSource goodsListType;
    /**
     * Starts false and is left out of equality and hashing.
     */
    public boolean expanded;
    public final SearchParam searchParam;
    /**
     * Set to -1 in the constructor, before any selection is made.
     */
    public int selectedIndex;
    public final SearchResult searchResult;
    /**
     * Caches the view type; getLayoutId reads the same layout from SearchItem.layouts again on
     * every call.
     */
    public final int itemType;

    public FilterBarWrapper(GoodsListResult goodsListResult, SearchParam searchParam, GoodsListSource goodsListType, SearchResult searchResult) {
        // Each null argument throws at once, named by the strings given here rather than by the
        // parameter names.
        Intrinsics.checkNotNullParameter(goodsListResult, "result");
        Intrinsics.checkNotNullParameter(searchParam, "param");
        Intrinsics.checkNotNullParameter(goodsListType, "goodsListType");
        Intrinsics.checkNotNullParameter(searchResult, "searchResult");
        this.goodsListResult = goodsListResult;
        this.searchParam = searchParam;
        this.goodsListType = goodsListType;
        this.searchResult = searchResult;
        this.itemType = SearchItem.layouts.getMarketingFilterBarLayout();
        GoodsDataParameter parameter = new GoodsDataParameter();
        // This call must come after searchParam is assigned, because buildSearchParam reads
        // this.searchParam; placing it earlier would throw a NullPointerException.
        this.filterOptions = new GoodsListSearchState(goodsListResult, parameter, goodsListType, this.buildSearchParam(), searchResult);
        this.selectedIndex = -1;
    }

    // copies the current search filters into a fresh search parameter
    public final SearchParam buildSearchParam() {
        // Every call builds new parameter objects. When missing, custNo, cateCode,
        // specialGoodsType, curPage, priceS, priceE, freeze and searchType fall back to empty
        // strings and the three lists fall back to empty lists. cp, first, superstore, nam,
        // prefere, stockYN and tvshop are copied even when null.
        String custNo = this.searchParam.getData().getCustNo();
        if(custNo == null) {
            custNo = "";
        }

        String cateCode = this.searchParam.getData().getCateCode();
        if(cateCode == null) {
            cateCode = "";
        }

        String specialGoodsType = this.searchParam.getData().getSpecialGoodsType();
        if(specialGoodsType == null) {
            specialGoodsType = "";
        }

        String cp = this.searchParam.getData().getCp();
        String curPage = this.searchParam.getData().getCurPage();
        if(curPage == null) {
            curPage = "";
        }

        String first = this.searchParam.getData().getFirst();
        String superstore = this.searchParam.getData().getSuperstore();
        String nam = this.searchParam.getData().getNam();
        String prefere = this.searchParam.getData().getPrefere();
        String stockYN = this.searchParam.getData().getStockYN();
        String priceS = this.searchParam.getData().getPriceS();
        if(priceS == null) {
            priceS = "";
        }

        String priceE = this.searchParam.getData().getPriceE();
        if(priceE == null) {
            priceE = "";
        }

        String tvshop = this.searchParam.getData().getTvshop();
        String freeze = this.searchParam.getData().getFreeze();
        if(freeze == null) {
            freeze = "";
        }

        List<String> brandName = this.searchParam.getData().getBrandName();
        if(brandName == null) {
            brandName = CollectionsKt.emptyList();
        }

        List<String> brandCode = this.searchParam.getData().getBrandCode();
        if(brandCode == null) {
            brandCode = CollectionsKt.emptyList();
        }

        List<GoodsDataParameter.GoodsParameterIndexInfoList> indexInfoList = this.searchParam.getData().getIndexInfoList();
        if(indexInfoList == null) {
            indexInfoList = CollectionsKt.emptyList();
        }

        String searchType = this.searchParam.getData().getSearchType();
        if(searchType == null) {
            searchType = "";
        }

        // Normalizes the sort code: a value equal to the Curator code becomes the Accuracy code,
        // and any other value is kept as it is.
        searchType = this.resolveSearchType(searchType);

        // Argument positions must follow the SearchDataParam constructor: curPage goes before cp,
        // and tvshop and freeze go before stockYN. Slots not taken from the source param get
        // constants such as "0", "webp", "11", the Undefined service code and a new
        // AddressSearchData.
        SearchParam.SearchDataParam data = new SearchParam.SearchDataParam(custNo, "", cateCode, specialGoodsType, curPage, cp, first, superstore, nam, prefere, tvshop, freeze, stockYN, priceS, priceE, searchType, "", ((List)brandName), ((List)brandCode), CollectionsKt.emptyList(), ((List)indexInfoList), "0", "webp", "", "", false, false, "", true, CollectionsKt.emptyList(), "", "11", "", "", "", "", "", "", false, com.dorviria.mobile.domain.data.model.ad.ServiceCode.Undefined.INSTANCE.getCode(), "", "", "", "", "", new com.dorviria.mobile.domain.data.model.galveria.AddressSearchData(), "");
        return new SearchParam(data);
    }

    @Override
    public int getViewType() {
        return this.itemType;
    }

    public final GoodsListSearchState getFilterOptions() {
        return this.filterOptions;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final GoodsListSource getGoodsListType() {
        return this.goodsListType;
    }

    /**
     * Reads the layout registry on every call instead of returning the cached itemType.
     */
    public final int getLayoutId() {
        return SearchItem.layouts.getMarketingFilterBarLayout();
    }

    public final SearchParam getSearchParam() {
        return this.searchParam;
    }

    public final GoodsListResult getGoodsListResult() {
        return this.goodsListResult;
    }

    public final SearchResult getSearchResult() {
        return this.searchResult;
    }

    public final String resolveSearchType(String value) {
        // Uses Intrinsics.areEqual, so a null argument does not throw. Example: passing the
        // Curator code returns the Accuracy code, while any code that differs from the Curator
        // code comes back unchanged.
        return Intrinsics.areEqual(SearchSortOption.Curator.getCode(), value) ? SearchSortType.Accuracy.getCode() : value;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public String toString() {
        // Lists only the four constructor inputs, the same fields that equals compares.
        return "FilterBarOptionalWrapper(result=" + this.goodsListResult + ", param=" + this.searchParam + ", goodsListType=" + this.goodsListType + ", searchResult=" + this.searchResult + ")";
    }

    @Override
    public int hashCode() {
        // Combines the four fields with the multiply-by-31 chain ((a * 31 + b) * 31 + c) * 31 + d,
        // wrapping on int overflow. It leaves out the same mutable fields that equals ignores, so
        // equal wrappers share a hash.
        return (((((this.goodsListResult.hashCode() * 0x1F + this.searchParam.hashCode()) * 0x1F + this.goodsListType.hashCode()) * 0x1F + this.searchResult.hashCode())));
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof FilterBarWrapper)) {
            return false;
        }

        FilterBarWrapper wrapper = (FilterBarWrapper)other;
        if(!Intrinsics.areEqual(this.goodsListResult, wrapper.goodsListResult)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.searchParam, wrapper.searchParam)) {
            return false;
        }

        // goodsListType is compared by reference; the other three fields use equals with
        // Intrinsics' null handling.
        if(this.goodsListType != wrapper.goodsListType) {
            return false;
        }

        if(!Intrinsics.areEqual(this.searchResult, wrapper.searchResult)) {
            return false;
        }

        return true;
    }
}
