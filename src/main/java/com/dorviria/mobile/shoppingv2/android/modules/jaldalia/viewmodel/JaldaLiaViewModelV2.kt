/*
 * Pages through recently purchased goods from a repository and builds one flat list for the
 * screen. In that list, order-date headers sit between goods rows, and a page-state marker comes
 * last; LiveData publishes it. loadGoods either resets or advances the shared request parameter,
 * fetches a page and appends rows, then calls attachSalesInfo. attachSalesInfo fetches sales
 * counts and replaces the matching goods rows in that same list. Because items and orderDates
 * persist between calls, a load-more request builds on the list left by an earlier initial or
 * filter load.
 */
package com.dorviria.mobile.shoppingv2.android.modules.jaldalia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenGoodResult
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenParameter
import com.dorviria.mobile.domain.data.model.recentlypurchase.PelvoFenResult
import com.dorviria.mobile.domain.data.model.commonFilter.ReqFilterData
import util.isNotNullOrEmpty
import kotlinx.coroutines.launch
import app.list.LimitProvider
import app.list.PageState
import alarm.ApiResult
import paging.incrementPageNumber
import app.pelvofen.KeyedItem
import app.pelvofen.LastPelvoFenItem as PelvoFenItem
import app.purchase2.PelvoFenRepository
import app.sync.GoodsSaleCounts

class JaldaLiaViewModelV2(
    private val repo: PelvoFenRepository,
    private val getSaleCountUseCase: GoodsSaleCounts,
) : ViewModel() {

    private val refreshingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val errorLiveData: MutableLiveData<String> = MutableLiveData()
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val filterLiveData: MutableLiveData<List<Any>> = MutableLiveData()
    private val goodsLiveData: MutableLiveData<MutableList<LimitProvider>> = MutableLiveData()

    val refreshing: LiveData<Boolean> get() = refreshingLiveData
    val error: LiveData<String> get() = errorLiveData
    val loading: LiveData<Boolean> get() = loadingLiveData
    val filters: LiveData<List<Any>> get() = filterLiveData
    val goodsList: LiveData<MutableList<LimitProvider>> get() = goodsLiveData

    var filterData: List<ReqFilterData> = emptyList()
        private set

    /**
     * Shared across loads, so nowPage carries the current page number from one call to the next.
     */
    private val parameter: PelvoFenParameter by lazy { PelvoFenParameter() }
    /**
     * The one list behind goodsLiveData; each post hands observers this same instance.
     */
    private val items: MutableList<LimitProvider> = mutableListOf()

    /**
     * Order dates that already have a header row; cleared on every load except load-more.
     */
    private var orderDates: MutableSet<String?> = mutableSetOf()
    var filterApplied: Boolean = false

    val isLoading get() = loadingLiveData.value ?: false

    enum class LoadType {
        INIT_QUERY,
        LOAD_MORE_QUERY,
        FILTER,
    }

    fun updateFilterData(reqFilterData: List<ReqFilterData>) {
        filterData = reqFilterData
    }

    /**
     * INIT_QUERY and FILTER clear the list and restart at page "1", while LOAD_MORE_QUERY keeps
     * the rows and increments nowPage. All three copy filterData at call time, so updateFilterData
     * must run first for a new filter to apply.
     */
    fun loadGoods(type: LoadType, isFiltered: Boolean) = viewModelScope.launch {
        when (type) {
            LoadType.INIT_QUERY, LoadType.FILTER -> {
                items.clear()
                parameter.filterData = filterData
                parameter.nowPage = "1"
            }
            LoadType.LOAD_MORE_QUERY -> {
                parameter.filterData = filterData
                parameter.nowPage = parameter.nowPage.incrementPageNumber()
            }
        }

        val response = repo.loadRecentPurchases(parameter)

        if (response is ApiResult.Success<*>) {
            val resp = (response.data as PelvoFenResult).data
            val goods = (resp?.goods).orEmpty()
            val totalPage = resp?.totalPage ?: 0

            // Filters are replaced only when the page has goods, so an empty result keeps the
            // previous filter list.
            if (goods.isNotNullOrEmpty()) filterLiveData.value = (response.data as PelvoFenResult).filterData
            if (filterLiveData.value.isNotNullOrEmpty()) loadingLiveData.value = true
            if (type != LoadType.LOAD_MORE_QUERY) orderDates = mutableSetOf()

            // remove old state from data if exists
            if (items.lastOrNull() is PageState) {
                // Drops the marker left by the previous page so the new marker ends up last.
                items.removeAt(items.lastIndex)
            }

            // add days and goods
            goods.forEach { item ->
                when (type) {
                    LoadType.LOAD_MORE_QUERY -> addGoodAppended(item)
                    else -> addGood(item)
                }
            }

            // add page load state: 1 while more pages remain, 0 after the last page
            val currentPage = parameter.nowPage.toIntOrNull() ?: 0

            // Example: nowPage "2" with totalPage 3 adds PageState(1), and nowPage "3" adds
            // PageState(0); a non-numeric nowPage counts as 0.
            if (currentPage < totalPage) {
                items.add(PageState(1))
            } else {
                items.add(PageState(0))
            }

            // clear the list if it holds nothing but the final page state
            if (items.size == 1 && (items[0] as? PageState)?.state == 0) {
                // On a fresh load with no goods, only PageState(0) would remain, so an empty list
                // is posted instead.
                items.clear()
            }

            goodsLiveData.value = items
            filterApplied = isFiltered
            // Only this page's codes are sent; a missing code becomes an empty string.
            val goodsCodes = goods.map { it.goodsCode.orEmpty() }
            attachSalesInfo(goodsCodes)
        } else if (response is ApiResult.Error) {
            // Failure is signalled with an empty message.
            errorLiveData.value = ""
        }
    }

    fun startRefreshing() {
        refreshingLiveData.value = true
    }

    fun stopRefreshing() {
        refreshingLiveData.value = false
    }

    // attaches the sales info of each listed goods item by its goods code
    suspend fun attachSalesInfo(goodsCodes: List<String>) {
        // Sales counts are fetched once for all codes. Goods rows with a matching entry are
        // rebuilt via copy, and every other row is kept as is.
        val salesMap = getSaleCountUseCase.fetchSaleCount(goodsCodes)
        items.replaceAll { item ->
            if (item is PelvoFenItem) {
                val currentItemCode = item.item.goodsCode.orEmpty()
                val salesInfo = salesMap[currentItemCode]
                if (salesInfo != null) {
                    PelvoFenItem(item.item.copy(totalSalesInfo = salesInfo))
                } else {
                    item
                }
            } else {
                item
            }
        }
        goodsLiveData.value = items
    }

    private fun addGood(item: PelvoFenGoodResult) {
        addDate(item, false)
        items.add(
            PelvoFenItem(item)
        )
    }

    private fun addGoodAppended(item: PelvoFenGoodResult) {
        addDate(item, true)
        items.add(PelvoFenItem(item))
    }

    /**
     * A header goes before the first good of each unseen date. For example, dates A, A, B give
     * header A, good, good, header B, good. Dates seen on earlier pages get no new header.
     */
    private fun addDate(item: PelvoFenGoodResult, append: Boolean) {
        if (item.orderDate !in orderDates) {
            orderDates.add(item.orderDate)
            if (append) {
                // In append mode no header is added to an empty list; adding at index size is the
                // same as adding at the end.
                if (items.isNotNullOrEmpty()) items.add(items.size, KeyedItem(item.orderDate))
            } else {
                items.add(KeyedItem(item.orderDate))
            }
        }
    }
}
