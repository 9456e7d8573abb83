/*
 * Presents a goods list result and its request parameters in the shape of a search request and a
 * search result. The constructor resolves a SearchParam: either the one passed in, or one built
 * field by field from the goods parameters, with null strings and lists replaced by empty values
 * and the sort code translated by mapSortType. buildSearchResult likewise returns the given
 * SearchResult or derives one from the goods data: categories, brand filters, brand names with
 * counts, series, index info and paging numbers. getRtnGoodsDataOrEmpty supplies an empty data
 * object so those conversions run without null checks on the data itself.
 */
package app.home.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult;
import com.dorviria.mobile.domain.data.model.goods.RtnGoodsListDataResult;
import com.dorviria.mobile.domain.data.model.search.BrandFilterResult;
import com.dorviria.mobile.domain.data.model.search.BrandNameListResult;
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult;
import com.dorviria.mobile.domain.data.model.search.CategoryListResult;
import com.dorviria.mobile.domain.data.model.search.IndexInfoListResult;
import com.dorviria.mobile.domain.data.model.search.UpperCategoryButtonResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult;
import com.dorviria.mobile.domain.data.model.search.normal.SearchResultType;
import com.dorviria.mobile.domain.data.model.search.BrandFlagshipResult;
import com.dorviria.mobile.domain.data.model.ad.ServiceCode;
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData;

import java.util.ArrayList;
import java.util.List;

import search.goods.SearchSortOption;
import app.search.share.SearchSortType;
import goods2.GoodsListSource;
import util.ViewUtils;

import kotlin.collections.CollectionsKt;

public final class GoodsListSearchState {

    public final GoodsListResult goodsListResult;

    public final GoodsDataParameter goodsDataParameter;

    public final GoodsListSource goodsListType;

    /**
     * Supplied by the caller and possibly null; resolvedSearchParam is the value to read.
     */
    public final SearchParam searchParam;

    /**
     * When non-null, buildSearchResult returns it unchanged instead of deriving one.
     */
    public final SearchResult searchResult;

    /**
     * Never null after construction: it is either searchParam or the one built from
     * goodsDataParameter.
     */
    public final SearchParam resolvedSearchParam;

    // Bits 8 and 16 of the mask leave searchParam and searchResult null.
    public GoodsListSearchState(GoodsListResult goodsListResult, GoodsDataParameter goodsDataParameter, GoodsListSource goodsListSource, SearchParam searchParam, SearchResult searchResult, int mask, DefaultConstructorMarker marker) {
        this(goodsListResult, goodsDataParameter, goodsListSource, (mask & 8) != 0 ? null : searchParam, (mask & 16) != 0 ? null : searchResult);
    }

