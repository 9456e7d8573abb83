/*
 * Drives an image-search result list for one category read from saved state: its goods codes are
 * split into chunks of 20, and each chunk is requested from the remote source as one page. Setting
 * the category id restarts from the first chunk through a switchMap. Later chunks are appended to
 * a copy of the current list and republished through one MediatorLiveData. Item taps read that
 * same current list by position and answer with one-shot events, tracking toggles or a goods code.
 * Next-page and item calls read the mediator's current value and do nothing while it is unset.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch.viewmodel

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.action.PageType
import app.core.AppConfig
import app.imageloader.ImgSearchRemoteSource
import app.session.SessionManager
import app.sync.GoodsTrackUpdater
import app.sync.TrackResult
import text.cancelOnChange
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraDataResult
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureData
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchResultFragment.ImgSearchEvent
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchResultFragment.ImgSearchEvent.ActionEvent
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchResultFragment.ImgSearchEvent.AdultLimitEvent
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ImgSearchResultFragment.ImgSearchEvent.GoodsSoldOutEvent
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class ImgSearchResultViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val repo: ImgSearchRemoteSource,
    private val trackUseCase: GoodsTrackUpdater
) : ViewModel() {
    /**
     * Index of the next goods-code chunk to request; reset to 0 on each category change and
     * advanced only after a successful load.
     */
    private var page = 0
    /**
     * Guards loadNextPage against overlapping requests; cleared once a request returns or throws,
     * or when no chunk is left.
     */
    private var isLoadingNextPage = false
    /**
     * Falls back to an empty Category when the saved state holds none under this key.
     */
    private val category: ImgSearchAzureData.Category =
        savedStateHandle.get<ImgSearchAzureData.Category>("bundle_key_content") ?: ImgSearchAzureData.Category()
    private val categoryIdData by lazy {
        MutableLiveData(category.categoryId)
    }
    /**
     * Example: 45 goods give chunks of 20, 20 and 5 codes, so lastIndex is 2.
     */
    private val goodsCodeChunks =
        category.goods.map { goods -> goods.goodsCode }.chunked(20)
    private val loadingData = MutableLiveData<Boolean>(false)
    private val cancelData = MutableLiveData<Any>()
    private val messageData = MutableLiveData<Any>()
    private val goodsCodeData = MutableLiveData<String>()

    // 0: no more pages, 1: page loaded, 2: loading a page failed
    private val loadStatusData = MutableLiveData<Int>()
    private val trackedEvent = SingleLiveEvent<Boolean>()
    private val failureEvent = SingleLiveEvent<Unit>()
    private val imgSearchEvent = SingleLiveEvent<ImgSearchEvent>()
    private var trackErrorEvent = SingleLiveEvent<Any>()
    /**
     * Each category id set here restarts paging from chunk 0 with a new LiveData for the first
     * page.
     */
    private val pagedResults = categoryIdData.switchMap {
        page = 0
        loadFirstPage()
    }
    /**
     * The Boolean is true when the list is a fresh first page and false when setResults
     * republishes an appended or updated copy.
     */
    private val mediatorLiveData =
        MediatorLiveData<Pair<Boolean, List<GoodsInfoListResult>>>().apply {
            this.addSource(pagedResults) { result ->
                value = true to result
            }
        }

    /** True until the category's first page has answered, or failed. */
    private val shimmerData = MediatorLiveData(true).apply {
        addSource(pagedResults) { value = false }
        addSource(loadingData) { if (it) value = false }
    }

    fun isShimmerLiveData(): LiveData<Boolean> = shimmerData

    fun getGoodsCodes(): LiveData<String> {
        return goodsCodeData
    }

    fun getTrackErrors(): LiveData<Any> {
        return trackErrorEvent
    }

    fun getResults(): LiveData<Pair<Boolean, List<GoodsInfoListResult>>> {
        return mediatorLiveData
    }

    fun getIsLoading(): LiveData<Boolean> {
        return loadingData
    }

    fun getMessages(): LiveData<Any> {
        return messageData
    }

    fun getTrackedStatus(): LiveData<Boolean> {
        return trackedEvent
    }

    fun clickCancel(): LiveData<Any> {
        return cancelData
    }

    fun getLoadStatus(): LiveData<Int> {
        return loadStatusData
    }

    fun getEvents(): LiveData<ImgSearchEvent> {
        return imgSearchEvent
    }

    fun getFailure(): LiveData<Unit> {
        return failureEvent
    }

    /**
     * Builds a new derived LiveData on each call.
     */
    fun getIsEmptyResult(): LiveData<Boolean> {
        return mediatorLiveData.map { it.second.isEmpty() }
    }

    /**
     * Signed-out users get a login action event instead of a tracking request.
     */
    fun talleZo(position: Int) {
        withGoods(position) {
            if (!SessionManager.isLoggedIn()) {
                imgSearchEvent.value = loginAction()
            } else requestTrackUpdate(position, it)
        }
    }

    fun handleGoods(position: Int) {
        withGoods(position) {
            // Sold-out is checked before the adult limit, so a sold-out adult item yields
            // GoodsSoldOutEvent.
            imgSearchEvent.value = when {
                it.isGoodsSoldOut -> GoodsSoldOutEvent(it)
                isAdultLimited(it) -> AdultLimitEvent(it)
                else -> ActionEvent(it.action ?: ActionResult())
            }
        }
    }

    fun gotoGoodsPage(position: Int) {
        withGoods(position) {
            if (isAdultLimited(it)) {
                // Copies the goods code into the action's extra value before the event is raised;
                // this writes to the item object held in the shared list.
                it.action?.extraValue?.categoryCode = it.goodsCode
                imgSearchEvent.value = AdultLimitEvent(it)
            } else {
                goodsCodeData.value = it.goodsCode.orEmpty()
            }
        }
    }

    /**
     * Clears the failure flag of the previous first load before the switchMap starts a new one.
     */
    fun categoryOnChange(categoryId: String) {
        loadingData.value = false
        categoryIdData.value = categoryId
    }

    fun actionVod(position: Int) {
        withGoods(position) {
            // The item's action gets one extra-data entry with the name and VOD url, and the whole
            // action is then serialized as the value of a PlayVod action.
            it.action?.extraData =
                listOf(ExtraDataResult(null, "${it.goodsName}", it.vodUrl))
            val action = ActionResult().apply {
                type = PageType.PlayVod.code
                value = Gson().toJson(it.action)
            }
            imgSearchEvent.value = ActionEvent(action = action)
        }
    }

    /**
     * Does nothing while no result list is published; position must be a valid index, as List.get
     * throws otherwise.
     */
    private fun withGoods(position: Int, doAction: (GoodsInfoListResult) -> Unit) {
        mediatorLiveData.value?.second?.get(position)?.let {
            doAction(it)
        }
    }

    /**
     * Hands over a mutable copy of the list so callers can change it and publish it with
     * setResults; the item objects themselves are shared with the old list.
     */
    private fun withAllGoods(doAction: (MutableList<GoodsInfoListResult>) -> Unit) {
        mediatorLiveData.value?.let { (_, list) ->
            doAction(list.toMutableList())
        }
    }

    /**
     * A null isAdultLimit counts as not limited, and no item is limited while logging is enabled.
     */
    private fun isAdultLimited(goodsInfo: GoodsInfoListResult) =
        goodsInfo.isAdultLimit == true && !AppConfig.isLogEnabled

    /**
     * Nests a Null-type action, serialized as JSON, inside a Login action.
     */
    private fun loginAction(): ActionEvent {
        return ActionResult().apply {
            type = PageType.Null.code
        }.let {
            ActionResult().apply {
                type = PageType.Login.code
                value = Gson().toJson(it)
            }
        }.let { ActionEvent(it) }
    }

    private fun updateTrackedGoods(position: Int, track: Boolean?) {
        withAllGoods {
            // getOrNull skips the change when the position is beyond the current list.
            it.getOrNull(position)?.isTracked = track
            setResults(it)
        }
    }

    private fun requestTrackUpdate(position: Int, it: GoodsInfoListResult) = viewModelScope.launch {
        // Requests the opposite state: false becomes true, while true and null both become false.
        val track = it.isTracked == false
        val result = trackUseCase.updateTrackStatus(it.goodsCode.orEmpty(), track)
        // Success updates the list and reports the new state; TrackResult.Error passes its error
        // on; any other result only fires failureEvent.
        when (result) {
            is TrackResult.Success -> {
                updateTrackedGoods(position, track)
                trackedEvent.value = track
            }
            is TrackResult.Error -> trackErrorEvent.value = result.error
            else -> failureEvent.call()
        }
    }


    fun loadNextPage() {
        // The flag is set before launching, so a second call while a request is pending returns at
        // once.
        if (isLoadingNextPage) return
        isLoadingNextPage = true
        viewModelScope.launch {
            if (goodsCodeChunks.lastIndex >= page) {
                val result = try {
                    repo.uploadImages(goodsCodeChunks[page])
                } finally {
                    isLoadingNextPage = false
                }
                // A non-success result reports status 2 and leaves page unchanged, so the next
                // call asks for the same chunk again.
                when (val response = result as ApiResult<List<GoodsInfoListResult>>) {
                    is ApiResult.Success -> {
                        // If no list is published yet, nothing is appended and page is not
                        // advanced.
                        withAllGoods {
                            val res = response.data
                            it.addAll(res)
                            setResults(it)
                            page++
                            loadStatusData.value = 1
                            // Keeps loading while the list is shorter than PAGE_SIZE or a chunk
                            // came back empty; e.g. 5 items after two chunks is below 12, so the
                            // third chunk is requested.
                            if (it.size < PAGE_SIZE || res.isNullOrEmpty()) {
                                loadNextPage()
                            }
                        }
                    }
                    else -> loadStatusData.value = 2
                }
            } else {
                // Past the last chunk, the flag is cleared and status 0 reports that nothing more
                // is left.
                isLoadingNextPage = false
                loadStatusData.value = 0
            }
        }
    }

    private fun loadFirstPage(): LiveData<List<GoodsInfoListResult>> {
        val liveData = MutableLiveData<List<GoodsInfoListResult>>()
        // On failure loadingData becomes true, which also ends the shimmer; the job is handed to
        // cancelOnChange together with cancelData.
        viewModelScope.launch {
            // Always asks for chunk 0 of the saved category's goods codes.
            when (val response = repo.uploadImages(goodsCodeChunks[0]) as ApiResult<List<GoodsInfoListResult>>) {
                is ApiResult.Success -> {
                    // The list is emitted before loadNextPage runs, so the mediator already holds
                    // the first page when the next page is appended to it.
                    liveData.value = response.data
                    page++
                    goodsCodeChunks.lastIndex.let {
                        when {
                            // With a single chunk there is nothing more to load; status 0 is sent
                            // only for a non-empty result.
                            it == 0 -> {
                                if (response.data.isNotEmpty()) {
                                    loadStatusData.value = 0
                                }
                            }
                            else -> {
                                loadStatusData.value = 1
                                // Example: a first page of 10 items with more chunks left is at
                                // most 12, so the next chunk is requested at once.
                                if (response.data.size <= PAGE_SIZE) {
                                    loadNextPage()
                                }
                            }
                        }
                    }
                }
                else -> loadingData.value = true
            }
        }.cancelOnChange(cancelData)
        return liveData
    }

    private fun setResults(data: List<GoodsInfoListResult>) {
        // Each call replaces the whole pair, so observers always receive the complete list.
        mediatorLiveData.value = false to data
    }

    private companion object {
        /**
         * Minimum list length the paging tries to fill; separate from the chunk size of 20 codes,
         * since a chunk may return fewer items than codes.
         */
        const val PAGE_SIZE = 12
    }
}
