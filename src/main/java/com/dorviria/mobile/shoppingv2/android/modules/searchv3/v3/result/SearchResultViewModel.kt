/*
 * Drives a search results screen: it loads pages of goods through the repository, turns each
 * response into list items and LiveData signals, and reports ad clicks, ad exposures, brand
 * tracking and share links. setSearchParam and setSearchType reset the page to 1 and call
 * loadSearchResults with Filter. loadSearchResults finishes building searchParam, calls the
 * repository, then hands a 200 response to handleSearchResult. handleSearchResult updates paging
 * state, rebuilds or extends loadedItems, and publishes the list through listMutable. It also
 * fills sortingIds and adDataMap, which trackAdClick and trackAdExposure read later, so ad reports
 * only work for goods from the results loaded so far.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.listener.BaseSearchViewModel.LoadState
import app.listener.SearchViewModel2
import app.list.PageState
import app.search.share.ShareUrlBuilder
import app.search2.BrandTrackItem
import app.search2.FlagshipListItem
import app.search2.GoodsBannerItem
import app.search2.GoodsListItem
import app.search2.SectionTitleItem
import app.search4.SearchRepository
import app.session.SessionManager
import app.sync.GoodsSaleCounts
import app.sync.GoodsTrackUpdater
import app.text.bindJob as bindLoading
import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.ad.ServiceCode
import com.dorviria.mobile.domain.data.model.search.adplatform.AdDataParam
import com.dorviria.mobile.domain.data.model.search.adplatform.ClickAdGoodsParams
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult
import com.dorviria.mobile.domain.data.model.search.normal.SearchResultType
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType
import logging.Logger
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import tracking.PageTypeTracker
import search.result.ui.LimitSearchResult

/**
 * Holds the search state between calls: the current page, the merged list of items and the ad
 * parameters per sorting id all persist here between loads, so every request builds on the
 * previous one.
 */
