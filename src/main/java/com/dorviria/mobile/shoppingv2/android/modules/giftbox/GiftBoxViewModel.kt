/*
 * Drives a gift box screen with a sent tab and a received tab. Each tab has a paging record in
 * pagers and an observable UI state in uiStates. loadPage fetches one page from ShopApi, and
 * deliverGifts appends it to the tab's list and republishes that list. Construction loads the tab
 * chosen by the navigation arguments plus the new-gift count. loadNextPage, retryPage and
 * showEmpty act on currentTab, which selectTab changes.
 */
package com.dorviria.mobile.shoppingv2.android.modules.giftbox

import alarm.ApiResult
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.ShopApi
import app.action.SideEffect
import app.giftbox.navigation.GiftActionType
import app.giftbox.navigation.GiftDetailArgs
import com.dorviria.mobile.domain.data.model.gift.GiftParams
import com.dorviria.mobile.domain.data.model.gift.GiftResult
import com.dorviria.mobile.domain.data.model.member.UserInfoCountParams
import gift.GiftBoxUiState
import gift.GiftTab
import kotlinx.coroutines.launch
import app.core.AppConfig.orderCountFlow

class GiftBoxViewModel(
    private val apiService: ShopApi,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * giftPage accumulates every loaded page for a tab; curPage and maxPage are mutable so paging
     * code updates them in place.
     */
    data class PagerData(
        val giftPage: SnapshotStateList<GiftResult.Gift> = mutableStateListOf(),
        var curPage: Int = 1,
        var maxPage: Int = 1,
    )

    private val navArgs = GiftDetailArgs(savedStateHandle)

    /**
     * Only the tab opened by navigation gets a pager up front; selectTab uses whether a key is
     * present to decide whether to fetch.
     */
    private val pagers = mutableMapOf(
        if (navArgs.actionValue == GiftActionType.SEND.value) 0 to PagerData()
        else 1 to PagerData(),
    )

    // Tab 0 holds sent gifts, tab 1 received gifts.
    var uiStates: SnapshotStateMap<Int, GiftBoxUiState> = mutableStateMapOf(
        0 to buildPlaceholderState(GiftTab.SEND),
        1 to buildPlaceholderState(GiftTab.RECEIVE),
    )
        private set

    /**
     * Uses the same rule as pagers, so init loads the tab whose pager exists.
     */
    private var currentTab: Int = if (navArgs.actionValue == GiftActionType.SEND.value) 0 else 1

    init {
        loadPage(currentTab)
        loadGiftCount()
    }

    /**
     * Five blank gifts fill the list until deliverGifts replaces it with the pager's list.
     */
    private fun buildPlaceholderState(tab: GiftTab) = GiftBoxUiState(
        screenLoadState = SideEffect.IdleEffect,
        giftDataList = List(5) { GiftResult.Gift() },
        tab = tab,
    )

    /**
     * Reads the page number from the tab's pager; any key other than 0 hits the receive endpoint.
     */
    private fun loadPage(tabKey: Int) = viewModelScope.launch {
        val queryParams = GiftParams(
            page = pagers[tabKey]?.curPage,
        )

        val response = if (tabKey != 0) apiService.getReceiveGifts(queryParams)
        else apiService.getSendGifts(queryParams)

        if (response is ApiResult.Success && response.data.success == true) {
            // Server values overwrite local paging, so a null maxPage becomes 1 and loadNextPage
            // stops.
            pagers[tabKey]?.maxPage = response.data.maxPage ?: 1
            pagers[tabKey]?.curPage = response.data.currentPage ?: 1

            response.data.let { item ->
                deliverGifts(
                    tabKey,
                    item.gifts ?: listOf(),
                )
            }
        } else {
            // A failed call or a success flag that is not true shows the error dialog; curPage
            // keeps the number already requested, so retryPage asks for the same page.
            uiStates[tabKey] = uiStates.getValue(tabKey).copy(
                screenLoadState = SideEffect.ShowErrorDialog(),
            )
        }
    }

    private fun loadGiftCount() = viewModelScope.launch {
        val params = UserInfoCountParams(
            countTypeList = "giftCount",
        )

        when (val response = apiService.getUserInfoCount(params)) {
            is ApiResult.Success -> {
                val userInfo = response.data
                // Takes the first entry typed giftCount, or 0 if none; only the received tab shows
                // it.
                val count = userInfo.countInfo?.firstOrNull { it.type == "giftCount" }?.count

                uiStates[1] = uiStates.getValue(1).copy(
                    newGiftCount = count ?: 0,
                )
            }

            else -> {}
        }
    }

    /**
     * Clears isNewGift on the first equal gift in both the shown list and the pager list, then
     * lowers the global order count and newGiftCount by one each.
     */
    fun unselectGift(item: GiftResult.Gift) {
        val gifts = uiStates.getValue(1).giftDataList
        val newCount = uiStates.getValue(1).newGiftCount
        val updatedList = gifts.map {
            if (it == item) item.copy(isNewGift = false) else it
        }
        pagers[1]?.giftPage?.let { page ->
            val index = page.indexOf(item)
            if (index >= 0) page[index] = item.copy(isNewGift = false)
        }
        orderCountFlow.value = (orderCountFlow.value as Int) - 1
        uiStates[1] = uiStates.getValue(1).copy(
            giftDataList = updatedList,
            newGiftCount = newCount - 1,
        )
    }

    fun showEmpty() =
        { uiStates[currentTab] = uiStates.getValue(currentTab).copy(screenLoadState = SideEffect.ConfirmedEffect) }()

    fun loadNextPage() {
        val tab = pagers.getValue(currentTab)
        // With curPage 3 and maxPage 3 this returns without a request.
        if (tab.curPage >= tab.maxPage) return

        uiStates[currentTab] = uiStates.getValue(currentTab).copy(screenLoadState = SideEffect.DismissedEffect)
        // Incremented before loadPage reads it, so page 4 follows page 3.
        pagers.getValue(currentTab).curPage++
        loadPage(currentTab)
    }

    fun retryPage() {
        uiStates[currentTab] = uiStates.getValue(currentTab).copy(screenLoadState = SideEffect.DismissedEffect)
        loadPage(currentTab)
    }

    /**
     * A known tab republishes its accumulated list without a request; an unknown one starts a
     * pager at page 1 and fetches.
     */
    fun selectTab(newTab: Int) {
        currentTab = newTab
        if (pagers.containsKey(newTab)) {
            val tab = pagers.getValue(newTab)
            uiStates[newTab] = uiStates.getValue(newTab).copy(giftDataList = tab.giftPage)
        } else {
            pagers[newTab] = PagerData()
            loadPage(newTab)
        }
    }

    private fun deliverGifts(tabKey: Int, gifts: List<GiftResult.Gift>) {
        val tab = pagers.getValue(tabKey)
        // Appends rather than replaces; an empty page sets ConfirmedEffect, otherwise
        // CancelledEffect.
        tab.giftPage.addAll(gifts)

        uiStates[tabKey] = uiStates.getValue(tabKey).copy(
            screenLoadState = if (gifts.isEmpty()) SideEffect.ConfirmedEffect else SideEffect.CancelledEffect,
            giftDataList = tab.giftPage,
        )
    }
}
