/*
 * Runs an address-scoped goods search on top of BaseSearchViewModel. It keeps the current
 * GalveRiaSearchDataParam and the selected brand codes and names, sends the param through
 * SearchRepository.searchAddress, and turns the reply into list rows and LiveData. applySearchType
 * and applyBaseParam rewrite the param and then call launchSearch. launchSearch shows placeholder
 * rows, stamps the page number, and on a "200" result hands off to handleSearchResult, which
 * appends to or rebuilds the loaded rows and adds a paging footer. The build methods and
 * applyCategoryFilter only hand a param to a callback, and brandSearch decides whether the stored
 * brand lists carry into later params.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.galveria

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import alarm.ApiResult
import app.listener.BaseSearchViewModel
import app.listener.BaseSearchViewModel.LoadState
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult
import com.dorviria.mobile.domain.data.model.search.BrandFlagshipResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.list.PageState
import app.search4.SearchRepository
import app.session.SessionManager
import app.search.share.SearchSortType
import app.sync.GoodsSaleCounts
import app.sync.GoodsTrackUpdater
import util.ViewUtils
import app.search2.DoubleDefaultItem
import app.search2.FlagshipListItem
import app.search2.GoodsBannerItem
import app.search2.GoodsListItem
import app.search2.KeywordItem

class GalveRiaSearchViewModel(
    getSaleCountUseCase: GoodsSaleCounts,
    trackUseCase: GoodsTrackUpdater,
    repo: SearchRepository
) : BaseSearchViewModel(getSaleCountUseCase, trackUseCase, repo) {

    /**
     * Constructor parameters that are not properties cannot be read inside methods, so
     * launchSearch reaches the repository through this field.
     */
    private val repo2 = repo

    /**
     * Every read of baseSearchParam wraps this object in a new GalveRiaSearchParam, so whatever is
     * assigned here is what the next request sends.
     */
    private var dataParam: GalveRiaSearchParam.GalveRiaSearchDataParam = GalveRiaSearchParam.GalveRiaSearchDataParam()

    /**
     * Set only in applyCategoryParam. When true, applyBaseParam reapplies the stored brands, and
     * isEmptyKeywordSearch does not treat a blank keyword as empty.
     */
    private var brandSearch = false

    val serviceCloseMessage: SingleLiveEvent<String> = SingleLiveEvent()

    private val categoryCrumbsLiveData: MutableLiveData<List<CategoryCrumbsResult>> =
        MutableLiveData()
    private val categoryListLiveData: MutableLiveData<List<CategoryCrumbsResult>> =
        MutableLiveData()

    val categoryCrumbs: LiveData<List<CategoryCrumbsResult>> get() = categoryCrumbsLiveData

    val categoryList: LiveData<List<CategoryCrumbsResult>> get() = categoryListLiveData

    /**
     * applyBaseParam and buildSearchParam pass these list objects by reference, so the param and
     * these fields can end up sharing the same lists.
     */
    private var selectedBrandCodes: MutableList<String> = mutableListOf()
    private var selectedBrandNames: MutableList<String> = mutableListOf()

    val resultItems get() = goodsList

    val addressSearchData: AddressSearchData get() = dataParam.addressSearchData

    override val baseSearchParam: GalveRiaSearchParam get() {
        return GalveRiaSearchParam(dataParam)
    }

    override val searchKeyword: String get() = dataParam.searchValue ?: ""

    fun buildSearchParam(
        categoryBrand: Boolean,
        searchType: String,
        categoryCode: String?,
        callback: (BaseSearchParam) -> Unit
    ) {
        val keyword = searchKeyword
        val custNo = SessionManager.getCustNo()
        val cateCode = categoryCode ?: ""
        // Brands are included only for category-brand searches. Fields not passed here, such as
        // curPage, take the param class's defaults rather than the current values.
        val brandCodes = if (categoryBrand) selectedBrandCodes else emptyList()
        val brandNames = if (categoryBrand) selectedBrandNames else emptyList()
        val param = GalveRiaSearchParam.GalveRiaSearchDataParam(
            custNo = custNo,
            searchValue = keyword,
            cateCode = cateCode,
            specialGoodsType = dataParam.specialGoodsType,
            searchType = searchType,
            brandName = brandNames,
            brandCode = brandCodes,
            addressSearchData = addressSearchData
        )
        // Runs no search itself; the caller decides what to do with the param.
        callback.invoke(GalveRiaSearchParam(param))
    }

    fun isEmptyKeywordSearch(): Boolean {
        val keyword = baseSearchParam.data.searchValue
        return keyword.isNullOrEmpty() && !brandSearch
    }

    fun handleSearchResult(result: GalveRiaSearchResult, filterChange: Boolean) {
        // A null rtnSearchData returns before the page counters, footer or list are touched.
        val dataList = result.rtnSearchData ?: return

        val curPage = result.curPage ?: 0
        totalPages = result.maxPage ?: 0
        // Stores the next page to request. For example, a reply with curPage 2 makes the following
        // request ask for page 3.
        currentPage = curPage + 1
        resultCount = result.totalCnt ?: 0
        val temp = loadedItems
        // Drops the old paging footer so that only one footer ends the list after new rows are
        // added.
        if (temp.lastOrNull() is PageState) temp.removeLast()

        when (loadState) {
            LoadState.LoadMore -> {
                // Paging appends every goods item as a banner row, with no EDM check and no
                // keyword or flagship header.
                dataList.goodsInfoList?.forEach { promoItem ->
                    temp.add(GoodsBannerItem(promoItem))
                }
            }
            else -> {
                resetSignalMutable.value = dataList
                refreshFlagMutable.value = false

                if (loadState == LoadState.Filter)
                    temp.clear()

                if (result.isServiceClose()) serviceCloseMessage.value = result.getServiceCloseMsg()

                // Crumbs are published only on the first load, and only when the list is
                // non-empty.
                if (loadState == LoadState.First && ViewUtils.hasItems(dataList.categoryCrumbs))
                    categoryCrumbsLiveData.value = dataList.categoryCrumbs ?: listOf()

                dataList.goodsInfoList?.forEach { item ->
                    if (item.isEDM == "1") temp.add(GoodsListItem(item))
                    else temp.add(GoodsBannerItem(item))
                }

                // The keyword row goes to index 0 first, and the flagship row (if any) is then
                // inserted before it. The flagship row ends up first and the keyword row second.
                if (dataList.isFuzzy == "1") temp.add(0, KeywordItem(searchKeyword))

                val flagship = dataList.flagship
                // No flagship row is added when the filter changed or specialGoodsType is "1".
                if (ViewUtils.isNotEmpty(flagship?.flagName) && !filterChange && baseSearchParam.data.specialGoodsType != "1")
                    temp.add(0, FlagshipListItem(listOf(flagship ?: BrandFlagshipResult())))
            }
        }
        when {
            // With curPage 3 of maxPage 5 the footer is PageState(1, 999). With 5 of 5 it is
            // PageState(0, 999). If curPage exceeds totalPages, no footer is added.
            curPage < totalPages -> temp.add(PageState(1, 999))
            curPage == totalPages -> temp.add(PageState(0, 999))
        }
        listMutable.value = loadedItems
    }

    fun applyCategoryParam(categoryCode: String, categoryBrand: Boolean, param: GalveRiaSearchParam?) {
        // Set before the null check, so even a null param changes brandSearch.
        this.brandSearch = categoryBrand
        val paramData = param?.data
        if (paramData != null) {
            if (this.brandSearch) {
                // toList copies the brand lists before the clear below. This matters when the
                // param's lists are these same objects (as after applyBaseParam), since clearing
                // first would otherwise empty the source.
                val codes = paramData.brandCode?.toList()
                val names = paramData.brandName?.toList()
                selectedBrandCodes.clear()
                selectedBrandNames.clear()
                codes?.let {
                    selectedBrandCodes.addAll(it)
                }
                names?.let {
                    selectedBrandNames.addAll(it)
                }
            }
            // An empty categoryCode keeps the param's own cateCode. The caller's param object is
            // modified in place.
            if (categoryCode.isNotEmpty())
                paramData.cateCode = categoryCode
            dataParam = paramData
        } else {
            // A null param resets every search field, but the stored brand selections are kept.
            dataParam = GalveRiaSearchParam.GalveRiaSearchDataParam()
        }
    }

    fun applySearchType(searchType: String, filterChange: Boolean) {
        currentPage = 1
        dataParam = dataParam.copy(searchType = searchType)
        launchSearch(LoadState.Filter, filterChange)
    }

    fun applyBaseParam(param: BaseSearchParam?, filterChange: Boolean) {
        currentPage = 1
        // A null param or one with a different data type falls back to a default param.
        dataParam = (param?.data as? GalveRiaSearchParam.GalveRiaSearchDataParam) ?: GalveRiaSearchParam.GalveRiaSearchDataParam()
        if (brandSearch) {
            // Assigns the stored lists themselves, not copies.
            dataParam.brandCode = selectedBrandCodes
            dataParam.brandName = selectedBrandNames
        }
        launchSearch(LoadState.Filter, filterChange)
    }

    fun launchSearch(from: LoadState, filterChange: Boolean): Job {
        return viewModelScope.launch {
            // Set when the coroutine starts, so handleSearchResult later reads the state for this
            // request.
            loadState = from
            if (loadState == LoadState.LoadMore) {
                if (hasMorePages) return@launch
            } else {
                loadingMutable.value = true
                // Six placeholder rows stand in for the list until the reply arrives.
                listMutable.value = List(6) { DoubleDefaultItem() }
            }

            // Sends the page that handleSearchResult last advanced currentPage to, or 1 after an
            // apply call reset it.
            dataParam = dataParam.copy(curPage = currentPage.toString())
            when (val result = repo2.searchAddress(baseSearchParam)) {
                is ApiResult.Success -> {
                    val data = result.data
                    if (data.resultCode == "200") {
                        val rtnData = data.rtnSearchData
                        // goodsList and categoryList are set before handleSearchResult builds the
                        // rows. Category entries keep only code and name, and are an empty list
                        // when missing.
                        goodsList = rtnData?.filterListV2 ?: emptyList()

                        categoryListLiveData.value = rtnData?.categoryList?.map {
                            CategoryCrumbsResult(
                                categoryCode = it.categoryCode,
                                categoryName = it.categoryName
                            )
                        } ?: emptyList()

                        handleSearchResult(data, filterChange)

                        // Looks up sale counts for this page's goods, with a missing goods code
                        // sent as "".
                        fetchSaleCounts(rtnData?.goodsInfoList?.map { it.goodsCode ?: "" } ?: emptyList())
                    } else if (currentPage == 1) {
                        updateLoadState()
                    }
                }

                is ApiResult.Failure, is ApiResult.Error -> updateLoadState()
            }
            // Every path through the request reaches this reset, but the early LoadMore return
            // above does not.
            loadingMutable.value = false
            goodsMutable.value = false
        }
    }

    /**
     * Builds a search param from the given action result and passes it to the callback.
     */
    fun buildParamFromAction(result: ActionResult?, callback: (params: BaseSearchParam) -> Unit) {
        val brand = result?.extraValue?.brandNo
        // Holds a single brand code only when brandNo is non-empty.
        val brandNoArray: List<String> = if (ViewUtils.isNotEmpty(brand)) listOf(brand ?: "") else listOf()
        val pData = addressSearchData
        // The brand name is the action's value, which is also the keyword. For example, brandNo
        // "B1" with value "Foo" gives brandCode ["B1"], brandName ["Foo"] and keyword "Foo".
        val brandArray = if (brandNoArray.isEmpty()) listOf() else listOf(result?.value ?: "")
        val authorNo = result?.extraValue?.authorNo ?: ""
        val keyword = result?.value ?: ""
        val type = result?.extraValue?.specialGoodsType
        // specialGoodsType "1" sorts by accuracy; any other value, null included, sorts by
        // popularity.
        val searchType = if (type == "1") SearchSortType.Accuracy.code else SearchSortType.Hot.code
        val param = GalveRiaSearchParam.GalveRiaSearchDataParam(
            searchValue = keyword,
            specialGoodsType = type ?: "",
            curPage = "1",
            searchType = searchType,
            brandName = brandArray,
            brandCode = brandNoArray,
            authorNo = authorNo,
            addressSearchData = pData
        )
        callback(GalveRiaSearchParam(param))
    }

    fun applyCategoryFilter(
        categoryCode: String,
        callback: (filteredParams: BaseSearchParam) -> Unit
    ) {
        // Copies the current param, so the other fields carry over while the page resets to 1 and
        // reduceKeyword is cleared. dataParam itself is not changed.
        val param = dataParam.copy(
            cateCode = categoryCode,
            curPage = "1",
            reduceKeyword = ""
        )
        callback.invoke(GalveRiaSearchParam(param))
    }
}