class SearchResultViewModel(
    getSaleCountUseCase: GoodsSaleCounts,
    trackUseCase: GoodsTrackUpdater,
    repo: SearchRepository,
) : SearchViewModel2(getSaleCountUseCase, trackUseCase, repo) {
    val goodsLoadedLiveData: LiveData<Boolean> get() = goodsLoaded
    val shareResultLiveData: LiveData<Triple<Int, Any, Any>> get() = shareResult
    val fullSiteEventLiveData: LiveData<Unit> get() = fullSiteEvent
    val fullSiteFlagLiveData: LiveData<Unit> get() = fullSiteFlag
    val noCategoryLiveData: LiveData<Unit> get() = noCategoryEvent
    val originalCategoryNameLiveData: LiveData<String?> get() = originalCategoryName
    val paginationLiveData: LiveData<Pair<Int, Int>> get() = pagination
    val searchPageParamsLiveData: LiveData<SearchPageParameters> get() = searchPageParams

    val fuzzyEventLiveData: LiveData<Unit> get() = fuzzyEventData

    val fuzzyInfoLiveData: LiveData<LimitSearchResult> get() = fuzzyInfoData
    val brandTrackCountLiveData: LiveData<Int?> get() = brandTrackCount
    val brandTrackStateLiveData: LiveData<Boolean?> get() = brandTrackState
    /**
     * Kept as a private reference so the coroutine methods below can call search, ad, share and
     * brand endpoints directly.
     */
    private val repository = repo
    private val shareResult = SingleLiveEvent<Triple<Int, Any, Any>>()
    private val pagination = SingleLiveEvent<Pair<Int, Int>>()
    private val goodsLoaded = SingleLiveEvent<Boolean>()
    private val fuzzyInfo = MutableLiveData<LimitSearchResult>()
    private val fuzzyInfoData: LiveData<LimitSearchResult> = fuzzyInfo

    private val fullSiteFlag = MutableLiveData<Unit>()
    private val fullSiteEvent = MutableLiveData<Unit>()
    private val originalCategoryName = MutableLiveData<String?>()
    private val fuzzyEvent = MutableLiveData<Unit>()
    private val fuzzyEventData: LiveData<Unit> = fuzzyEvent

    private val searchPageParams = MutableLiveData<SearchPageParameters>()
    private val noCategoryEvent = MutableLiveData<Unit>()

    /**
     * Maps each non-EDM goods' sorting id to a flag that starts as false. A refresh replaces the
     * whole map, while LoadMore only adds ids not yet present.
     */
    var sortingIds: MutableMap<Long, Boolean?> = mutableMapOf()
        private set
    /**
     * Holds ad parameters only for goods flagged isAdGoods. It is keyed like sortingIds, so the ad
     * reports can find a product from its sorting id alone.
     */
    private var adDataMap: MutableMap<Long, AdDataParam> = mutableMapOf()

    /**
     * Stays empty until setServiceCode is called; getServiceCode then falls back to Undefined.
     */
    private val serviceCode = MutableLiveData<ServiceCode>()

    private val brandTrackState = SingleLiveEvent<Boolean?>()
    private val brandTrackCount = SingleLiveEvent<Int?>()

    /**
     * Reports an ad click for one product. The outcome is only logged and never reaches the UI.
     */
    fun trackAdClick(
        sortingId: Long,
        clickType: ClickAdGoodsParams.ClickType,
    ) = viewModelScope.launch {
        // Goods that are not ads have no entry, so no request is sent for them.
        val param = adDataMap[sortingId] ?: return@launch
        val result =
            repository.reportAdClick(param, getPageTypeCode(PageTypeTracker.getPageType()), clickType.value)

        if (result is ApiResult.Success) {
            val data = result.data
            // A successful HTTP call can still carry a non-200 business code, so that case is
            // logged separately from a transport failure.
            if (data.resultCode != "200") {
                Logger.log("[廣告平台] 廣告點擊失敗: $data")
            }
        } else {
            Logger.log("[廣告平台] 廣告點擊失敗")
        }
    }

    // Page type 1 maps to code "2", any other page type to "1".
    private fun getPageTypeCode(pageType: Int): String {
        val code = if (pageType == 1) "2" else "1"
        return code
    }

    /**
     * Reports an ad impression in the same way trackAdClick reports a click, reusing the stored
     * parameters for that sorting id.
     */
    fun trackAdExposure(sortingId: Long) = viewModelScope.launch {
        val param = adDataMap[sortingId] ?: return@launch
        val result =
            repository.reportAdExposure(param, getPageTypeCode(PageTypeTracker.getPageType()))

        if (result is ApiResult.Success) {
            val data = result.data
            if (data.resultCode != "200") {
                Logger.log("[廣告平台] 廣告曝光失敗: $data")
            }
        } else {
            Logger.log("[廣告平台] 廣告曝光失敗")
        }
    }

    /**
     * Loads one page for the current searchParam and records loadState, which handleSearchResult
     * later reads to choose between appending and rebuilding the list.
     */
    fun loadSearchResults(loadState: LoadState) = viewModelScope.launch {
        this@SearchResultViewModel.loadState = loadState

        if (loadState == LoadState.LoadMore) {
            if (hasMorePages) {
                return@launch
            }
        } else {
            // Only non-LoadMore requests turn on the full loading indicator.
            loadingMutable.value = true
        }

        // currentPage was set to the next page by the previous handleSearchResult, or to 1 by the
        // setters. For example, after page 2 arrives, this request asks for "3".
        searchParam = searchParam.copy(curPage = currentPage.toString())

        val hotKeywords = searchParam.hotKeywordsFilter ?: emptyList()
        if (searchParam.isHotKeywords == true && hotKeywords.isNotEmpty()) {
            val currentKeywords = searchParam.indexInfoList ?: emptyList()
            // Narrows the index filter to keywords that also appear in the hot list. For example,
            // [a,b,c] against hot [b,c,d] gives [b,c]. If nothing overlaps, the result is an empty
            // list.
            val intersect = currentKeywords.intersect(hotKeywords).toList()
            searchParam = searchParam.copy(indexInfoList = intersect)
        }

        searchParam = searchParam.copy(serviceCode = getServiceCode().code)

        val result = repository.searchProducts(baseSearchParam)

        if (result is ApiResult.Success) {
            val response = result.data
            if (response.resultCode == "200") {
                // The filter list is taken before handleSearchResult runs, so it is set even when
                // the result type is NoResult.
                goodsList = response.rtnSearchData?.filterListV2 ?: emptyList()
                handleSearchResult(response, SessionManager.getCustNo())
                fetchSaleCounts(response.rtnSearchData?.goodsInfoList?.map { it.goodsCode ?: "" } ?: emptyList())
                // Written after handleSearchResult, so buildSearchCode uses the fuzzy flag of the
                // latest response.
                this@SearchResultViewModel.searchParam.isFuzzy = response.rtnSearchData?.isFuzzy
            } else {
                // On a non-200 code, only a first-page request updates the load state; a failed
                // LoadMore leaves it alone.
                if (currentPage == 1) {
                    updateLoadState()
                }

                val originalCateName = response.rtnSearchData?.originalCateName ?: ""

                if (response.rtnSearchData?.resultFuzzy == SearchResultType.NoResult) {
                    setOriginalCategoryName(originalCateName)
                }
            }

            // Set for any Success, whatever the result code: true only when the response has at
            // least one product.
            goodsLoaded.value = !response.rtnSearchData?.goodsInfoList.isNullOrEmpty()

        } else if (result is ApiResult.Failure || result is ApiResult.Error) {
            updateLoadState()
            goodsLoaded.value = false
        }

        // Both flags are cleared on every path, including a LoadMore that returned early above.
        loadingMutable.value = false
        goodsMutable.value = false
    }

    /**
     * Builds share parameters from the current search, shortens them into a URL, and emits a
     * triple of string resource, format arguments and short URL. If shortening fails, nothing is
     * emitted.
     */
    fun shareSearchResult(
        searchResult: BaseSearchDataResult,
        isBrandLimit: Boolean,
    ) {
        viewModelScope.launch {
            val urlParam = ShareUrlBuilder.builder.buildShareUrlParam(
                searchParam,
                isHotSearch,
                searchResult.isFuzzy ?: "",
                "", isBrandLimit, false
            )

            val result = repository.getShortShareUrl(urlParam)

            if (result is ApiResult.Success) {
                // A hot-keyword search uses its title. Without an original category, the share
                // text uses the keyword alone. Otherwise it uses the category and the keyword,
                // with separate wording for brand-limited searches.
                shareResult.value = if (searchParam.isHotKeywords == true) {
                    Triple(
                        R.string.search_share_title_hot_keyword,
                        listOf(searchParam.hotKeywordsTitle ?: ""),
                        result.data
                    )
                } else {
                    if (searchParam.originalCateCode.isNullOrEmpty()) {
                        Triple(
                            R.string.search_share_title,
                            listOf(searchKeyword),
                            result.data
                        )
                    } else {
                        // The name comes from originalCategoryName, which only ever stores
                        // non-empty names. It can therefore still hold a name from an earlier
                        // search, and it is empty only if no name was ever set.
                        val category = originalCategoryName.value ?: ""
                        val keyword = searchKeyword
                        val params = listOf(category, keyword)

                        if (isBrandLimit) {
                            Triple(R.string.search_share_description_in_brand_limit, params, result.data)
                        } else {
                            Triple(R.string.search_share_description_in_normal_limit, params, result.data)
                        }
                    }
                }
            }
        }.bindLoading(loadingMutable)
    }

    /**
     * Emits parameters for a full-site text search with the same settings, but with the category
     * and original category cleared and the service code forced to TextSearch.
     */
    fun emitSearchPageParams() {
        val onboardingType = SearchOnboardingType.Result.INSTANCE
        val mode = SearchMode.FullSite.INSTANCE
        val searchParam = SearchParam(
            searchParam.copy(
                cateCode = "",
                serviceCode = ServiceCode.TextSearch.INSTANCE.code,
                originalCateCode = "",
            )
        )
        val searchPageParams = SearchPageParameters(onboardingType, mode, searchParam, null, null, false, null, null, false, null, 0x3f8, null)

        this.searchPageParams.value = searchPageParams
    }

    /**
     * Applies a successful response to the shared state. If rtnSearchData is missing, it returns
     * before any LiveData changes.
     */
    fun handleSearchResult(
        response: SearchResult,
        custNo: String,
    ) {
        val rtnSearchData = response.rtnSearchData ?: return
        // curPage is the page just served. It is kept local so the pagination event and the footer
        // can use it after the field moves on.
        val currentPage = response.curPage ?: 0
        val currentPageGoodsCount = response.curPageGoodsCnt ?: 0

        if (rtnSearchData.isFuzzy == "1") fuzzyEvent.value = Unit

        val cateName = rtnSearchData.originalCateName ?: ""
        fuzzyInfo.value = LimitSearchResult(cateName, rtnSearchData.resultFuzzy)

        // A result with full-site matches fires both full-site signals. Any other type records the
        // original category name when it is non-empty.
        when (rtnSearchData.resultFuzzy) {
            SearchResultType.HasFullSiteResult -> {
                fullSiteEvent.value = Unit
                fullSiteFlag.value = Unit
            }
            else -> setOriginalCategoryName(cateName)
        }

        // NoResult stops here, before paging and list updates, so the list shown before keeps its
        // items.
        if (rtnSearchData.resultFuzzy == SearchResultType.NoResult) {
            refreshFlagMutable.value = true
            return
        }

        // A null category list does not fire this event; only an empty one does.
        if (rtnSearchData.categoryList?.isEmpty() == true) {
            noCategoryEvent.value = Unit
        }

        totalPages = response.maxPage ?: 0
        // The field points to the next page to request. For example, when curPage is 2 it becomes
        // 3, while the pagination event still reports 2.
        this.currentPage = currentPage + 1
        resultCount = response.totalCnt ?: 0

        pagination.value = Pair(resultCount, currentPage)

        val mutableLoadedItems = loadedItems

        // The old footer is removed first, so appended goods follow the previous goods and a fresh
        // footer can be added at the end.
        if (mutableLoadedItems.lastOrNull() is PageState) {
            mutableLoadedItems.removeLast()
        }

        when (loadState) {
            LoadState.LoadMore -> {
                rtnSearchData.goodsInfoList?.forEach {
                    mutableLoadedItems.add(GoodsBannerItem(it))

                    // putIfAbsent keeps the first entry when a product returns on a later page, so
                    // its flag and ad parameters are not overwritten.
                    sortingIds.putIfAbsent(it.getSortingId, false)

                    val param = it.getAdDataParam(
                        response.searchKeyWord ?: "",
                        currentPage.toString(),
                        SessionManager.getCustNo(),
                        it.getSortingId
                    )

                    if (it.isAdGoods == true) {
                        adDataMap.putIfAbsent(it.getSortingId, param)
                    }
                }
            }
            else -> {
                // Any load other than LoadMore sends the raw data as a reset signal. Only Filter
                // clears the existing items; other states keep them and add the new goods after
                // them.
                resetSignalMutable.value = rtnSearchData
                refreshFlagMutable.value = false

                if (loadState == LoadState.Filter) {
                    mutableLoadedItems.clear()
                }

                if (specialGoodsType == SpecialGoodsType.BARCODE) {
                    mutableLoadedItems.add(
                        SectionTitleItem(
                            rtnSearchData.goodsInfoList?.size.toString()
                        )
                    )
                }

                // New maps replace the old ones instead of clearing them, so any reference to the
                // old sortingIds stops receiving updates.
                sortingIds = mutableMapOf()
                adDataMap = mutableMapOf()

                rtnSearchData.goodsInfoList?.forEach { goods ->
                    if (goods.isEDM == "1") {
                        mutableLoadedItems.add(GoodsListItem(goods))
                    } else {
                        sortingIds.putIfAbsent(goods.getSortingId, false)

                        mutableLoadedItems.add(
                            GoodsBannerItem(goods)
                        )

                        val param = goods.getAdDataParam(
                            response.searchKeyWord ?: "",
                            currentPage.toString(),
                            custNo,
                            goods.getSortingId
                        )

                        if (goods.isAdGoods == true) {
                            adDataMap.putIfAbsent(goods.getSortingId, param)
                        }
                    }
                }

                val brandTrack = rtnSearchData.brandTrackFlagships
                val flagship = rtnSearchData.flagships

                // A brand-track header wins over the flagship list, and only one of them is put at
                // index 0. addBrandTrack relies on that position.
                when {
                    brandTrack != null -> {
                        mutableLoadedItems.add(0, BrandTrackItem(brandTrack))
                    }
                    !flagship.isNullOrEmpty() -> {
                        mutableLoadedItems.add(0, FlagshipListItem(flagship))
                    }
                }
            }
        }

        // Footer state: 1 while more pages remain, 0 on the last page.
        when {
            (currentPage < totalPages) -> {
                mutableLoadedItems.add(PageState(1))
            }
            (currentPage == totalPages) -> {
                // When currentPage is greater than totalPages, neither branch matches and no
                // footer is added.
                mutableLoadedItems.add(PageState(0))
            }
        }

        listMutable.value = loadedItems
    }

    fun buildBrandNameKey(): String {
        val brandNames = searchParam.brandName ?: emptyList<String>()
        val brandKey = StringBuilder()

        val separator = "#"

        brandNames.joinToString(separator) {
            brandKey.append(it)

            brandKey
        }

        return brandKey.toString()
    }

    /**
     * Builds a positional flag string: two fixed zeros, superstore, searchType, fuzzy, cp, a fixed
     * zero, then first. For example, superstore "Y", no searchType, fuzzy "1", cp "N" and first
     * "Y" give "00101001". A searchType longer than one character makes the string longer.
     */
    fun buildSearchCode(): String {
        val param = searchParam
        val searchCode = StringBuilder()

        searchCode.append("0")
        searchCode.append("0")

        if (param.superstore == "Y") {
            searchCode.append("1")
        } else {
            searchCode.append("0")
        }

        if (param.searchType != null) {
            searchCode.append(param.searchType)
        } else {
            searchCode.append("0")
        }

        if (param.isFuzzy == "1") {
            searchCode.append(param.isFuzzy)
        } else {
            searchCode.append("0")
        }

        if (param.cp == "Y") {
            searchCode.append("1")
        } else {
            searchCode.append("0")
        }

        searchCode.append("0")

        if (param.first == "Y") {
            searchCode.append("1")
        } else {
            searchCode.append("0")
        }

        return searchCode.toString()
    }

    /**
     * Formats the price filter as start-end and uses defaults for a missing bound. For example,
     * priceS "100" with no priceE gives "100-9999999". It returns an empty string when both bounds
     * are missing.
     */
    fun buildPriceRange(): String {
        val priceRange = StringBuilder()

        return try {
            val priceEnd = searchParam.priceE
            val priceStart = searchParam.priceS

            if (priceEnd.isNullOrEmpty() && priceStart.isNullOrEmpty()) {
                return ""
            }

            if (!priceStart.isNullOrEmpty()) {
                priceRange.append(priceStart)
            } else {
                priceRange.append("0")
            }

            priceRange.append("-")

            if (!priceEnd.isNullOrEmpty()) {
                priceRange.append(priceEnd)
            } else {
                priceRange.append("9999999")
            }

            priceRange.toString()
        } catch (e: Exception) {
            return ""
        }
    }

    private fun getServiceCode() = serviceCode.value ?: ServiceCode.Undefined.INSTANCE

    /**
     * Must be called before loading, or requests carry ServiceCode.Undefined.
     */
    fun setServiceCode(code: ServiceCode) {
        serviceCode.value = code
    }

    /**
     * Toggles tracking for the brand in the header row. It sends UnTrack when the brand is tracked
     * and Track when it is not, and does nothing unless item 0 is a BrandTrackItem.
     */
    fun addBrandTrack(brandCode: String) = viewModelScope.launch {
        val item = listMutable.value?.getOrNull(0) as? BrandTrackItem ?: return@launch
        val param = AddTrackBrandParam(
            SessionManager.getCustNo(),
            "mobile",
            listOf(brandCode),
            if (item.isTracked) {
                AddTrackBrandParam.PostStatus.UnTrack.value
            } else {
                AddTrackBrandParam.PostStatus.Track.value
            },
        )
        val brandTrack = repository.trackBrand(param)

        if (brandTrack is ApiResult.Success) {
            val response = brandTrack.data
            val codeOk = response.isApiSuccessWithCode200

            response.totalTrackCount?.let {
                brandTrackCount.value = it.toInt()
            }

            // The toggled state is emitted for any Success response. The header item is rebuilt
            // only when the response code is also 200, and only if it has flagship data.
            brandTrackState.value = !item.isTracked

            if (codeOk) {
                val flagship = item.brandTrackFlagships ?: return@launch
                // The copy replaces item 0 in place, and the list is republished so observers see
                // the new tracking state.
                loadedItems[0] = item.copyWith(flagship.copy(isTracking = !item.isTracked))
                listMutable.value = loadedItems
            }
        } else {
            brandTrackState.value = !item.isTracked
        }
    }

    private fun setOriginalCategoryName(name: String) {
        if (name.isNotEmpty()) {
            originalCategoryName.value = name
        }
    }

    /**
     * Changing the search type starts again from page 1 with a Filter load, so the list is cleared
     * before the new results arrive.
     */
    fun setSearchType(searchType: String) {
        currentPage = 1

        val updatedSearchParam = searchParam.copy(searchType = searchType)
        searchParam = updatedSearchParam

        loadSearchResults(LoadState.Filter)
    }

    fun setSearchParam(
        baseSearchParam: BaseSearchParam?,
    ) {
        currentPage = 1
        // A null argument, or data of another type, falls back to an empty SearchDataParam instead
        // of failing.
        searchParam =
            baseSearchParam?.data as? SearchParam.SearchDataParam ?: SearchParam.SearchDataParam()

        // Hot-search brand selections and the hot-keyword settings are copied in before the load.
        // loadSearchResults reads the hot-keyword filter when it narrows indexInfoList.
        if (isHotSearch) {
            searchParam.brandCode = brandCodes
            searchParam.brandName = brandNames
        }

        searchParam.isHotKeywords = hasHotKeywords
        searchParam.hotKeywordsFilter = hotKeywordsFilter

        loadSearchResults(LoadState.Filter)
    }

}
