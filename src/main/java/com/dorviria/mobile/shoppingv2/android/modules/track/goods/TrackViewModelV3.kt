/*
 * Backs a tracked-goods screen. It loads a track list through TrackListApi and then takes one of
 * two paths. A "lists" response becomes a Compose ListsState whose lists can be paged further. A
 * goods response becomes a GoodsState, which applyGoodsState merges into one flat item list and
 * posts with a LoadType tag; loadSaleInfo then adds sale counts and posts the list again. Loading,
 * selection, deletion and moving all share the same item list, selection map, select-all flag and
 * request parameter (row number and filter). Each INIT load resets the row number, and every
 * LOAD_MORE advances it by the size of the previous page.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import app.action.UiMessage
import alarm.ApiResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.TrackListApi
import com.dorviria.mobile.domain.data.model.commonFilter.ReqFilterData
import com.dorviria.mobile.domain.data.model.commonFilter.RespFilterData
import com.dorviria.mobile.domain.data.model.track.AddGoodsToTrackListParam
import com.dorviria.mobile.domain.data.model.track.RemoveGoodsFromTrackListParam
import com.dorviria.mobile.domain.data.model.track.TrackListGoods
import com.dorviria.mobile.domain.data.model.track.TrackListOutsideGoodsParam
import com.dorviria.mobile.domain.data.model.track.TrackListParameterV2
import com.dorviria.mobile.domain.data.model.track.TrackListResultV2
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import app.list.LimitProvider
import app.list.PageState
import search.advance.model.TalleZoInfoItem
import search.advance.model.TalleZoWrapper
import app.sync.GoodsSaleCounts
import app.text.bindJob
import app.track.TalleZoUiState
import util.isNotNullOrEmpty

/**
 * The unchecked-cast suppression covers the cast of a list's goods to SnapshotStateList in
 * loadListPage. Work runs in viewModelScope launches, which run on the main dispatcher, so setting
 * LiveData values directly is allowed.
 */
