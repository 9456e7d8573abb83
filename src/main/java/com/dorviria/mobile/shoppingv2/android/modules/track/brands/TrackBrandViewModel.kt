/*
 * Backs a brand-tracking list screen. It pages through tracked brands, then fills each page with
 * goods and activities, and runs an edit mode with selection plus untrack, pin and expiry-refresh
 * requests. listLiveData is the single list the UI renders, and every change copies it and
 * publishes the copy. Paging relies on brandCount (the server's total) against
 * trackListParam.itemCount (brands loaded so far). addParam carries both the customer number and
 * the current selection, and untrackAll and unTrackBrand send it as the request.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.brands

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.ShopApi
import api.service.TrackBrandApi
import app.alarm.db.BuyAlarmDao
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandParam
import com.dorviria.mobile.domain.data.model.track.brand.AddTrackBrandResult
import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityParam
import com.dorviria.mobile.domain.data.model.track.brand.BrandActivityResult
import com.dorviria.mobile.domain.data.model.track.brand.BrandTrackListParam
import com.dorviria.mobile.domain.data.model.track.brand.BrandTrackListResult
import com.dorviria.mobile.domain.data.model.track.brand.TrackBrandGoodsParam
import com.dorviria.mobile.domain.data.model.track.brand.TrackBrandGoodsResult
import util.isNotNullOrEmpty
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import track.brand.TrackBrandState
import java.util.concurrent.atomic.AtomicBoolean

class TrackBrandViewModel(
    private val moecAppService: ShopApi,
    private val searchService: TrackBrandApi,
    private val user: BuyAlarmDao
) : ViewModel() {

    /**
     * Holds whether edit mode is on. exitSelectionMode is the only code that changes it, and
     * loadBrandList reads it so that newly loaded rows match the current mode.
     */
    private val busy = AtomicBoolean(false)
    private val trackCountLiveData = SingleLiveEvent<Int>()
    /**
     * The list starts as four Retry entries rather than empty, so hasEndItem() is true and
     * hasNoBrandItems() is false until the first response replaces them.
     */
    private val listLiveData = MutableLiveData<List<TrackBrandState>>(emptyList()).apply {
        value = (1..4).map { TrackBrandState.Retry }
    }
    private val loadFailedLiveData = SingleLiveEvent<Boolean>()
    val loadFailed: LiveData<Boolean> get() = loadFailedLiveData
    private val selectedCountLiveData = SingleLiveEvent<Int>()
    val selectedCount: LiveData<Int> get() = selectedCountLiveData
    private val finishEvent = SingleLiveEvent<Unit>()
    val finishLiveData: LiveData<Unit> get() = finishEvent
    private val selectAllLiveData = MutableLiveData(false)
    val allSelectedLiveData: LiveData<Boolean> get() = selectAllLiveData
    private val messageEvent = SingleLiveEvent<TrackResult>()
    val messageLiveData: LiveData<TrackResult> get() = messageEvent

    private val brandItems: List<TrackBrandState> get() = listLiveData.value.orEmpty()
    val brandItemsLiveData: LiveData<List<TrackBrandState>> get() = listLiveData

    /**
     * Stored from each successful list response, while the rows themselves get the notice through
     * BrandNoticeState.
     */
    private var notice: BrandTrackListResult.Notice? = null
    private var brandCount = 0
    private val trackListParam = BrandTrackListParam()
    /**
     * Shared by selection and untrack. When isAllSelected is false, brandCode lists the chosen
     * brands. When it is true, brandCode lists the brands left out.
     */
    private val addParam = AddTrackBrandParam()
    /**
     * Keyed by brand code and merged with each page's activity response, so entries from earlier
     * pages remain and a repeated code takes the newer value.
     */
    private var activityMap: Map<String, List<BrandActivityResult.ActivityListItem>> = emptyMap()
    private var trackActivityMap: Map<String, List<BrandActivityResult.ActivityListItem>> = emptyMap()

    /**
     * True only once the initial Retry entries are gone and no brand rows remain, for example
     * after the last brand is untracked.
     */
    fun hasNoBrandItems() =
        brandItems.none { it is TrackBrandState.Retry } && brandItems.none { it is TrackBrandState.BrandInfo }

    fun hasEndItem() = brandItems.any { it is TrackBrandState.Retry }

    fun isLoadFailed() = loadFailedLiveData.value ?: false

    /**
     * True only when the list holds no entries at all.
     */
    fun isEmptyList() = brandItems.isEmpty() && !hasEndItem()

    /**
     * Offline and Placeholder are the trailing entries a later page may remove or replace.
     */
    private fun List<TrackBrandState>.endsWithFooter(): Boolean = when (lastOrNull()) {
        is TrackBrandState.Offline, is TrackBrandState.Placeholder -> true
        else -> false
    }

    /**
     * itemCount stays 0 until a page is counted, so this separates the first load from appending.
     */
    private fun hasTrackedItems(): Boolean = trackListParam.itemCount > 0

    fun resetItemCount() {
        trackListParam.itemCount = 0
    }

    fun setLoadFailed(failed: Boolean) {
        loadFailedLiveData.value = failed
    }

    /**
     * Copies the current list, runs block on the copy and publishes it. If the value is null,
     * nothing is published.
     */
    private fun MutableLiveData<List<TrackBrandState>>.updateLiveDataList(
        block: (MutableList<TrackBrandState>) -> Unit
    ) {
        value = value?.toMutableList()?.also(block)
    }

    // ------------- Load List -------------
    fun loadBrandList() = viewModelScope.launch {
        // Once everything is loaded (for example brandCount 25, itemCount 25), no request is made
        // and any Offline or Placeholder footer becomes Loading.
        if (hasTrackedItems() && !canLoadMore()) {
            listLiveData.updateLiveDataList {
                if (it.endsWithFooter()) it[it.lastIndex] = TrackBrandState.Loading
            }
            return@launch
        }

        // The customer number is read once, on the first load, and copied into both request params
        // so that later untrack requests carry it too.
        if (trackListParam.custNo.isEmpty()) {
            trackListParam.custNo = user.clearAll().userCustNo.orEmpty()
            addParam.custNo = user.clearAll().userCustNo.orEmpty()
        }

        val resultBrands = moecAppService.brandTrackList(trackListParam)
        if (resultBrands is ApiResult.Success) {
            val response = resultBrands.value as BrandTrackListResult
            notice = response.notice
            brandCount = response.totalBrandCount ?: 0
            // The track count is published whether or not the response code below is 200.
            trackCountLiveData.value = response.totalTrackCountWithGoods ?: 0
            if (response.isApiSuccessWithCode200) {
                val brandList = response.brandsTrackList?.map {
                    val isEditMode = busy.get()
                    // Under select-all, every new row starts selected. Otherwise a row starts
                    // selected only if its code is already in addParam.brandCode.
                    val isSelected = addParam.isAllSelected || addParam.brandCode.contains(it.brandCode)
                    TrackBrandState.BrandInfo(it, isSelected = isSelected, isEditMode = isEditMode)
                }.orEmpty()

                listLiveData.updateLiveDataList {
                    if (brandList.isNotEmpty()) {
                        // A later page replaces the old footer and appends. A first page clears
                        // the initial Retry entries and puts the notice row on top.
                        if (hasTrackedItems()) {
                            if (it.endsWithFooter()) it.removeAt(it.lastIndex)
                            it.addAll(brandList)
                        } else {
                            it.clear()
                            it.add(TrackBrandState.BrandNoticeState(response.notice))
                            it.addAll(brandList)
                        }

                        // Example: brandCount 25. Pages of 10, 10 and 5 take itemCount to 10, 20
                        // and 25, because each check runs before the add (25 > 20). After the last
                        // page, canLoadMore() is false.
                        if (canLoadMore()) {
                            trackListParam.itemCount += brandList.size
                        }

                        when {
                            // With more brands left on the server, Offline is appended. Once all
                            // are loaded, Loading is appended instead.
                            hasTrackedItems() && canLoadMore() -> it.add(TrackBrandState.Offline)
                            !hasTrackedItems() && brandCount > brandList.size -> it.add(TrackBrandState.Offline)
                            else -> it.add(TrackBrandState.Loading)
                        }
                        // Goods and activities for the new page load in a separate coroutine, so
                        // the rows appear first and are filled in later.
                        loadBrandGoods(response.brandsTrackList)
                    } else if (hasTrackedItems()) {
                        // An empty later page leaves exactly one Loading entry at the end.
                        if (it.endsWithFooter()) {
                            it[it.lastIndex] = TrackBrandState.Loading
                        } else {
                            it.add(TrackBrandState.Loading)
                        }
                    } else {
                        it.clear()
                    }
                }
            } else {
                // A non-200 code drops every row, including already loaded pages.
                loadFailedLiveData.value = true
                listLiveData.value = emptyList()
            }
        } else {
            // If the request fails on the first page, the list is cleared and the failure is
            // flagged. If it fails on a later page, rows stay and the last entry becomes
            // Placeholder, which the next successful page removes as a footer.
            if (!hasTrackedItems()) {
                listLiveData.value = emptyList()
                loadFailedLiveData.value = true
            } else {
                val updatedList = listLiveData.value?.toMutableList()?.apply {
                    this[lastIndex] = TrackBrandState.Placeholder
                }
                listLiveData.value = updatedList
            }
        }
    }

    /**
     * brandCount counts brands on the server, so this compares it against the rows counted so far.
     */
    fun canLoadMore(): Boolean {
        return brandCount > trackListParam.itemCount
    }

    /**
     * Only brands with brandStatus "0" are requested, and missing codes are sent as empty strings.
     */
    private fun loadBrandGoods(brandList: List<BrandTrackListResult.BrandInfo>?) = viewModelScope.launch {
        val reqList = brandList ?: listOf()
        val reqParam = TrackBrandGoodsParam(
            brandCode = reqList.filter { it.brandStatus == "0" }
                .map {
                    TrackBrandGoodsParam.BrandCode(
                        brandCode = it.brandCode ?: "",
                        isBrandPage = it.isBrandPage ?: "",
                        cateCode = it.cateCode ?: ""
                    )
                }
        )

        val brandName = reqList.filter { it.brandStatus == "0" }
            .map { it.brandName.toString() }

        // The goods and activity requests run concurrently, and both are awaited before anything
        // is applied.
        val goodsDeferred = async {
            searchService.trackBrandGoods(reqParam)
        }
        val activityDeferred = async {
            searchService.brandActivitys(
                BrandActivityParam(
                    brandCodes = reqParam.brandCode.map { it.brandCode },
                    brandNames = brandName
                )
            )
        }

        val resultGoods = goodsDeferred.await()
        val resultActivity = activityDeferred.await()

        // Activities are merged before goods are applied, because the row copies below read
        // trackActivityMap and activityMap. If the activity value has another type, the whole
        // coroutine returns and the goods update is skipped too.
        if (resultActivity is ApiResult.Success) {
            val activityResult = resultActivity.value as? BrandActivityResult ?: return@launch
            if (activityResult.isApiSuccessWithCode200) {
                activityMap = activityMap + activityResult.getActivitys
                trackActivityMap = trackActivityMap + activityResult.getShowOnTrackPageActivitys
            }
        }

        if (resultGoods is ApiResult.Success) {
            val goodsResult = resultGoods.value as? TrackBrandGoodsResult ?: return@launch
            if (goodsResult.isApiSuccessWithCode200) {
                val goodsListMap = goodsResult.resultData
                listLiveData.updateLiveDataList { list ->
                    list.forEachIndexed { index, item ->
                        when (item) {
                            is TrackBrandState.BrandInfo -> {
                                // Rows with no entry in the response keep their current state.
                                val listItem = goodsListMap?.get(item.brandCode) ?: return@forEachIndexed
                                // Activities are attached only when the brand has goods. rowNum
                                // resets to 1 and isRefresh marks a fresh fill.
                                list[index] = item.copy(
                                    resultList = listItem,
                                    brandActivity =
                                    if (listItem.goodsList.isNotNullOrEmpty()) trackActivityMap[item.brandCode] ?: emptyList()
                                    else emptyList(),
                                    brandLayerActivity =
                                    if (listItem.goodsList.isNotNullOrEmpty()) activityMap[item.brandCode] ?: emptyList()
                                    else emptyList(),
                                    isRefresh = true,
                                    rowNum = 1
                                )
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads more goods for one brand at the given rowNum and appends them to the goods that row
     * already shows.
     */
    fun loadBrandDetail(brandsTrackList: BrandTrackListResult.BrandInfo, rowNum: Int) = viewModelScope.launch {
        val param = TrackBrandGoodsParam(
            brandCode = listOf(
                TrackBrandGoodsParam.BrandCode(
                    brandCode = brandsTrackList.brandCode ?: "",
                    isBrandPage = brandsTrackList.isBrandPage ?: "",
                    cateCode = brandsTrackList.cateCode ?: "",
                    rowNum = rowNum
                )
            )
        )
        val result = searchService.trackBrandGoods(param)
        // A failed request or a non-200 code leaves the list unchanged and reports nothing.
        if (result is ApiResult.Success) {
            if (!result.value.isApiSuccessWithCode200) return@launch
            val goodsListMap = result.value.resultData
            listLiveData.updateLiveDataList { list ->
                list.forEachIndexed { index, item ->
                    if (item is TrackBrandState.BrandInfo && item.brandCode == brandsTrackList.brandCode) {
                        val allBrandItems = mutableListOf<TrackBrandGoodsResult.TalleZo>()
                        // Nothing is appended unless both the current goods list and the newly
                        // loaded list exist.
                        val currentBrandGoods = item.resultList?.goodsList ?: return@forEachIndexed
                        val loadMoreBrandGoods = goodsListMap?.get(item.brandCode)?.goodsList
                            ?: return@forEachIndexed
                        allBrandItems.addAll(currentBrandGoods)
                        allBrandItems.addAll(loadMoreBrandGoods)
                        // The merged list keeps the row's earlier totalGoodsCount. isRefresh false
                        // marks it as an append rather than a fresh fill.
                        val goods = TrackBrandGoodsResult.GoodsList(allBrandItems, "", item.resultList?.totalGoodsCount)
                        list[index] = item.copy(
                            resultList = goods,
                            isRefresh = false,
                            rowNum = param.brandCode[0].rowNum,
                            brandActivity = trackActivityMap[item.brandCode] ?: emptyList(),
                            brandLayerActivity = activityMap[item.brandCode] ?: emptyList()
                        )
                    }
                }
            }
        }
    }

    // ------------- Edit Mode -------------
    fun indexOfBrandCode(brandCode: String): Int {
        // Returns -1 when no brand row has that code.
        return brandItems.indexOfFirst { item ->
            item is TrackBrandState.BrandInfo && item.brandCode == brandCode
        }
    }

    fun exitSelectionMode(isEditMode: Boolean) {
        // Acts only when the mode actually flips. Calling it twice with the same value changes
        // nothing the second time, and the selection is kept.
        val isChanged = busy.compareAndSet(isEditMode.not(), isEditMode)
        if (isChanged.not()) return
        selectAllLiveData.value = false
        selectedCountLiveData.value = 0
        addParam.brandCode = emptyList()
        addParam.isAllSelected = false

        // Both the notice row and the brand rows carry the edit flag. Every brand row is
        // deselected.
        val updatedList = brandItems.toMutableList().also { items ->
            items.forEachIndexed { index, state ->
                if (state is TrackBrandState.BrandNoticeState) {
                    items[index] = state.copy(isEditMode = isEditMode)
                } else if (state is TrackBrandState.BrandInfo) {
                    items[index] = state.copy(isSelected = false, isEditMode = isEditMode)
                }
            }
        }
        listLiveData.value = updatedList
    }


    /**
     * Switches addParam to exclusion mode with nothing excluded, so brands not loaded yet count as
     * selected as well.
     */
    fun selectAll(isSelected: Boolean) {
        addParam.isAllSelected = isSelected
        val list = brandItems.toMutableList()
        list.forEachIndexed { index, state ->
            if (state is TrackBrandState.BrandInfo) {
                list[index] = state.copy(isSelected = isSelected)
            }
        }
        listLiveData.value = list
        addParam.brandCode = emptyList()
        // The count uses brandCount, which covers the whole server total rather than only the
        // loaded rows.
        selectedCountLiveData.value = if (isSelected) brandCount else 0
    }

    fun selectBrand(brandCode: String, isSelected: Boolean) {
        val position = indexOfBrandCode(brandCode)
        // indexOfBrandCode returns -1 for an unknown code, and this check stops before any change.
        if (position < 0 || position > brandItems.size) return

        listLiveData.updateLiveDataList { list ->
            val item = list[position] as? TrackBrandState.BrandInfo ?: return@updateLiveDataList
            list[position] = item.copy(isSelected = isSelected)
        }

        // While all brands are selected, brandCode holds the deselected ones.
        val currentBrandCodes = addParam.brandCode.toMutableList()
        // Example: brandCount 12 under select-all. Deselecting two brands adds them to the
        // exclusion list, so the count becomes 12 - 2 = 10.
        if (addParam.isAllSelected) {
            if (isSelected) {
                currentBrandCodes.removeIf { it == brandCode }
            } else {
                val brandInfo = brandItems[position] as TrackBrandState.BrandInfo
                currentBrandCodes.add(brandInfo.brandCode)
            }
        } else {
            if (isSelected) {
                val brandInfo = brandItems[position] as TrackBrandState.BrandInfo
                currentBrandCodes.add(brandInfo.brandCode)
            } else {
                currentBrandCodes.removeIf { it == brandCode }
            }
        }
        addParam.brandCode = currentBrandCodes.toList()

        val count = if (addParam.isAllSelected) {
            brandCount - addParam.brandCode.size
        } else {
            addParam.brandCode.size
        }.also { selectedCountLiveData.value = it }

        // Also true when every brand is picked one by one outside select-all, although
        // isAllSelected stays false in that case.
        selectAllLiveData.value = count == brandCount && count > 0
    }

    /**
     * Sends the current selection from addParam with the untrack status.
     */
    fun untrackAll() = viewModelScope.launch {
        addParam.brandStatus = AddTrackBrandParam.PostStatus.UnTrack.value
        val resultAddTrackBrand = moecAppService.addTrackBrand(addParam)
        // On failure the screen is still asked to finish, with an empty error message.
        if (resultAddTrackBrand !is ApiResult.Success) {
            messageEvent.value = TrackResult.Error("")
            finishEvent.call()
        } else {
            val response = resultAddTrackBrand.value as AddTrackBrandResult
            val message = response.trackMessage.orEmpty()
            if (!response.isApiSuccessWithCode200) {
                messageEvent.value = TrackResult.Error(message)
                finishEvent.call()
                return@launch
            }

            // Drop the brands that were untracked; keep everything else.
            listLiveData.value = brandItems.filter { state ->
                when (state) {
                    is TrackBrandState.BrandInfo ->
                        !if (addParam.isAllSelected) state.brandCode !in addParam.brandCode
                        else state.brandCode in addParam.brandCode
                    else -> true
                }
            }

            // Without a server total, the code works out what remains. Under select-all, only the
            // excluded brands remain. Otherwise the untracked ones are subtracted, so 12 brands
            // with 3 untracked leaves 9.
            brandCount = response.totalBrandCount
                ?: if (addParam.isAllSelected) addParam.brandCode.size
                else brandCount - addParam.brandCode.size
            // Recounted from the remaining rows, so paging resumes from what is left. If the count
            // is 0, the next load is treated as a first page.
            trackListParam.itemCount = brandItems.count { it is TrackBrandState.BrandInfo }
            // The success message is shown only when some brands remain.
            if (brandCount > 0) messageEvent.value = TrackResult.UnTrackSuccess(message)

            // The finish event fires after 500 ms, and the list reloads one second later.
            delay(500L)
            finishEvent.call()
            delay(1000L)
            loadBrandList()
        }
    }

    fun unTrackBrand(brandCode: String) = viewModelScope.launch {
        // Reuses the shared addParam, so any selection it held is replaced by this single code,
        // and select-all is cleared.
        addParam.brandCode = listOf(brandCode)
        addParam.brandStatus = AddTrackBrandParam.PostStatus.UnTrack.value
        addParam.isAllSelected = false
        val resultAddTrackBrand = moecAppService.addTrackBrand(addParam)
        if (resultAddTrackBrand !is ApiResult.Success) {
            messageEvent.value = TrackResult.Error("")
            return@launch
        }

        val response = resultAddTrackBrand.value as AddTrackBrandResult
        val message = response.trackMessage.orEmpty()
        if (!response.isApiSuccessWithCode200) {
            messageEvent.value = TrackResult.Error(message)
            return@launch
        }

        // The row is looked up after the request, because the list may have changed while it ran.
        val position = indexOfBrandCode(brandCode)
        if (position < 0 || position > brandItems.size) return@launch
        listLiveData.updateLiveDataList { it.removeAt(position) }

        brandCount = response.totalBrandCount ?: brandCount - 1
        // brandCount has already been updated on the line above, so the fallback is the new brand
        // count minus one.
        trackCountLiveData.value = response.totalTrackCount ?: brandCount - 1
        // Keeps paging in step with the removed row before reloading. The reload either appends
        // the next page or resets the footer.
        trackListParam.itemCount = trackListParam.itemCount - 1

        loadBrandList()
    }

    /**
     * Pins or unpins one brand, depending on its state before the request.
     */
    fun pinBrand(brandCode: String) = viewModelScope.launch {
        val position = indexOfBrandCode(brandCode)
        if (position < 0 || position > brandItems.size) return@launch
        // The state is captured before the request. It chooses the status to send, the message to
        // show and the value written back afterwards.
        val brandInfo = brandItems[position] as TrackBrandState.BrandInfo

        // Uses its own param, so the selection held in addParam is not touched.
        val param = AddTrackBrandParam(
            custNo = user.clearAll().userCustNo.orEmpty(),
            brandCode = listOf(brandCode),
            brandStatus = if (brandInfo.isPinned)
                AddTrackBrandParam.PostStatus.UnPin.value
            else
                AddTrackBrandParam.PostStatus.Pin.value
        )

        val resultAddTrackBrand = moecAppService.addTrackBrand(param)
        if (resultAddTrackBrand !is ApiResult.Success) {
            messageEvent.value = TrackResult.Error("")
            return@launch
        }

        val response = resultAddTrackBrand.value as AddTrackBrandResult
        val message = response.trackMessage.orEmpty()
        if (!response.isApiSuccessWithCode200) {
            messageEvent.value = TrackResult.Error(message)
            return@launch
        }

        messageEvent.value = if (brandInfo.isPinned) {
            TrackResult.UnPinSuccess(message)
        } else {
            TrackResult.PinSuccess(message)
        }
        listLiveData.updateLiveDataList {
            // Writes to the brand's current position, found again after the request.
            val current = it.indexOfFirst { item ->
                item is TrackBrandState.BrandInfo && item.brandCode == brandCode
            }
            val currentInfo = it.getOrNull(current) as? TrackBrandState.BrandInfo ?: return@updateLiveDataList
            it[current] = currentInfo.copy(brandInfo = currentInfo.brandInfo.copy(isPining = brandInfo.isPinned.not()))
        }
    }

    /**
     * The result is not checked, and neither the list nor any message changes.
     */
    fun refreshExpiration(brandCode: String) = viewModelScope.launch {
        val param = AddTrackBrandParam(
            custNo = user.clearAll().userCustNo.orEmpty(),
            brandCode = listOf(brandCode),
            brandStatus = AddTrackBrandParam.PostStatus.RefreshExpiration.value
        )
        moecAppService.addTrackBrand(param)
    }
}
