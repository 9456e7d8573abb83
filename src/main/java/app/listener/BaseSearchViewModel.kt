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
     * -1 marks the page total as not yet known.
     */
    var totalPages: Int = -1
    var goodsList: MutableList<Any?> = mutableListOf()
    val goodsData = SingleLiveEvent<MutableList<Any?>>()
    val _loadingFlag = MutableLiveData(false)
    val _resetSignal = SingleLiveEvent<Unit?>()
    val _refreshFlag = SingleLiveEvent<Boolean>()
    val loadedItems = mutableListOf<LimitProvider>()
    val _listData = SingleLiveEvent<MutableList<LimitProvider>>()
    private val _salesCountData = SingleLiveEvent<Pair<Int, Boolean>?>()
    private var _errorMessage = SingleLiveEvent<String?>()

    val loadingLiveData: LiveData<Boolean> get() = _loadingFlag
    val resetSignalLiveData: LiveData<Unit?> get() = _resetSignal
    val refreshFlagLiveData: LiveData<Boolean> get() = _refreshFlag
    val goodsLiveData: LiveData<MutableList<Any?>> get() = goodsData
    val listLiveData: LiveData<MutableList<LimitProvider>> get() = _listData
    val salesCountLiveData: LiveData<Pair<Int, Boolean>?> get() = _salesCountData
    val errorMessageLiveData: LiveData<String?> get() = _errorMessage

    fun fetchSaleCounts(goodsCodeList: List<String>) = viewModelScope.launch {
        val param = saleCountUseCase.fetchSaleCount(goodsCodeList)
        loadedItems.replaceAll { item ->
            when (item) {
                is GoodsBannerItem -> {
                    val code = item.rawData.goodsCode.orEmpty()
                    // Items whose code has no entry in the result keep their old instance, and a
                    // missing goods code is looked up under the empty string.
                    param[code]?.let { GoodsBannerItem(item.rawData.copy(totalSalesInfo = it)) } ?: item
                }
                else -> item
            }
        }
        // Posts the same list instance that was just edited in place, so observers receive
        // loadedItems itself.
        _listData.value = loadedItems
    }

    fun talleZo(position: Int, data: GoodsInfoListResult, isTracked: Boolean?) = viewModelScope.launch {
        // A null tracking flag is sent as false.
        val param = trackUseCase.updateTrackStatus(data.goodsCode.orEmpty(), isTracked ?: false)
        when (param) {
            is TrackResult.Success -> { data.isTracked = param.tracked
                _salesCountData.value = position to param.tracked}
            is TrackResult.Failure -> {_errorMessage.value = param.message}
            else -> {_salesCountData.value = null}
        }
    }

    fun hasMorePages(): Boolean =
        totalPages != -1 && currentPage > totalPages


    fun updateLoadState() {
        when (loadState) {
            LoadState.LoadMore -> {
                // A trailing PageState is replaced rather than stacked, so repeated load-more
                // calls leave exactly one footer item at the end.
                if (loadedItems.lastOrNull() is PageState) loadedItems.removeLast()
                loadedItems.add(PageState(2, 999))
                _listData.value = loadedItems
            }
            else -> {
                // First and Filter loads emit a reset and a refresh instead of appending a footer.
                _resetSignal.value = null
                _refreshFlag.value = true
            }
        }
    }

    abstract fun getBaseSearchParam(): BaseSearchParam
    abstract fun getSearchKeyword(): String

    fun getHotKeywordsTitle2(): String {
        // Falls back to the search keyword when the title is null or empty.
        return getBaseSearchParam().data.hotKeywordsTitle.takeIf { !it.isNullOrEmpty() }
            ?: getSearchKeyword()
    }
}