    public GoodsListSearchState(GoodsListResult goodsListResult, GoodsDataParameter goodsDataParameter, GoodsListSource goodsListType, SearchParam searchParam, SearchResult searchResult) {
        // result, param and goodsListType are checked through Intrinsics.checkNotNullParameter. searchParam and searchResult
        // may be null.
        Intrinsics.checkNotNullParameter(goodsListResult, "result");
        Intrinsics.checkNotNullParameter(goodsDataParameter, "param");
        Intrinsics.checkNotNullParameter(goodsListType, "goodsListType");
        this.goodsListResult = goodsListResult;
        this.goodsDataParameter = goodsDataParameter;
        this.goodsListType = goodsListType;
        this.searchParam = searchParam;
        this.searchResult = searchResult;
        // Starts as the given param and is replaced only in the branch below.
        SearchParam searchParam2 = searchParam;
        // With no searchParam, one is built from the goods parameters. Null strings become "" and
        // null lists become CollectionsKt.emptyList().
        if (searchParam == null) {
            GoodsDataParameter goodsDataParameter2 = this.goodsDataParameter;
            String custNo = goodsDataParameter2.getCustNo();
            if (custNo == null) {
                custNo = "";
            }
            // Always "" in the built param; no goods parameter supplies it.
            String dataKey = "";
            String cateCode = goodsDataParameter2.getCateCode();
            if (cateCode == null) {
                cateCode = "";
            }
            String specialGoodsType = goodsDataParameter2.getSpecialGoodsType();
            if (specialGoodsType == null) {
                specialGoodsType = "";
            }
            // The values from getCp, getFirst, getSuperstore, getNAM, getPrefere, getStockYN and
            // getTvshop are passed as returned, with no "" fallback, unlike the fields around
            // them.
            String numCount = goodsDataParameter2.getCp();
            String curPage = goodsDataParameter2.getCurPage();
            if (curPage == null) {
                curPage = "";
            }
            String calculateFee = goodsDataParameter2.getFirst();
            String supStoreOnly = goodsDataParameter2.getSuperstore();
            String nearby = goodsDataParameter2.getNAM();
            String payment3C = goodsDataParameter2.getPrefere();
            String onSaleS = goodsDataParameter2.getStockYN();
            String dateS = goodsDataParameter2.getPriceS();
            if (dateS == null) {
                dateS = "";
            }
            String cookieStore = goodsDataParameter2.getPriceE();
            if (cookieStore == null) {
                cookieStore = "";
            }
            String hasTvshop = goodsDataParameter2.getTvshop();
            String shopMode = goodsDataParameter2.getFreeze();
            if (shopMode == null) {
                shopMode = "";
            }
            List<String> brandNameList = goodsDataParameter2.getBrandName();
            if (brandNameList == null) {
                brandNameList = CollectionsKt.emptyList();
            }
            // The list read from getBrandName is what goes in as brandCodeList, followed by the
            // getBrandCode list.
            List<String> brandCodeList = brandNameList;
            List<String> brandCode = goodsDataParameter2.getBrandCode();
            if (brandCode == null) {
                brandCode = CollectionsKt.emptyList();
            }
            List<String> brCode = brandCode;
            List<BrandSeriesListResult> brandSeriesList = goodsDataParameter2.getBrandSeriesList();
            if (brandSeriesList == null) {
                brandSeriesList = CollectionsKt.emptyList();
            }
            List<BrandSeriesListResult> brandSeriesListResults = brandSeriesList;
            List<GoodsDataParameter.GoodsParameterIndexInfoList> indexInfoList = goodsDataParameter2.getIndexInfoList();
            if (indexInfoList == null) {
                indexInfoList = CollectionsKt.emptyList();
            }
            List<GoodsDataParameter.GoodsParameterIndexInfoList> indexInfoListResults = indexInfoList;
            String sortType = goodsDataParameter2.getSortType();
            if (sortType == null) {
                sortType = "";
            }
            // The goods sort code is translated before use; for example, the Recommend code
            // becomes the Accuracy code.
            String selectedSortType = this.mapSortType(sortType);
            String keywordSource = goodsDataParameter2.getVideo();
            if (keywordSource == null) {
                keywordSource = "";
            }
            String channelCode = goodsDataParameter2.getCycle();
            if (channelCode == null) {
                channelCode = "";
            }
            String code = goodsDataParameter2.getCod();
            if (code == null) {
                code = "";
            }
            String industryCode = goodsDataParameter2.getSuperstorePay();
            if (industryCode == null) {
                industryCode = "";
            }
            // The arguments after the mapped fields are fixed literal strings and flags, empty
            // lists, the ServiceCode.Undefined code and a new AddressSearchData, so the built
            // param varies only through goodsDataParameter.
            SearchParam.SearchDataParam searchDataParam = new SearchParam.SearchDataParam(custNo, dataKey, cateCode, specialGoodsType, curPage, numCount, calculateFee, supStoreOnly, nearby, payment3C, hasTvshop, shopMode, onSaleS, dateS, cookieStore, selectedSortType, "", brandCodeList, brCode, brandSeriesListResults, indexInfoListResults, "0", "webp", "", "", false, false, "", true, CollectionsKt.emptyList(), "", "11", "", "", keywordSource, channelCode, code, industryCode, false, ServiceCode.Undefined.INSTANCE.getCode(), "", "", "", "", "", new AddressSearchData(), "");
            searchParam2 = new SearchParam(searchDataParam);
        }
        this.resolvedSearchParam = searchParam2;
    }

    public final SearchParam getResolvedSearchParam() {
        return this.resolvedSearchParam;
    }

