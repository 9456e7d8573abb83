/*
 * Holds the shared state of a paged goods search screen and pushes changes to the UI through
 * LiveData. The paging fields (currentPage, totalPages, loadState) decide whether updateLoadState
 * appends a page-state footer to loadedItems or signals a reset and refresh. fetchSaleCounts
 * rewrites loadedItems in place with fresh sales info, and talleZo changes one item's tracked
 * flag. Both run in viewModelScope and publish by setting a SingleLiveEvent value, while
 * subclasses supply baseSearchParam and searchKeyword.
 */
package app.listener

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.list.LimitProvider
import app.list.PageState
import app.search2.GoodsBannerItem
import app.search4.SearchRepository
import app.sync.GoodsSaleCounts
import app.sync.GoodsTrackUpdater
import app.sync.TrackResult
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import kotlinx.coroutines.launch

abstract class BaseSearchViewModel(
    private val saleCountUseCase: GoodsSaleCounts,
    private val trackUseCase: GoodsTrackUpdater,
    private val repo: SearchRepository,
) : ViewModel() {

    enum class LoadState { First, LoadMore, Filter }

    var resultCount : Int = 0
    var loadState: LoadState = LoadState.First
    var currentPage = 1
    /**
     * -1 means the total page count is not known yet, which hasMorePages checks for.
     */
    var totalPages: Int = -1
    var goodsList: List<Any?> = mutableListOf()
    val goodsMutable = SingleLiveEvent<Boolean>()
    val loadingMutable = MutableLiveData(false)
    val resetSignalMutable = SingleLiveEvent<BaseSearchDataResult?>()
    val refreshFlagMutable = SingleLiveEvent<Boolean>()
    /**
     * Single backing list for the screen; listMutable is set to this same instance, so observers
     * receive the mutated list itself rather than a snapshot.
     */
    val loadedItems = mutableListOf<LimitProvider>()
    val listMutable = SingleLiveEvent<List<LimitProvider>>()
    private val _salesCountData = SingleLiveEvent<Pair<Int, Boolean>?>()
    private var _errorMessage = SingleLiveEvent<String?>()

    // MarketingSearchViewModel has its own getLoadingLiveData() (the shown list), so this getter takes another JVM name.
    @get:JvmName("getLoadingStateLiveData")
    val loadingLiveData: LiveData<Boolean> get() = loadingMutable
    val resetSignalLiveData: LiveData<BaseSearchDataResult?> get() = resetSignalMutable
    val refreshFlagLiveData: LiveData<Boolean> get() = refreshFlagMutable
    val goodsLiveData: LiveData<Boolean> get() = goodsMutable
    val listLiveData: LiveData<List<LimitProvider>> get() = listMutable
    val salesCountLiveData: LiveData<Pair<Int, Boolean>?> get() = _salesCountData
    val errorMessageLiveData: LiveData<String?> get() = _errorMessage

    fun fetchSaleCounts(goodsCodeList: List<String>) = viewModelScope.launch {
        val param = saleCountUseCase.fetchSaleCount(goodsCodeList)
        // replaceAll keeps every position. Only a GoodsBannerItem whose goodsCode is a key in the
        // returned map is swapped for a copy carrying that totalSalesInfo. For example, a map
        // holding only "A1" replaces just the banner with code "A1", and all other items stay as
        // they are.
        loadedItems.replaceAll { item ->
            when (item) {
                is GoodsBannerItem -> {
                    val code = item.rawData.goodsCode.orEmpty()
                    param[code]?.let { GoodsBannerItem(item.rawData.copy(totalSalesInfo = it)) } ?: item
                }
                else -> item
            }
        }
        listMutable.value = loadedItems
    }

    fun talleZo(position: Int, data: GoodsInfoListResult, isTracked: Boolean?) = viewModelScope.launch {
        // A null isTracked is sent as false.
        val param = trackUseCase.updateTrackStatus(data.goodsCode.orEmpty(), isTracked ?: false)
        when (param) {
            is TrackResult.Success -> { data.isTracked = param.tracked
                _salesCountData.value = position to param.tracked}
            is TrackResult.Failure -> {_errorMessage.value = param.message}
            else -> {_salesCountData.value = null}
        }
    }

    /**
     * True only when totalPages is known and currentPage has gone past it; totalPages 3 with
     * currentPage 4 gives true, currentPage 3 gives false.
     */
    val hasMorePages: Boolean
        get() = totalPages != -1 && currentPage > totalPages


    fun updateLoadState() {
        when (loadState) {
            LoadState.LoadMore -> {
                // Drops an existing trailing PageState first, so repeated load-more calls leave
                // only one footer at the end.
                if (loadedItems.lastOrNull() is PageState) loadedItems.removeLast()
                loadedItems.add(PageState(2, 999))
                listMutable.value = loadedItems
            }
            else -> {
                // For First and Filter the list is left untouched here; observers get a null reset
                // signal and a refresh flag instead.
                resetSignalMutable.value = null
                refreshFlagMutable.value = true
            }
        }
    }

    abstract val baseSearchParam: BaseSearchParam
    abstract val searchKeyword: String

    /**
     * Falls back to the search keyword when the title is null or empty.
     */
    val hotKeywordsTitle2: String get() {
        return baseSearchParam.data.hotKeywordsTitle.takeIf { !it.isNullOrEmpty() }
            ?: searchKeyword
    }
}
