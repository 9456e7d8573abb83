/*
 * Loads marketing-promotion search results through SearchRepository and turns each response into
 * the LimitProvider list published by loadingEvent: a promo header, a filter-bar wrapper, goods
 * banners and a trailing PageState marker. loadData records loadState before requesting, and
 * handleSearchResult reads it to choose between appending a page and rebuilding the list.
 * searchState holds the current filter-bar wrapper; it is replaced on every non-LoadMore result,
 * and applyPageToList copies it. filterBySearchType and applySearchParam reset currentPage to 1
 * before loading, and each successful page moves currentPage to the next page.
 */
package com.dorviria.mobile.shoppingv2.android.modules.marketing

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.model.GoodsListSearchState
import app.list.LimitProvider
import app.list.PageState
import app.listener.BaseSearchViewModel.LoadState
import app.listener.SearchViewModel2
import app.prefs2.AppPrefs
import app.search.share.SearchSortType
import app.search.share.ShareUrlBuilder
import app.search.wrappers.FilterBarMarketingWrapper
import app.search.wrappers.SearchMarketingWrapper
import app.search2.GoodsBannerItem
import app.search4.SearchRepository
import app.sync.GoodsSaleCounts
import app.sync.GoodsTrackUpdater
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult
import goods2.GoodsListSource
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class MarketingSearchViewModel(
    getSaleCountUseCase: GoodsSaleCounts,
    trackUseCase: GoodsTrackUpdater,
    repo: SearchRepository
) : SearchViewModel2(getSaleCountUseCase, trackUseCase, repo) {

    private val repository: SearchRepository = repo

    // 暫存展示中的清單
    val displayList = SingleLiveEvent<List<LimitProvider>>()

    /**
     * When true, fetchShareText adds the value of AppPrefs.getLocalWhCode() to the share
     * parameters and passes true as its last flag; otherwise it passes an empty string.
     */
    var isFuzzySearch = false

    /**
     * Starts as an empty wrapper and is replaced by handleSearchResult and resetSearchState, so a
     * reference held elsewhere can go out of date.
     */
    var searchState = FilterBarMarketingWrapper(GoodsListResult(), SearchParam(), GoodsListSource.Null, SearchResult())

    // 分享用的活動標題與門檻文字
    private var promoText = ""

    private val errorEvent = SingleLiveEvent<String>()

    val loadingEvent = SingleLiveEvent<List<LimitProvider>>()

    private val titleLiveData = MutableLiveData<String>()

    fun getCurrentDataResult(): GoodsListSearchState = searchState.state

    fun getNavigationTitleLiveData(): MutableLiveData<String> = titleLiveData

    fun getLoadingLiveData(): LiveData<List<LimitProvider>> = loadingEvent

    fun getErrorLiveData(): LiveData<String> = errorEvent

    fun getHasMorePages2(): Boolean = searchState.isExpanded

    /**
     * Builds a new list and leaves curList unchanged. Each FilterBarMarketingWrapper is swapped
     * for a fresh one built from searchState's fields, with the given index and loading set to
     * true. Every other item keeps its position.
     */
    fun applyPageToList(curList: List<LimitProvider>, index: Int): List<LimitProvider> {
        val list = ArrayList<LimitProvider>()
        curList.forEach {
            if (it is FilterBarMarketingWrapper) {
                val data = FilterBarMarketingWrapper(searchState.result, searchState.param, searchState.goodsListType, searchState.searchResult)
                data.index = index
                data.loading = true
                list.add(data)
            } else list.add(it)
        }
        return list
    }

    fun loadData(from: LoadState) = viewModelScope.launch {
        this@MarketingSearchViewModel.loadState = from

        if (this@MarketingSearchViewModel.loadState == LoadState.LoadMore) {
            if (hasMorePages) return@launch
        } else if (this@MarketingSearchViewModel.loadState == LoadState.First) {
            if (searchParam.searchType.isNullOrEmpty()) {
                searchParam.searchType = SearchSortType.Hot.code
            }
        }
        // Requests the page held in currentPage. handleSearchResult sets currentPage to the
        // response's curPage plus 1, so a response for page 2 makes the next request ask for page
        // 3.
        searchParam = searchParam.copy(curPage = currentPage.toString())
        when (val result = repository.searchMarketing(baseSearchParam)) {
            is ApiResult.Success -> {
                // resultCode is compared as a string. A non-200 code only raises the refresh flag
                // when the failed request was for page 1.
                if (result.data.resultCode == "200") {
                    goodsList = result.data.rtnSearchData?.filterListV2 ?: emptyList()
                    handleSearchResult(result.data)
                    // Goods codes that are null are sent as empty strings, and a missing goods
                    // list sends an empty list.
                    fetchSaleCounts(result.data.rtnSearchData?.goodsInfoList?.map { it.goodsCode ?: "" } ?: emptyList())

                    titleLiveData.value = result.data.promoData?.navigationTitle ?: ""
                } else {
                    if (currentPage == 1) {
                        refreshFlagMutable.value = true
                    }
                }
            }
            is ApiResult.Failure,
            is ApiResult.Error -> {
                refreshFlagMutable.value = true
            }
        }
        // Runs after every outcome, including success, non-200 codes and failures.
        goodsMutable.value = false
    }

    fun fetchShareText(data: BaseSearchDataResult) = viewModelScope.launch {
        val param = ShareUrlBuilder.builder.buildShareUrlParam(
            searchParam, isHotSearch, data.isFuzzy.orEmpty(),
            if (isFuzzySearch) AppPrefs.getLocalWhCode() else "", false, isFuzzySearch
        )
        when (val result = repository.getShortShareUrl(param)) {
            is ApiResult.Success -> {
                // The promo title and threshold from the last handled page come first, followed by
                // the short URL on a new line.
                errorEvent.value = String.format("%s\n%s", promoText, result.data)
            }
        }
    }

    /**
     * Keeps the previous rtnSearchData but empties its goods list. If no data was held,
     * rtnSearchData stays null.
     */
    fun resetSearchState() {
        searchState = FilterBarMarketingWrapper(
            GoodsListResult(),
            baseSearchParam,
            GoodsListSource.Null,
            SearchResult(
                rtnSearchData = searchState.searchResult.rtnSearchData?.copy(goodsInfoList = emptyList())
            )
        )
    }

    fun applyPageIndex(index: Int) {
        searchState.index = index
        // If listMutable has no value, an empty list is passed on, so displayList receives an
        // empty list.
        val data = (listMutable.value as List<LimitProvider>?)?.toMutableList() ?: ArrayList<LimitProvider>()
        displayList.value = applyPageToList(data, index)
    }

    fun filterBySearchType(searchType: String) {
        currentPage = 1
        searchParam = searchParam.copy(searchType = searchType)
        loadData(LoadState.Filter)
    }

    fun applySearchParam(param: BaseSearchParam?) {
        currentPage = 1
        // A null param, or one whose data is not a SearchDataParam, falls back to a default
        // SearchDataParam.
        searchParam = (param?.data as? SearchParam.SearchDataParam) ?: SearchParam.SearchDataParam()
        if (isHotSearch) {
            searchParam.brandCode = brandCodes
            searchParam.brandName = brandNames
        }
        searchParam.isHotKeywords = hasHotKeywords
        searchParam.hotKeywordsFilter = hotKeywordsFilter
        loadData(LoadState.Filter)
    }

    /**
     * Returns without touching the list or loadingEvent when either rtnSearchData or promoData is
     * missing.
     */
    private fun handleSearchResult(result: SearchResult) {
        val rtnSearchData = result.rtnSearchData ?: return
        val promoData = result.promoData ?: return
        val p = result.curPage ?: 0
        promoText = String.format("%s\n%s", promoData.title ?: "", promoData.threshold ?: "")

        totalPages = result.maxPage ?: 0
        currentPage = p + 1
        resultCount = result.totalCnt ?: 0

        val list = loadedItems

        // The old PageState marker is dropped first, so at most one marker sits at the end after
        // new items are added.
        if (list.lastOrNull() is PageState) {
            list.removeLast()
        }

        when (loadState) {
            LoadState.LoadMore -> {
                rtnSearchData.goodsInfoList?.forEach {
                    list.add(GoodsBannerItem(it))
                }
            }
            else -> {
                resetSignalMutable.value = rtnSearchData

                refreshFlagMutable.value = false
                if (loadState == LoadState.Filter) {
                    // Only Filter clears the list. First keeps any existing items and adds the new
                    // goods after them.
                    list.clear()
                }

                rtnSearchData.goodsInfoList?.forEach {
                    list.add(GoodsBannerItem(it))
                }

                // 行銷活動title
                list.add(0, SearchMarketingWrapper(promoData))
                // 行銷活動貨架static
                searchState = FilterBarMarketingWrapper(
                    GoodsListResult(),
                    baseSearchParam,
                    GoodsListSource.Null,
                    result
                )
                searchState.index = 0
                searchState.loading = true
                list.add(1, searchState)
            }
        }

        // With maxPage 3, curPage 1 or 2 adds PageState(1, 999) and curPage 3 adds PageState(0,
        // 999). A curPage above maxPage adds no marker.
        if (p < totalPages) {
            list.add(PageState(1, 999))
        } else if (p == totalPages) {
            list.add(PageState(0, 999))
        }

        loadingEvent.value = loadedItems
    }
}
