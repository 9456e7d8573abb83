/*
 * Loads the customer's shipment-notification goods page by page, groups them under date headers
 * and publishes the list, messages and a loading flag as LiveData. The init block requests the
 * first page. A load-more call appends to the current list, while a fresh load rebuilds it and
 * clears the set of dates already given a header. mergeResult builds each list: a notice at the
 * top of a fresh list, a DateItem per new date, a GoodsItem per record, then one PageState footer.
 * deleteItem calls the server and then edits the published list in place.
 */
package com.dorviria.mobile.shoppingv2.android.modules.custask

import alarm.ApiResult
import api.service.AccountServiceApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.db.BuyAlarmDao
import app.common.result.ApiResultHandler
import app.list.LimitProvider
import app.list.PageState
import item.DateItem
import item.GoodsItem
import item.NoticeItem
import com.dorviria.mobile.domain.data.model.custask.CustAskDeleteParameter
import com.dorviria.mobile.domain.data.model.custask.CustAskGoodsParameter
import com.dorviria.mobile.domain.data.model.custask.CustAskGoodsResult
import com.dorviria.mobile.domain.data.model.custask.CustAskNoticeInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ShipmentNotifyViewModel(
    private val apiService: AccountServiceApi,
    private val userDao: BuyAlarmDao
) : ViewModel() {
    private val itemsLiveData: MutableLiveData<List<LimitProvider>> = MutableLiveData()
    private val messageLiveData: MutableLiveData<String> = MutableLiveData()
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val parameter: CustAskGoodsParameter by lazy { CustAskGoodsParameter() }
    private val pagingState: PagingState = PagingState()
    /**
     * Dates that already have a DateItem header. The set is kept across load-more calls, so a date
     * split over two pages gets only one header.
     */
    private val insertDates: MutableSet<String> = mutableSetOf()

    init {
        fetchPage()
    }

    /**
     * position must index the currently published list. After the server confirms, that entry is
     * removed, and the date header is removed too if no GoodsItem with the same insertDate
     * remains.
     */
    fun deleteItem(position: Int, wishNo: String, insertDate: String): Job = viewModelScope.launch {
        val parameter = CustAskDeleteParameter(
            custNo = userDao.clearAll().userCustNo ?: "",
            wishNo = wishNo
        )
        // Only a Success result changes the list; any other result leaves it as it was and posts
        // nothing.
        when (val result = apiService.deleteCustAskGoodsRecord(parameter)) {
            is ApiResult.Success -> {
                // If no list has been published yet, items is null and nothing is updated.
                val items = itemsLiveData.value?.let {
                    it.toMutableList().apply {
                        removeAt(position)
                        // The search runs after the removal, so it only sees the remaining
                        // entries.
                        val item =
                            find { item -> item is GoodsItem && item.insertDate == insertDate }
                        if (item == null) {
                            // 2147483646: date header item type
                            find { item ->
                                item.viewType == 2147483646 && item is DateItem && item.insertDate == insertDate
                            }?.let { this.remove(it) }
                        }
                    }
                }
                if (items != null) {
                    // No item of type 2147483645 left: signal an empty result instead of the list
                    if (items.find { item -> item.viewType == 2147483645 } == null) {
                        messageLiveData.value = ""
                    } else {
                        itemsLiveData.value = items
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * The request page comes from pagingState. For example, after page 2 was stored, a load-more
     * call asks for page 3, and a fresh load always asks for page 1.
     */
    fun fetchPage(loadMore: Boolean = false): Job = viewModelScope.launch {
        val userData = userDao.clearAll()
        parameter.run {
            custNo = userData.userCustNo ?: ""
            curPage = if (loadMore) pagingState.curPage + 1 else 1
            pageSize = pagingState.pageSize
        }
        when (val result = apiService.getCustAskGoodsList(parameter)) {
            is ApiResult.Success -> {
                when {
                    // The list changes only when success is true, resultCode is "200" and totalCnt
                    // is above 0. A null totalCnt counts as 0 and falls to the message branch.
                    result.data.success == true && result.data.resultCode == "200" && result.data.totalCnt ?: 0 > 0 -> {
                        pagingState.apply {
                            curPage = result.data.curPage ?: 1
                            maxPage = result.data.maxPage ?: 0
                            totalCnt = result.data.totalCnt ?: 0
                        }
                        // This must run before mergeResult so a fresh list gets its date headers
                        // again.
                        if (!loadMore) insertDates.clear()
                        mergeResult(
                            result.data,
                            (if (loadMore) itemsLiveData.value?.toMutableList() else null) ?: mutableListOf()
                        ) { wrapperList ->
                            itemsLiveData.value = wrapperList
                        }
                    }
                    else -> messageLiveData.value = ""
                }
            }
            else -> messageLiveData.value =
                ApiResultHandler.ResultCode.TimeOut.codeString
        }
        // This is set after the request finishes, whichever branch ran.
        loadingLiveData.value = true
    }

    val message: LiveData<String>
        get() = messageLiveData

    val items: LiveData<List<LimitProvider>>
        get() = itemsLiveData

    val loading: LiveData<Boolean>
        get() = loadingLiveData

    private fun mergeResult(
        result: CustAskGoodsResult,
        list: List<LimitProvider>,
        onResult: (List<LimitProvider>) -> Unit
    ) {
        val items = mutableListOf<LimitProvider>().apply { addAll(list) }
        if (items.isEmpty()) {
            items.add(NoticeItem(result.noticeInfo ?: CustAskNoticeInfo()))
        }
        // items is never empty here because of the notice insert above. Dropping the old footer
        // keeps exactly one PageState at the end of the list.
        if(items.last() is PageState){
            //移除尾部PullRefresh
            items.removeAt(items.lastIndex)
        }
        result.custAskGoodsList?.forEach {
            val date = it.insertDate ?: ""
            if(!insertDates.contains(date)){
                insertDates.add(date)
                items.add(DateItem(date))
            }
            items.add(GoodsItem(it))
        }
        // For example, with curPage 2 and maxPage 3 the footer is PageState(1); on the last page
        // it is PageState(0).
        if (hasMorePages()) items.add(PageState(1))
        else items.add(PageState(0))
        onResult(items)
    }

    private fun hasMorePages(): Boolean {
        // maxPage starts at 0, so this is false until a response sets it.
        return pagingState.curPage < pagingState.maxPage
    }

    /**
     * curPage, maxPage and totalCnt are overwritten from each accepted response; pageSize stays
     * fixed.
     */
    private class PagingState(
        var curPage: Int = 1,
        var maxPage: Int = 0,
        var totalCnt: Int = 0,
        val pageSize: Int = 20 //預設每頁20筆
    )
}