    /**
     * Without a given result, each call builds a new SearchResult from goodsListResult, so
     * repeated calls return distinct objects.
     */
    public final SearchResult buildSearchResult() {
        SearchResult searchResult = this.searchResult;
        if (searchResult != null) {
            return searchResult == null ? new SearchResult() : searchResult;
        }
        // Accumulators for categories, brand filters and flattened brand names, filled in that
        // order below.
        List categoryList = new ArrayList<>();
        List filterList = new ArrayList<>();
        List brandNameList = new ArrayList<>();
        // A missing category list skips the loop and leaves categoryList empty.
        List<CategoryCrumbsResult> categoryList2 = this.getRtnGoodsDataOrEmpty().getCategoryList();
        if (categoryList2 != null) {
            for (CategoryCrumbsResult category : categoryList2) {
                String categoryCode = category.getCategoryCode();
                String categoryName = category.getCategoryName();
                // Only the code and name carry over; the other three fields are "".
                categoryList.add(new CategoryListResult(categoryCode, categoryName, "", "", ""));
            }
        }
        List<RtnGoodsListDataResult.RtnGoodsListBrandName> brandList = this.getRtnGoodsDataOrEmpty().getBrandName();
        if (brandList != null) {
            for (RtnGoodsListDataResult.RtnGoodsListBrandName brand : brandList) {
                List<String> brandNameList2 = brand.getBrandNameStr();
                if (brandNameList2 != null) {
                    // index pairs each name string with the count at the same position. For
                    // example, names "A##1" and "B##2" with the single count "5" give A with "5"
                    // and B with "0".
                    int index = 0;
                    for (String brandNameStr : brandNameList2) {
                        int nextIndex = index + 1;
                        // Throws if the counter wrapped negative past Integer.MAX_VALUE.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // The display name is the part before the first "##".
                        String brandName = (String) CollectionsKt.getOrNull(kotlin.text.StringsKt.split(brandNameStr, new String[]{"##"}, false, 0), 0);
                        if (brandName == null) {
                            brandName = "";
                        }
                        List<String> brandCountList = brand.getBrandCount();
                        String brandCount;
                        // A null count list, or a null from getOrNull at this index, gives the count
                        // "0".
                        if (brandCountList == null || (brandCount = (String) CollectionsKt.getOrNull(brandCountList, index)) == null) {
                            brandCount = "0";
                        }
                        // The unsplit string is kept alongside the display name and count.
                        brandNameList.add(new BrandNameListResult(brandName, brandCount, brandNameStr));
                        index = nextIndex;
                    }
                }
                String brandTitle = brand.getBrandTitle();
                if (brandTitle == null) {
                    brandTitle = "";
                }
                List<String> brandNames = brand.getBrandName();
                // Adds one filter per brand group, even when the group's name string list is null;
                // the last argument is left null.
                filterList.add(new BrandFilterResult(brandTitle, brandNames, brand.getBrandNameStr(), null));
            }
        }
        List<BrandSeriesListResult> brandSeriesList = this.getRtnGoodsDataOrEmpty().getBrandSeriesList();
        if (brandSeriesList == null) {
            brandSeriesList = CollectionsKt.emptyList();
        }
        // Series and index info are copied as lists; null becomes CollectionsKt.emptyList().
        List<BrandSeriesListResult> brandSeriesListResults = brandSeriesList;
        List<IndexInfoListResult> indexInfoList = this.getRtnGoodsDataOrEmpty().getIndexInfoList();
        if (indexInfoList == null) {
            indexInfoList = CollectionsKt.emptyList();
        }
        List<IndexInfoListResult> indexInfoListResults = indexInfoList;
        // Only categories, filters, brand names, series and index info carry data; the remaining
        // slots are empty lists, "", false, new default objects and SearchResultType.Unknown.
        SearchResult.RtnSearchData rtnSearchData = new SearchResult.RtnSearchData(categoryList, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), filterList, brandNameList, brandSeriesListResults, indexInfoListResults, new UpperCategoryButtonResult(), "", false, new BrandFlagshipResult(), new ArrayList<>(), null, CollectionsKt.emptyList(), "", SearchResultType.Unknown.INSTANCE);
        // The paging counts arrive as strings. A null is passed to toIntOrNull as "".
        String curPage = this.goodsListResult.getCurPage();
        // Non-numeric or empty text yields null: "3" gives 3 and "abc" gives null, so the matching
        // SearchResult count is null rather than 0.
        Integer curPageInt = kotlin.text.StringsKt.toIntOrNull(curPage == null ? "" : curPage);
        String totalCnt = this.goodsListResult.getTotalCnt();
        Integer totalCntInt = kotlin.text.StringsKt.toIntOrNull(totalCnt == null ? "" : totalCnt);
        String maxPage = this.goodsListResult.getMaxPage();
        Integer maxPageInt = kotlin.text.StringsKt.toIntOrNull(maxPage == null ? "" : maxPage);
        String curPageGoodsCnt = this.goodsListResult.getCurPageGoodsCnt();
        Integer curPageGoodsCntInt = kotlin.text.StringsKt.toIntOrNull(curPageGoodsCnt == null ? "" : curPageGoodsCnt);
        String cateLevel = this.goodsListResult.getCateLevel();
        // The leading false and the trailing fields are fixed; only the paging counts, the
        // category level and rtnSearchData vary.
        return new SearchResult(false, "", "", "", curPageInt, totalCntInt, maxPageInt, curPageGoodsCntInt, cateLevel == null ? "" : cateLevel, "", rtnSearchData, new SearchResult.PromoData(), false);
    }

    /**
     * Only the Recommend and New codes change; any other value is returned as given.
     */
    public final String mapSortType(String currentSortType) {
        if (Intrinsics.areEqual(currentSortType, SearchSortOption.Recommend.getCode())) {
            currentSortType = SearchSortType.Accuracy.getCode();
        } else if (Intrinsics.areEqual(currentSortType, SearchSortOption.New.getCode())) {
            currentSortType = SearchSortType.New.getCode();
        }
        return currentSortType;
    }

    public final RtnGoodsListDataResult getRtnGoodsDataOrEmpty() {
        // A fresh empty data object is made on every call when the result has none, so calls never
        // share it.
        RtnGoodsListDataResult rtnGoodsData = this.goodsListResult.getRtnGoodsData();
        return rtnGoodsData == null ? new RtnGoodsListDataResult() : rtnGoodsData;
    }
}
