/*
 * Holds hot-sale state for a set of sections, one LiveData per typeMap entry, indexed from 0 to
 * typeCount minus 1. loadSection fetches a section by its type string. It publishes the tab titles
 * only when their set of values changes. It then wraps the goods, appends a footer item, and runs
 * a second pass that fills in sale counts. talleZo toggles tracking for one goods item and, on
 * success, replaces that item in its section's list. It reports the outcome through one-shot
 * events.
 */
package com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.TotalSalesInfo
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.HotSaleFragment
import app.hotsale.list.ItemCountProvider as HotSaleItem
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.hotsale.HotSaleSource
import app.sync.GoodsSaleCounts
import app.sync.GoodsTrackUpdater
import app.sync.TrackResult
import app.text.bindJob as bindTo
import app.hotsale4.HotSaleWrapper
import app.hotsale4.PriorityProvider

internal class HotSaleViewModel(
    private val typeMap: Map<Int, String>,
    private val repo: HotSaleSource,
    private val getSaleCountUseCase: GoodsSaleCounts,
    private val setGoodsTrackUseCase: GoodsTrackUpdater,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing saved-state key is read as false.
     */
    val isFromBottomBar = savedStateHandle.get<Boolean>("bundle_is_enter_from_bottom_bar") ?: false

    val typeCount = typeMap.size

    private val _allSales = MutableLiveData<Boolean>()
    val allSales: LiveData<Boolean>
        get() = _allSales

    private val _salesData = MutableLiveData<List<String>>()
    val salesData: LiveData<List<String>>
        get() = _salesData

    /**
     * Sized once from typeMap, so getSection, talleZo and loadSection must get a section inside 0
     * until typeCount or the list access throws.
     */
    private val sectionLiveDatas = List(typeCount) { MutableLiveData<List<HotSaleItem>>() }

    private val _trackOperationLiveData = SingleLiveEvent<HotSaleFragment.SaveOperationType>()
    val trackOperationLiveData: LiveData<HotSaleFragment.SaveOperationType>
        get() = _trackOperationLiveData

    private val _trackErrorLiveData = SingleLiveEvent<Any>()
    val trackErrorLiveData: LiveData<Any>
        get() = _trackErrorLiveData

    private val _pageExtras = MutableLiveData<Any>()
    val pageExtras: LiveData<Any>
        get() = _pageExtras

    // Returns a copy of the list with the footer item appended
    private val footerMapper: (List<HotSaleItem>) -> List<HotSaleItem>
        get() = { list ->
            val items = list.toMutableList()
            items.add(PriorityProvider())
            items
        }

    fun getSection(section: Int): LiveData<List<HotSaleItem>> {
        return sectionLiveDatas[section]
    }

    /**
     * Each call starts a new fetch; earlier fetches for the same section are not cancelled, so the
     * last one to finish decides the value.
     */
    fun refreshSection(section: Int) {
        loadSection(section)
    }

    /**
     * Returns the launched Job; a null goodsCode is sent as an empty string.
     */
    fun talleZo(
        section: Int,
        position: Int,
        goodsInfoListResult: GoodsInfoListResult,
        isAdd: Boolean
    ) = viewModelScope.launch {
        when (
            val result = setGoodsTrackUseCase.updateTrackStatus(goodsInfoListResult.goodsCode.orEmpty(), isAdd)
        ) {
            is TrackResult.Success -> {
                _trackOperationLiveData.value = if (isAdd) {
                    HotSaleFragment.SaveOperationType.ADD_TRACK
                } else {
                    HotSaleFragment.SaveOperationType.REMOVE_TRACK
                }
                // The ADD_TRACK/REMOVE_TRACK event is emitted even when the section has no value
                // yet, in which case nothing is replaced; position must point at a HotSaleWrapper,
                // not the trailing footer.
                sectionLiveDatas[section].value?.let { sections ->
                    val newSection = sections.toMutableList()
                    val item = newSection[position] as HotSaleWrapper
                    // The copy is changed and a new list is posted, so observers get a fresh list
                    // instead of a mutation of the one they already hold.
                    val goods = item.rawData.copy()
                    goods.isTracked = isAdd
                    newSection[position] = HotSaleWrapper(goods)
                    sectionLiveDatas[section].value = newSection
                }
            }

            is TrackResult.Error -> {
                _trackErrorLiveData.value = result.error
            }

            else -> {
                _trackOperationLiveData.value = HotSaleFragment.SaveOperationType.OPERATE_ERROR
            }
        }
    }

    private fun isDifferent(
        oldItems: List<Any>?,
        newItems: List<Any>
    ): Boolean {
        // Compares as sets, ignoring order and repeat counts: old [A,B] vs new [B,A] gives false,
        // old [A,A,B] vs new [A,B] gives false, and a null old value always gives true.
        return oldItems == null || !oldItems.containsAll(newItems) || !newItems.containsAll(oldItems)
    }

    private fun loadSection(section: Int) {
        viewModelScope.launch {
            val type = typeMap[section].orEmpty()
            when (val response = repo.fetch(type)) {
                is ApiResult.Success<*> -> {
                    // HotSaleSourceImpl answers the tab titles and the goods.
                    val (totalSales, goodsInfos) = response.data as Pair<List<String>, List<GoodsInfoListResult>>
                    // Skipping equal title sets avoids re-emitting salesData, and so rebuilding
                    // tabs, on every section load.
                    if (isDifferent(_salesData.value, totalSales)) {
                        _salesData.value = totalSales
                    }
                    // Three goods become four items, with the PriorityProvider footer last.
                    sectionLiveDatas[section].value = goodsInfos
                        .map { HotSaleWrapper(it) }
                        .let(footerMapper)

                    // Runs after the list is published, so observers see the section twice: first
                    // with the fetched sales info, then with the refreshed counts.
                    applySalesInfo(
                        goodsCodes = goodsInfos.map { item -> item.goodsCode.orEmpty() },
                        section = section
                    )
                }

                else -> {
                    // Any non-success result becomes an empty list, which the page adapter's
                    // updateItems treats as the error case.
                    sectionLiveDatas[section].value = emptyList()
                }
            }
        }.bindTo(_allSales)
    }

    /**
     * Items whose goods code has no entry in the returned counts, and the footer, are kept
     * unchanged; a section with no value stays null.
     */
    suspend fun applySalesInfo(
        goodsCodes: List<String>,
        section: Int
    ) {
        // The section's value is read again after this suspending call returns, so the counts are
        // applied to whatever list is current then.
        val newSalesCounts = getSaleCountUseCase.fetchSaleCount(goodsCodes)
        sectionLiveDatas[section].value = sectionLiveDatas[section].value?.toMutableList()?.map { s ->
            when (s) {
                is HotSaleWrapper -> {
                    newSalesCounts[s.rawData.goodsCode.orEmpty()]?.let { newCount ->
                        HotSaleWrapper(
                            s.rawData.copy(totalSalesInfo = newCount)
                        )
                    } ?: s
                }

                else -> s
            }
        }
    }
}
