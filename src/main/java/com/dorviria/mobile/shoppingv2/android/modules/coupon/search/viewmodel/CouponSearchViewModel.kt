/*
 * Runs a coupon-scoped goods search and publishes the result list for the screen. loadSearch sends
 * the request for the current page, and on a "200" result handleSearchResult edits the shared
 * loadedItems list and emits it through resultListLiveData. First and Filter loads put the
 * selected coupon and a SearchGoodsItem header at the top, followed by goods and a PageState
 * footer, while LoadMore appends goods. searchState holds that header, which updatePage and
 * refreshCurrentItem reuse to republish the list. searchByType and applyBaseParam reset to page 1
 * before running a Filter load.
 */
package com.dorviria.mobile.shoppingv2.android.modules.coupon.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alarm.db.BuyAlarmDao
import app.home.model.GoodsListSearchState
import app.listener.BaseSearchViewModel.LoadState
import app.listener.SearchViewModel2
import app.list.LimitProvider
import app.list.PageState
import app.search.share.SearchSortType
import app.search2.GoodsBannerItem as HotSaleItem
import search.SearchCouponWrapper
import search.SearchGoodsItem
import alarm.ApiResult
import api.service.SearchAndAdApi
import app.search4.SearchRepository
import app.sync.GoodsSaleCounts
import app.sync.GoodsTrackUpdater
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult
import com.dorviria.mobile.domain.data.model.goods.GoodsListResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.domain.data.model.search.normal.SearchResult
import goods2.GoodsListSource
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class CouponSearchViewModel(getSaleCountUseCase:GoodsSaleCounts, trackUseCase:GoodsTrackUpdater, searchRepo:SearchRepository, private val moecApiService:SearchAndAdApi, private val userDao:BuyAlarmDao) :
    SearchViewModel2(getSaleCountUseCase,trackUseCase,searchRepo){


    /**
     * Read through searchState, so it reflects whichever header the last non-load-more result or
     * resetSearchState installed.
     */
    val currentItem : GoodsListSearchState?
        get() = searchState.goodsState

    private val _resultListLiveData = SingleLiveEvent<List<LimitProvider>>()
    val resultListLiveData : LiveData<List<LimitProvider>>
        get() = _resultListLiveData
    /**
     * updatePage fills this with a copy of listMutable whose header items carry the new position.
     */
    val filteredListLiveData = SingleLiveEvent<List<LimitProvider>>()



    /**
     * An empty placeholder until the first successful result replaces it.
     */
    private var searchState : SearchGoodsItem = SearchGoodsItem(GoodsListResult(),
        SearchParam(), GoodsListSource.Null, SearchResult()
        )

    private val _loadingLiveData = MutableLiveData<Boolean>()
    // The base's loadingLiveData is the busy indicator; this one is true when the search failed.
    val loadFailedLiveData : LiveData<Boolean>
        get() = _loadingLiveData

    fun hasMore(): Boolean = searchState.endReached

    /**
     * 處理搜尋結果
     * */
    private fun handleSearchResult(result: SearchResult){
        // A result without rtnSearchData leaves the list and page counters untouched.
        val searchData = result.rtnSearchData ?: return

        val curPage = result.curPage ?: 0
        val totalCount = result.maxPage ?: 0
        totalPages = totalCount
        // Set one past the server's page so the next loadSearch requests the following page; for
        // example, curPage 2 gives currentPage 3.
        currentPage = curPage+1
        resultCount = result.totalCnt ?: 0

        val existList = loadedItems
        //移除最後一筆 PageState
        if (existList.lastOrNull() is PageState) {
            existList.removeAt(existList.lastIndex)
        }

        if (loadState == LoadState.LoadMore) {
           //載入更多 Goods
            existList.addAll(searchData.goodsInfoList?.map {
                HotSaleItem(
                    it
                )
            } ?: emptyList())

        } else {


            //重置搜尋結果
            resetSignalMutable.value = searchData
            _loadingLiveData.value = false
            //清除現有的結果載入
            if (loadState == LoadState.Filter) {
                existList.clear()
            }

            //電子券
            selectedCoupon?.let {// 插入電子券至清單第一格
                existList.add(0, SearchCouponWrapper(it))
            }


            //第二筆加入 SearchItem
            searchState = SearchGoodsItem(GoodsListResult(), baseSearchParam, GoodsListSource.Null, result)
                .apply { position = 0
                    loadFlag = true
                }

            //添加項目
            existList.add(1, searchState)

            //載入更多 Goods
            existList.addAll(searchData.goodsInfoList?.map {
                HotSaleItem(
                    it
                )
            } ?: emptyList())


        }

        //添加最後一筆 PageState
        if(curPage < totalPages) {
            existList.add(PageState(1))
        }else if (curPage == totalPages) {
            existList.add(PageState(0))
        }

        //更新列表
        _resultListLiveData.value = loadedItems

    }

    fun resetSearchState(){
        // Keeps the last result's data but empties its goods list, so the header keeps filter data
        // without stale goods.
        val searchResult = searchState.searchResult.rtnSearchData?.copy(goodsInfoList = emptyList())
        searchState = SearchGoodsItem(GoodsListResult(),baseSearchParam, GoodsListSource.Null, SearchResult(rtnSearchData = searchResult))
    }

    /**
     * 電子券
     * */

    var selectedCoupon : MyCouponListResult.Coupon? = null
        set(value) {
            // Setting or clearing the coupon changes couponCode and blanks cp; this takes effect
            // on the next loadSearch.
            searchParam.couponCode = value?.couponNo
            searchParam.cp = ""
            field = value
        }



    /**
     *載入電子券相關資料
     * */
    fun loadSearch(from:LoadState) = viewModelScope.launch {
        // Stored first because handleSearchResult reads loadState to choose between appending and
        // rebuilding.
        loadState = from

        when (loadState) {
            LoadState.LoadMore -> {
                if(hasMorePages) return@launch
            }
            LoadState.Filter -> {
                // Cleared at the end of this coroutine unless a LoadMore returned early.
                loadingMutable.value = true
             }
            LoadState.First -> {
                if (searchParam.searchType.isNullOrEmpty()) searchParam.searchType =
                    SearchSortType.Hot.code
            }
            else -> {}
        }

        searchParam.custNo = userDao.getUser()?.userCustNo ?: ""

        // currentPage is sent as a string in a new copy of the params.
        searchParam = searchParam.copy(curPage = currentPage.toString())


        when (val response = moecApiService.getCouponSearchResultV3(baseSearchParam)) {
            is ApiResult.Success -> {
                val searchData = response.data
                // Non-"200" codes signal failure only on page 1; on later pages the list stays
                // unchanged.
                if (searchData.resultCode == "200") {

                    //存入條件
                    goodsList = searchData.rtnSearchData?.filterListV2 ?: emptyList()

                    //處理結果
                    handleSearchResult(searchData)

                    //同步數量
                    val codes = searchData.rtnSearchData?.goodsInfoList?.map {
                        // Missing goods codes become empty strings, keeping the list the same
                        // length as goodsInfoList.
                        it.goodsCode ?: ""
                    } ?: emptyList()
                    fetchSaleCounts(codes)

                } else {
                    if (currentPage == 1) {
                        resetSignalMutable.value = null
                        _loadingLiveData.value = true
                    }
                }
            }
            else -> {
                // Any non-success ApiResult marks the load as failed, whatever the page.
                _loadingLiveData.value = true
            }
        }

        //重置搜尋
        goodsMutable.value = false

        loadingMutable.value = false

    }




    /**
     * 排序類型儲存
     * */
    fun searchByType(searchType:String) {
        // Back to page 1 so that the Filter load clears the old list in handleSearchResult.
        currentPage = 1
        searchParam = searchParam.copy(searchType = searchType)
        loadSearch(LoadState.Filter)
    }
    /**
     * 套用搜尋條件
     * */
    fun  applyBaseParam(param:BaseSearchParam?) {
        currentPage = 1
        // A null param, or one whose data is not a SearchDataParam, falls back to default params.
        searchParam = param?.data as? SearchParam.SearchDataParam ?: SearchParam.SearchDataParam()
        // The new param object replaces the old one, so hot-search brand and keyword filters are
        // copied onto it again.
        if(isHotSearch) {
            searchParam.brandCode = brandCodes
            searchParam.brandName = brandNames
        }
        searchParam.isHotKeywords = hasHotKeywords
        searchParam.hotKeywordsFilter = hotKeywordsFilter
        loadSearch(LoadState.Filter)
    }

    fun updatePage( i: Int) {
        //更新Page
        searchState.position = i

        // Reads listMutable rather than loadedItems; a null value produces an empty list.
        filteredListLiveData.value = rebuildItems(listMutable.value?.toMutableList() ?: mutableListOf(), i)

    }

    fun rebuildItems(curList :MutableList<LimitProvider> ,i: Int): MutableList<LimitProvider> {
        val newList = mutableListOf<LimitProvider>()

        curList.forEach {
           if(it is SearchGoodsItem) {
               // Each SearchGoodsItem is replaced by a fresh item built from searchState, not from
               // the item being replaced; other items pass through as they are.
               val newItem = SearchGoodsItem(
                   searchState.goodsList,
                   searchState.searchParam,
                   searchState.goodsListType,
                   searchState.searchResult
               ).apply {
                   position = i
                   loadFlag = true
               }

               // 加入新的 SearchGoodsItem
               newList.add(newItem)
           }else {
               newList.add(it)
           }
        }

        //更新
        return newList
    }

    /**
     * 更新當前 Page 的項目
     * */
    fun refreshCurrentItem() {
        val curList = loadedItems.toMutableList()


        // 512: 搜尋結果項目的類型
        val itemIndex = curList.indexOfFirst {it.viewType == 512}
        // Both -1 and 0 are skipped, so the header is refreshed only when it sits after another
        // item, such as a coupon in the first slot.
        if(itemIndex > 0){
            searchState.loadFlag = true
            curList[itemIndex] = searchState
        }

        // The swap is made on a copy, so loadedItems keeps its own entry.
        _resultListLiveData.value = curList
    }

}