@Suppress("UNCHECKED_CAST")
class TrackViewModelV3(
    private val trackService: TrackListApi,
    private val saleCountUseCase: GoodsSaleCounts,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Read once from the saved state, and null counts as not true. When true, goods loads add an
     * info header at the top of the list, and single deletes rewrite that header at index 0.
     */
    private val fromPager: Boolean? = savedStateHandle["fromPager"]
    /**
     * The tracked total from the response, lowered locally after deletes.
     */
    var totalGoodsCount = 0
        private set
    private var limitGoodsCount = 0
    /**
     * The row total matching the current request (totalFilteredTrackCount); select-all counts use
     * it even when not every row is loaded.
     */
    var totalRowCount = 0
    /**
     * The size of the last page received; LOAD_MORE adds it to rowNum to reach the next page.
     */
    private var loadedCount = 0
    private var allSelected = false
    private var editMode = false
    /**
     * Order kept: an optional TalleZoInfoItem first, then TalleZoWrapper goods, then one trailing
     * PageState marker. itemsState posts this same list object, so later changes to it also show
     * in the posted pair.
     */
    private var items: MutableList<LimitProvider> = mutableListOf()
    /**
     * Maps a goods code to checked (true) or unchecked (false). Under select-all, the false
     * entries mark codes excluded from the selection.
     */
    private val selectionMap: MutableMap<String, Boolean> = mutableMapOf()
    private val listParameter: TrackListParameterV2 = TrackListParameterV2()
    /**
     * Every goods code matching the filter, taken from allGoodsCodeFilter; used only when
     * select-all runs under a filter.
     */
    private var allGoodsCodes: List<String> = emptyList()
    /**
     * Holds the header taken out of items while setAddItemVisibility(SHOW) is in effect, so it can
     * be put back later.
     */
    private var hiddenInfoItem: LimitProvider? = null

    val itemsState = MutableLiveData<Pair<LoadType, List<LimitProvider>>>()
    val emptyState = MutableLiveData(false)
    private val refreshState = MutableLiveData<Any>()
    val selectAllState = MutableLiveData<Boolean>()
    private val toastEvent = SingleLiveEvent<UiMessage>()
    val toastEvents: LiveData<UiMessage> = toastEvent
    /**
     * Exposes addSuccessEvent, which moveGoodsToList sets with the outcome of each move.
     */
    val selectAllEvents: LiveData<UiMessage>
        get() = addSuccessEvent

    /**
     * Compose state, so composables that read getViewState recompose when it changes. It starts as
     * the placeholder.
     */
    private val viewStateHolder: MutableState<TalleZoUiState> = mutableStateOf(TalleZoUiState.PlaceHolderState.Instance)

    // Current page already loaded for each list id
    private val _pageNumbers = mutableMapOf<String, Int>()
    val sendState = MutableLiveData<Boolean>()

    val refreshEvent = SingleLiveEvent<Unit>()
    /**
     * Set by handleFailure when the first page fails with a result that is not Loading; a Loading
     * result sets loadMoreSignal instead.
     */
    val refreshSignal = MutableLiveData<Unit>()
    val loadMoreSignal = MutableLiveData<Unit>()
    private val addSuccessEvent = SingleLiveEvent<UiMessage>()
    val limitErrorEvent = SingleLiveEvent<UiMessage>()
    val alreadyAddedEvent = SingleLiveEvent<UiMessage>()
    private val goodsCountState = MutableLiveData<Int>()
    val retryState = MutableLiveData<Boolean>()
    val editModeChangedState = MutableLiveData<Boolean>()
    val filterDataState = MutableLiveData<List<RespFilterData>>()
    val deleteLoadingState = MutableLiveData(false)
    val selectAllEnabledState = MutableLiveData(false)
    val selectedCountState = MutableLiveData<Int>()

    fun getViewState(): TalleZoUiState = viewStateHolder.value

    private fun setViewState(state: TalleZoUiState) {
        viewStateHolder.value = state
    }

    /**
     * Tags each itemsState post with its cause. INIT and FILTER may insert the info header, and
     * LOAD_MORE advances rowNum before the request.
     */
    enum class LoadType {
        INIT,
        LOAD_MORE,
        RETRY,
        EDITOR,
        SINGLE_DELETE,
        DELETE_ALL,
        FILTER,
        SALE_INFO,
    }

    /**
     * setAllSelection only checks for SELECTED_ALL (and for UNSELECTED to empty the map).
     * setAddItemVisibility only checks for SHOW.
     */
    enum class SelectionStatus {
        SHOW,
        HIDE,
        SELECTED_ALL,
        UNSELECTED,
    }

    val isSelectAllState: Boolean
        get() = selectAllState.value ?: false

    val isEmptyState: Boolean
        get() = emptyState.value ?: false

    val isAllSelected: Boolean
        get() = allSelected

    /**
     * Reflects the filter stored in the request, which INIT loads clear, unlike the switch kept in
     * filterSwitchOn.
     */
    val isFilterApplied: Boolean
        get() = listParameter.param?.filterData.isNotNullOrEmpty()

    val isEditModeChanged: Boolean
        get() = editModeChangedState.value ?: false

    val filterDataForRequest: List<ReqFilterData>
        get() = listParameter.param?.filterData ?: emptyList()

    val currentFilterData: List<RespFilterData>
        get() = filterDataState.value ?: emptyList()

    fun setEditModeChanged(isChanged: Boolean) {
        editModeChangedState.value = isChanged
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    /** The filter bar's switch, kept apart from the request's filter so that a refresh keeps it. */
    private var filterSwitchOn = false

    fun setFilterApplied(applied: Boolean) {
        filterSwitchOn = applied
    }

    fun isFiltering(): Boolean = filterSwitchOn

    fun setLimitGoodsCount(count: Int) {
        limitGoodsCount = count
    }

    /** The lists' pages start over at page 1. */
    fun resetPaging() {
        _pageNumbers.clear()
    }

    /**
     * If param is null the id is not stored, but the INIT load still runs.
     */
    fun changeListId(listId: String) {
        listParameter.param?.listID = listId
        viewModelScope.launch {
            loadItems(LoadType.INIT)
        }
    }

    /**
     * Clearing first resets rowNum to 1, so applyGoodsState treats this state as a first page.
     * Passing isFirstPage = false makes an INIT load add the header.
     */
    fun loadInitialState(goodsState: TalleZoUiState.GoodsState) {
        clearItemsAndFilters()
        viewModelScope.launch {
            applyGoodsState(goodsState, LoadType.INIT, isFirstPage = false)
        }
    }

    /**
     * Only acts in lists mode. handleFailure clears isRefreshing on failure, and a successful load
     * replaces the whole ListsState.
     */
    fun reloadItems() {
        val current = getViewState()
        if (current !is TalleZoUiState.ListsState) return
        setViewState(current.copy(isRefreshing = true))
        viewModelScope.launch {
            loadItems(LoadType.INIT)
        }
    }

    private suspend fun applyGoodsState(
        goodsState: TalleZoUiState.GoodsState,
        loadType: LoadType,
        isFirstPage: Boolean,
    ) {
        deleteLoadingState.value = false
        val goods = goodsState.goods
        val filterData = goodsState.filterData
        totalGoodsCount = goodsState.totalGoodsCount
        totalRowCount = goodsState.listTotalGoodsCount
        loadedCount = goods.size

        // rowNum is 1 after INIT or FILTER and larger after LOAD_MORE, so this tells a first page
        // from a later one.
        val isFirstLoad = listParameter.param?.rowNum == 1
        // An empty first page only shows the empty view. items and itemsState stay untouched.
        if (isFirstLoad && goods.isEmpty()) {
            emptyState.value = true
            goodsCountState.value = totalGoodsCount
            return
        }

        if (goods.isNotEmpty()) {
            emptyState.value = false
        }
        if (isFirstLoad) {
            // Select-all starts enabled only when the response carries filter data.
            selectAllState.value = filterData.isNotNullOrEmpty()
            filterDataState.value = filterData
        }

        // Removes the old end marker so that only one PageState stays at the end after the new
        // goods are appended.
        if (items.lastOrNull() is PageState) {
            items.removeLast()
        }

        if ((loadType == LoadType.INIT || loadType == LoadType.FILTER) && !isFirstPage) {
            val trackCountLimit = goodsState.trackCountAndLimitString
            items.add(TalleZoInfoItem(trackCountLimit))
        }

        // In edit mode, isSelected shows the checkbox and isHighlighted marks the item as checked,
        // so a newly loaded page takes on the current select-all choice.
        for (itemGoods in goods) {
            if (editMode) {
                val wrapper = TalleZoWrapper(itemGoods)
                wrapper.isSelected = true
                wrapper.isHighlighted = allSelected
                items.add(wrapper)
            } else {
                items.add(TalleZoWrapper(itemGoods))
            }
        }

        // PageState(0) ends paging and PageState(1) allows more; handleFailure uses PageState(2).
        // With listTotalGoodsCount 25 and 20 wrappers the marker is 1, and after five more goods
        // it is 0.
        if (goodsState.listTotalGoodsCount <= items.filterIsInstance<TalleZoWrapper>().size) {
            items.add(PageState(0))
        } else {
            items.add(PageState(1))
        }

        goodsCountState.value = totalGoodsCount
        itemsState.value = Pair(loadType, items)
        // Sale counts are requested only for this page's codes, with a null code sent as an empty
        // string.
        val codes = goods.map { it.goodsCode.orEmpty() }
        loadSaleInfo(codes)
    }

    /**
     * Builds new wrappers around copied goods rather than changing goods in place, and carries
     * over both flags. Wrappers whose code is missing from the result are kept as they are.
     */
    private suspend fun loadSaleInfo(codes: List<String>) {
        val infoMap = saleCountUseCase.fetchSaleCount(codes)
        items.replaceAll { item ->
            if (item is TalleZoWrapper) {
                val info = infoMap[item.talleZo.goodsCode.orEmpty()]
                if (info != null) {
                    val updated = item.talleZo.copy(totalSalesInfo = info)
                    TalleZoWrapper(updated).apply {
                        isSelected = item.isSelected
                        isHighlighted = item.isHighlighted
                    }
                } else {
                    item
                }
            } else {
                item
            }
        }
        itemsState.value = Pair(LoadType.SALE_INFO, items)
    }

    fun loadListPage(listId: String, pageCount: Int) = viewModelScope.launch {
        if (pageCount == 0) return@launch
        // A list with no entry counts as page 1 already shown. The number is advanced after a
        // successful request; with pageCount 3, calls request page 2, then page 3, then stop.
        val currentPage = _pageNumbers.getOrDefault(listId, 1)
        if (currentPage == pageCount) return@launch
        val nextPage = currentPage + 1
        val param = TrackListOutsideGoodsParam(
            param = TrackListOutsideGoodsParam.Param(
                listOf(
                    TrackListOutsideGoodsParam.Param.Lists(listId, nextPage)
                )
            )
        )
        val result = trackService.getTrackListOutsideGoods(param)
        // The page number advances only on a "200" success, so after a failure the next call asks
        // for the same page again.
        if (result is ApiResult.Success && result.value.resultCode == "200") {
            _pageNumbers[listId] = nextPage
            val rtnData = result.value.rtnData ?: return@launch
            val state = getViewState()
            // Appends the new goods to the SnapshotStateList created in loadItems, so Compose sees
            // the addition. If the cast fails nothing is appended, but currentPage is still
            // updated.
            if (rtnData.mode == "lists" && state is TalleZoUiState.ListsState && rtnData.lists.isNotNullOrEmpty()) {
                val updated = state.lists.map { list ->
                    if (list.id == listId) {
                        (list.goods as? SnapshotStateList<TrackListGoods>)?.addAll(
                            rtnData.lists?.firstOrNull()?.goods.orEmpty()
                        )
                        val newPage = rtnData.lists?.firstOrNull()?.currentPage ?: 1
                        list.copy(currentPage = newPage)
                    } else {
                        list
                    }
                }
                setViewState(state.copy(lists = updated))
            }
        }
    }

    /**
     * Also drops the request filter, so an INIT reload after this runs unfiltered. filterSwitchOn
     * is not touched.
     */
    fun clearItemsAndFilters() {
        items.clear()
        listParameter.param?.run { rowNum = 1 }
        listParameter.param?.run { filterData = emptyList() }
    }

    /**
     * Replaces the list instead of clearing it, so a pair already posted keeps its old contents.
     */
    fun resetItems() {
        items = mutableListOf()
    }

    /**
     * allSelected is left unchanged.
     */
    fun clearSelection() {
        selectionMap.clear()
        selectedCountState.value = 0
    }

    fun onGoodsSelected(salesGoodsCode: String, isSelected: Boolean) {
        selectionMap[salesGoodsCode] = isSelected
        // Only explicit false entries count as unchecked.
        val unselectedCount = selectionMap.filterValues { selected -> !selected }.size
        // With select-all, count = totalRowCount minus explicitly unchecked codes (40 total, 3
        // unchecked gives 37); otherwise only codes mapped to true (5 entries, 2 false gives 3).
        selectedCountState.value = if (allSelected) (totalRowCount - unselectedCount) else (selectionMap.size - unselectedCount)
    }

    /**
     * Every loaded wrapper is copied with its checkbox shown and its check set to the select-all
     * choice. Each loaded code is recorded in selectionMap, and UNSELECTED then empties the map,
     * while SHOW and HIDE leave the codes stored as false.
     */
    fun setAllSelection(status: SelectionStatus) {
        allSelected = status == SelectionStatus.SELECTED_ALL
        items.forEachIndexed { index, item ->
            if (item is TalleZoWrapper) {
                val updated = item.copyWith(item.talleZo)
                updated.isSelected = true
                updated.isHighlighted = allSelected
                items[index] = updated
                selectionMap[item.goodsCode] = allSelected
            }
        }
        // Select-all counts every matching row, including rows not yet loaded.
        selectedCountState.value = if (allSelected) totalRowCount else 0
        if (status == SelectionStatus.UNSELECTED) {
            selectionMap.clear()
        }
        itemsState.value = Pair(LoadType.EDITOR, items)
    }

    /**
     * SHOW takes out and saves the header and shows checkboxes. Any other status restores the
     * saved header at index 0 (only if none is present) and hides checkboxes. An empty list
     * returns early, so the saved header is kept.
     */
    fun setAddItemVisibility(status: SelectionStatus) {
        if (items.isEmpty()) return
        val addItem = items.firstOrNull { it is TalleZoInfoItem }
        if (status == SelectionStatus.SHOW) {
            addItem?.let {
                items.remove(it)
                hiddenInfoItem = it
            }
        } else if (addItem == null) {
            hiddenInfoItem?.let { items.add(0, it) }
            hiddenInfoItem = null
        }
        items.forEachIndexed { index, item ->
            if (item is TalleZoWrapper) {
                val updated = item.copyWith(item.talleZo)
                updated.isSelected = status == SelectionStatus.SHOW
                items[index] = updated
            }
        }
        itemsState.value = Pair(LoadType.EDITOR, items)
    }

    /**
     * Drops checked wrappers (isHighlighted) and replaces the items instance.
     */
    private fun removeDeletedItems(): List<LimitProvider> {
        items = items.filterNot { item ->
            item is TalleZoWrapper && item.isHighlighted
        }.toMutableList()
        return items
    }

    /**
     * With no filter and select-all on, the request carries the unchecked codes as exclusions plus
     * the all-select flag. Otherwise it carries the chosen codes, which under a filtered
     * select-all come from allGoodsCodes.
     */
    fun moveGoodsToList(position: Int, currentListId: String, toLists: List<String>) = viewModelScope.launch {
        val isAllSelect = listParameter.param?.filterData.isNullOrEmpty() && allSelected
        val respFilterData = if (isAllSelect) {
            emptyList()
        } else {
            getSelectedGoods(true)
        }
        val respAddSelectedList = if (isAllSelect) {
            getSelectedGoods(false)
        } else {
            emptyList()
        }
        val param = AddGoodsToTrackListParam(
            param = AddGoodsToTrackListParam.Param(currentListId, toLists, respFilterData, respAddSelectedList, isAllSelect)
        )
        val result = trackService.addGoodsToTrackList(param)
        if (result is ApiResult.Success) {
            when (result.value.resultCode) {
                "200" -> {
                    addSuccessEvent.value = UiMessage.Feedback(FeedbackMessage.AddTrackMessage(R.string.track_add_to_list_success, ""))
                    // Also true when rtnData is null, since null != 0, so a missing result causes
                    // a reload too.
                    if (result.value.rtnData?.goodsFailAmount != 0) {
                        loadItems(LoadType.INIT)
                    }
                }
                "EC0010" -> limitErrorEvent.value = UiMessage.Error(result.value.resultMessage.orEmpty())
                "EC0008" -> alreadyAddedEvent.value = UiMessage.Error(result.value.resultMessage.orEmpty())
                else -> {
                    addSuccessEvent.value = UiMessage.Error(result.value.resultMessage.orEmpty())
                    loadItems(LoadType.INIT)
                }
            }
        } else {
            // A result that is not Success clears the message and reloads.
            addSuccessEvent.value = UiMessage.None
            loadItems(LoadType.INIT)
        }
    }

    /**
     * goodsDeleted is the caller's count. It equals totalGoodsCount only when the whole list was
     * deleted, and that case clears items instead of filtering them.
     */
    fun deleteSelectedGoods(goodsDeleted: Int) {
        viewModelScope.launch {
            val param = RemoveGoodsFromTrackListParam(param = RemoveGoodsFromTrackListParam.Param(goodsCodes = getSelectedGoods(true)))
            val result = trackService.removeGoodsFromTrackList(param)
            if (result is ApiResult.Success && result.value.resultCode == "200") {
                // With a filter, the local rows may not match the server, so the list is reloaded
                // instead of edited.
                if (isFilterApplied) {
                    selectAllEnabledState.value = true
                    toastEvent.call()
                    loadItems(LoadType.INIT)
                    return@launch
                }
                if (goodsDeleted == totalGoodsCount) {
                    items.clear()
                    goodsCountState.value = totalGoodsCount
                    itemsState.value = Pair(LoadType.DELETE_ALL, items)
                    emptyState.value = true
                } else {
                    itemsState.value = Pair(LoadType.DELETE_ALL, removeDeletedItems())
                }
                toastEvent.call()
                // In the delete-all branch the old total is posted first, and this line then posts
                // the reduced one. With total 10 and goodsDeleted 10, the count ends at 0.
                totalGoodsCount -= goodsDeleted
                goodsCountState.value = totalGoodsCount
            } else if (result is ApiResult.Failure || result is ApiResult.Loading) {
                retryState.value = false
            }
        }.bindJob(deleteLoadingState)
    }

    /**
     * position indexes items directly, so it counts the header when one is present.
     */
    fun removeGoodsFromList(position: Int, uniqueGoodsCode: String) = viewModelScope.launch {
        val param = RemoveGoodsFromTrackListParam(
            param = RemoveGoodsFromTrackListParam.Param(listID = listParameter.param?.listID, goodsCodes = listOf(uniqueGoodsCode))
        )
        val result = trackService.removeGoodsFromTrackList(param)
        if (result is ApiResult.Success) {
            when (result.value.resultCode) {
                "200" -> {
                    if (isFilterApplied) {
                        selectAllEnabledState.value = true
                        retryState.value = true
                    } else {
                        totalGoodsCount--
                        totalRowCount--
                        loadedCount--
                        items.removeAt(position)

                        // Rewrites the header with the lowered counts, for example "9/50" when 9
                        // goods remain and the limit is 50.
                        if (fromPager == true) {
                            items[0] = TalleZoInfoItem("$totalGoodsCount/$limitGoodsCount")
                        }

                        itemsState.value = Pair(LoadType.SINGLE_DELETE, items)

                        val cardCount = items.filterIsInstance<TalleZoWrapper>().size
                        // When the last page has shrunk to 5 or fewer, this loads more rows unless
                        // rowNum equals totalRowCount - cardCount + 1. With totalRowCount 30 and
                        // 25 cards, rowNum is compared to 6.
                        if (loadedCount <= 5) {
                            if (listParameter.param?.rowNum != totalRowCount - cardCount + 1) {
                                loadItems(LoadType.LOAD_MORE)
                            }
                        }

                        if (items.none { it is TalleZoWrapper }) {
                            emptyState.value = true
                            goodsCountState.value = totalGoodsCount
                        }
                    }
                }
                "EC0010" -> limitErrorEvent.value = UiMessage.Error(result.value.resultMessage.orEmpty())
                "EC0008" -> alreadyAddedEvent.value = UiMessage.Error(result.value.resultMessage.orEmpty())
                else -> {
                    loadItems(LoadType.INIT)
                    return@launch
                }
            }
        } else if (result is ApiResult.Failure || result is ApiResult.Loading) {
            retryState.value = false
        }
        // Runs for "200", the two error codes and failures, but not for the reload branch, which
        // returns.
        goodsCountState.value = totalGoodsCount
    }

    fun loadItems(loadType: LoadType) = viewModelScope.launch {
        when (loadType) {
            LoadType.INIT -> { clearItemsAndFilters() }
            LoadType.LOAD_MORE -> {
                listParameter.param?.run {
                    // Moves to the next page start: rowNum 1 with 20 loaded gives 21. A null
                    // rowNum stays null.
                    rowNum = listParameter.param?.rowNum?.plus(loadedCount)
                }
            }
            // Keeps the filter set by applyFilter, resets to the first row and shows the loading
            // state. That state is cleared by applyGoodsState, by the lists branch or by a
            // first-page failure.
            LoadType.FILTER -> {
                deleteLoadingState.value = true
                items.clear()
                listParameter.param?.run {
                    rowNum = 1
                }
            }
            else -> {}
        }
        val result = trackService.getGoodsTrackList(listParameter)
        if (result !is ApiResult.Success) {
            handleFailure(result, loadType)
            return@launch
        }
        // "EC0008" only emits its message and stops, leaving the loading state and items as they
        // are.
        when (result.value.resultCode) {
            "200" -> {}
            "EC0008" -> {
                alreadyAddedEvent.value = UiMessage.Error(result.value.resultMessage.orEmpty())
                return@launch
            }
            else -> {
                handleFailure(result, loadType)
                return@launch
            }
        }

        val rtnData = result.value.rtnData ?: return@launch
        // In lists mode, page tracking restarts and each list's goods become a SnapshotStateList,
        // so loadListPage can append to it in place. The flat goods list is emptied and posted.
        if (rtnData.mode == "lists") {
            _pageNumbers.clear()
            val updateLists = rtnData.lists?.map {
                it.copy(goods = it.goods?.toMutableStateList())
            }.orEmpty()
            setViewState(
                TalleZoUiState.ListsState(
                    lists = updateLists, trackCountAndLimitString = "${rtnData.totalGoodsCount}/${rtnData.limitGoodsCount}"
                )
            )
            sendState.value = rtnData.totalRowCount == 11
            deleteLoadingState.value = false
            refreshEvent.call()
            items.clear()
            itemsState.value = Pair(loadType, items)
            return@launch
        }
        // A null limit becomes 0 here, but it appears as "null" inside the header text.
        limitGoodsCount = rtnData.limitGoodsCount ?: 0
        val goods = rtnData.goods.orEmpty()
        val filterData = rtnData.filterData.orEmpty()
        val trackCountAndLimit = "${rtnData.totalGoodsCount}/${rtnData.limitGoodsCount}"
        val goodsState = TalleZoUiState.GoodsState(
            goods = goods,
            filterData = filterData,
            trackCountAndLimitString = trackCountAndLimit,
            totalGoodsCount = rtnData.totalGoodsCount ?: 0,
            listTotalGoodsCount = rtnData.totalFilteredTrackCount ?: 0
        )
        // The header is added only when fromPager is true; loadInitialState always allows it.
        applyGoodsState(goodsState, loadType, isFirstPage = fromPager != true)
        // applyGoodsState suspends in loadSaleInfo, so the placeholder and allGoodsCodes are set
        // only after the sale counts return. When an empty first page returns early, both are
        // still set right after.
        setViewState(TalleZoUiState.PlaceHolderState.Instance)
        allGoodsCodes = rtnData.allGoodsCodeFilter.orEmpty()
    }

    /**
     * Always stops the refresh indicator of a ListsState.
     */
    private fun handleFailure(result: ApiResult<TrackListResultV2>, loadType: LoadType) {
        var currentState = getViewState()
        when (currentState) {
            is TalleZoUiState.ListsState -> {
                currentState = currentState.copy(isRefreshing = false)
                setViewState(currentState)
            }
            else -> {}
        }
        // A failed first page ends loading and signals the screen without posting items.
        if (listParameter.param?.rowNum == 1) {
            deleteLoadingState.value = false
            refreshEvent.call()
            if (result is ApiResult.Loading) {
                loadMoreSignal.value = Unit
            } else {
                refreshSignal.value = Unit
            }
            return
        }
        // A failed LOAD_MORE swaps the end marker for PageState(2). rowNum stays advanced.
        if (loadType == LoadType.LOAD_MORE) {
            if (items.lastOrNull() is PageState) {
                items.removeLast()
            }
            items.add(PageState(2))
        }
        itemsState.value = Pair(loadType, items)
    }

    /**
     * true with select-all and a filter applied: every code matching the filter minus the unchecked
     * ones. true otherwise: the checked codes. false: the unchecked codes.
     */
    private fun getSelectedGoods(getSelectedGoods: Boolean): List<String> {
        return if (getSelectedGoods) {
            if (allSelected && listParameter.param?.filterData.isNotNullOrEmpty()) {
                // For example, with 10 matching codes and 2 unchecked, 8 codes are returned.
                allGoodsCodes.toList().minus(selectionMap.filterValues { selected -> !selected }.keys)
            } else {
                selectionMap.filterValues { selected -> selected }.keys.toList()
            }
        } else {
            selectionMap.filterValues { selected -> !selected }.keys.toList()
        }
    }

    /**
     * Stores the filter before the FILTER load, which keeps it and resets only rowNum.
     */
    fun applyFilter(filter: List<ReqFilterData>) {
        listParameter.param?.filterData = filter
        loadItems(LoadType.FILTER)
    }
}
