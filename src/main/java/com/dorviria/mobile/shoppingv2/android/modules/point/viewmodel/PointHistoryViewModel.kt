/*
 * Holds the state of a point history screen: a balance header, a paged list of redeem history
 * rows, and the result of redeeming a code. loadHistory resets paging, fetches page 1 and builds
 * the list with buildHistoryList. loadNextPage fetches the following page and merges it with
 * appendHistoryItems. redeem reloads from page 1 when the reply's message is empty. Both loaders
 * share pageNumber and canLoadMore, and every launched job goes to trackJob with errorStateData.
 */
package com.dorviria.mobile.shoppingv2.android.modules.point.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alarm.ApiResult
import api.service.AccountServiceApi
import app.list.LimitProvider as ListItem
import app.list.PageState
import app.text.trackJob
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.point.PointHistoryParam
import com.dorviria.mobile.domain.data.model.point.PointHistoryResult
import com.dorviria.mobile.domain.data.model.point.RedeemParam
import com.dorviria.mobile.domain.data.model.point.isLastPage
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import point.redeem.adapter.EmptyItem
import point.redeem.adapter.PanelWrapper as PointBalanceItem
import point.redeem.adapter.HistoryWrapper as RedeemHistoryItem

class PointHistoryViewModel(
    private val service: AccountServiceApi,
) : ViewModel() {

    /**
     * Starts true and is set false after each loadHistory request completes, on success or
     * failure; nothing here sets it back to true.
     */
    private val loadingState = MutableLiveData(true)
    val loading: LiveData<Boolean> = loadingState

    private val errorStateData = MutableLiveData(false)
    val errorState: LiveData<Boolean>
        get() = errorStateData

    private val historyListData = MutableLiveData<List<ListItem>>(listOf())
    val historyList: LiveData<List<ListItem>>
        get() = historyListData
    private var pageNumber = 1
    /**
     * loadNextPage only requests when this is false. It is set from isLastPage after each
     * successful load, and to true while a next-page request runs.
     */
    private var canLoadMore = true

    var bankToPointAction: ActionResult? = null
    var isBusinessUser: Boolean = false
    var businessUserAlertMessage: String = ""

    var redeemAlertMessage: String = ""
    private val redeemResultEvent = SingleLiveEvent<String>()
    val redeemResult: LiveData<String>
        get() = redeemResultEvent

    /**
     * A blank code returns without a request. A successful reply whose result is an empty string
     * triggers loadHistory, a non-empty result is sent once through redeemResult, and a null
     * result or failed call does nothing more.
     */
    fun redeem(redeemCode: String) {
        viewModelScope.launch {
            if (redeemCode.isEmpty()) {
                return@launch
            }
            var isSuccess = false

            val result = service.redeemPoint(RedeemParam(redeemCode))

            if (result is ApiResult.Success) {
                result.data.result?.let { message ->
                    if (message.isEmpty()) {
                        isSuccess = true
                    } else {
                        redeemResultEvent.value = message
                    }
                }
            }
            if (isSuccess) {
                loadHistory()
            }
        }.trackJob(errorStateData)
    }

    /**
     * Shows a lone balance item with pointAvailable "0" until page 1 arrives, and a failed call
     * leaves an empty list. businessUserAlertMessage and redeemAlertMessage are not reset, so they
     * keep old values until a success overwrites them. initRedeemCode becomes the new balance
     * item's redeemInput.
     */
    fun loadHistory(initRedeemCode: String = "") {
        viewModelScope.launch {
            pageNumber = 1
            canLoadMore = true
            bankToPointAction = null
            isBusinessUser = false
            historyListData.value = listOf(
                PointBalanceItem(
                    PointHistoryResult(
                        pointAvailable = "0"
                    )
                )
            )

            val result = service.getPointHistory(PointHistoryParam(pageNumber))
            if (result is ApiResult.Success) {
                historyListData.value = buildHistoryList(result.data, isLastPage(result.data), initRedeemCode)
                canLoadMore = isLastPage(result.data)
                bankToPointAction = result.data.bankToPointAction
                isBusinessUser = result.data.isBusinessUser ?: false
                businessUserAlertMessage = result.data.businessUserAlertMessage ?: ""
                redeemAlertMessage = result.data.redeemAlertMessage ?: ""
            } else {
                historyListData.value = listOf()
            }
            loadingState.value = false
        }.trackJob(errorStateData)
    }

    private fun buildHistoryList(
        result: PointHistoryResult,
        loadMore: Boolean,
        initRedeemCode: String
    ): List<ListItem> {
        val itemList = mutableListOf<ListItem>()
        // add first cell
        itemList.add(
            PointBalanceItem(result).apply {
                redeemInput = initRedeemCode
            }
        )

        // add history
        val resultList = result.resultList ?: emptyList()
        val totalCnt = result.totalCnt
        // Only an explicit totalCnt of 0 yields the empty placeholder; a null count with an empty
        // resultList still gives the balance item plus a page status row.
        if (totalCnt == null || totalCnt != 0) {
            resultList.forEachIndexed { index, data ->
                itemList.add(
                    RedeemHistoryItem(
                        index,
                        index == resultList.lastIndex,
                        data,
                        data.getAction
                    )
                )
            }
            // add page status
            if (loadMore) {
                // PageState(0) is added when isLastPage was true for this result and PageState(1)
                // otherwise; appendHistoryItems uses the same mapping.
                itemList.add(PageState(0))
            } else {
                itemList.add(PageState(1))
            }
        } else {
            itemList.add(EmptyItem())
        }
        return itemList
    }

    fun loadNextPage() = viewModelScope.launch {
        if (canLoadMore) {
            return@launch
        }

        // Further calls are held off while the request runs; pageNumber advances only when the
        // call succeeds.
        canLoadMore = true
        val result = service.getPointHistory(PointHistoryParam(pageNumber + 1))

        if (result is ApiResult.Success) {
            // Advanced only after success, so a failed call leaves the same page to be requested
            // next time.
            pageNumber++
            val loadMore = isLastPage(result.data)
            historyListData.value = appendHistoryItems(result.data, loadMore, historyListData.value ?: listOf())

            canLoadMore = isLastPage(result.data)
        } else {
            // Clearing the gate after a failure lets the next call retry.
            canLoadMore = false
        }
    }

    private fun appendHistoryItems(
        result: PointHistoryResult,
        loadMore: Boolean,
        items: List<ListItem>
    ): List<ListItem> {
        val itemList = mutableListOf<ListItem>()

        // remove page status
        val temp = if (items.lastOrNull() is PageState) {
            // Dropping the trailing page status row lets the new rows follow the last history row
            // directly.
            items.subList(0, items.lastIndex)
        } else {
            items
        }

        // add current list
        itemList.addAll(temp)
        (itemList.lastOrNull() as? RedeemHistoryItem)?.isLastItem = false

        // append result to item list
        val lastIndex = temp.count { it is RedeemHistoryItem }
        val resultList = result.resultList ?: emptyList()
        // Only the final row of the merged list ends with isLastItem true; if resultList is empty,
        // the earlier last row is set back to true after the loop.
        resultList.forEachIndexed { index, data ->
            itemList.add(
                RedeemHistoryItem(
                    lastIndex + index,
                    (index == resultList.lastIndex),
                    data,
                    data.getAction
                )
            )
        }
        (itemList.lastOrNull() as? RedeemHistoryItem)?.isLastItem = true

        // add page status
        if (loadMore) {
            itemList.add(PageState(0))
        } else {
            itemList.add(PageState(1))
        }

        return itemList
    }

}
