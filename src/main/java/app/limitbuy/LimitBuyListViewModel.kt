/*
 * Loads the limit-buy list for the given intervals and fsCode and publishes it as one adapter list
 * through LiveData. Each product is wrapped, its alarm status is looked up one item at a time, and
 * then a hot-sale section (or empty placeholders) and a footer are appended. A failed load only
 * sets the empty flag and leaves the last list in place. Tracking and untracking are separate
 * coroutines that do not reload the list.
 */
package app.limitbuy

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.limitbuy.list.ItemCountProvider
import app.limitbuy.list.LimitBuyRepository
import app.limitbuy.wrapper.LimitBuyItemWrapper
import app.limitbuy.wrapper.LimitEmptyWrapper
import app.limitbuy.wrapper.LimitFooterWrapper
import app.limitbuy.wrapper.LimitScrollGoodsWrapper
import app.limitbuy.wrapper.LimitSpacerWrapper
import app.limitbuy3.SearchKeywordSource
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyTabItemResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyListResult

class LimitBuyListViewModel(
    private val intervals: List<LimitBuyTabItemResult.Interval>,
    private val fsCode: String,
    private val repo: LimitBuyRepository,
    private val alarmRepo: SearchKeywordSource
) : ViewModel() {

    private val _items = MutableLiveData<List<ItemCountProvider>>()
    val itemsLiveData: LiveData<List<ItemCountProvider>> = _items

    //空頁
    private val _empty = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> = _empty

    private val _loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loading

    /**
     * Loads once when the view model is created. Later reloads need an explicit loadItems call.
     */
    init {
        loadItems()
    }

    fun trackItem(fsCode: String) = viewModelScope.launch {
        repo.addTrack(fsCode)
    }

    /**
     * Reads only the first emitted value. Any exception other than cancellation counts as no alarm set, and a null fsCode
     * is looked up as an empty string.
     */
    suspend fun checkAlarmSet(item: LimitBuyItemWrapper) = try {
        // A value that is not a Boolean throws ClassCastException, which the second catch turns
        // into false.
        alarmRepo.observeSearch(item.rawData.fsCode ?: "").first() as Boolean
    } catch (e: CancellationException) {
        throw e
    } catch (ignored: Exception) {
        false
    }

    fun loadItems() = viewModelScope.launch {
        val r = (repo.getLimitBuyList(intervals, fsCode) as ApiResult<LimitBuyListResult>)
        when (r) {
            is ApiResult.Success -> {
                val hasHot = r.data.hotSaleItem.hasContent
                // Each checkAlarmSet call runs in turn inside this coroutine, so the list is
                // published only after every item's first alarm value has arrived.
                val items = r.data.limitBuyItem.orEmpty().map {
                    LimitBuyItemWrapper(it, false)
                }.onEach { item ->
                    item.noticeMeStatus = checkAlarmSet(item)
                }
                // The list has the same length whether or not there is hot content. For example, 3
                // items with hot content give items, spacer, scroll goods and footer (6 entries).
                // Without hot content they give items, two empty wrappers and footer (also 6).
                _items.value = items +
                        (if (hasHot) LimitSpacerWrapper(0, 1, null) else LimitEmptyWrapper(0, 1, null)) +
                        (if (hasHot) LimitScrollGoodsWrapper(r.data.hotSaleItem) else LimitEmptyWrapper(0, 1, null)) +
                        LimitFooterWrapper()
                _empty.value = false
                _loading.value = false
            }
            else -> {
                // The previous item list stays unchanged. Only the empty flag shows the failure.
                _empty.value = true
                _loading.value = false
            }
        }

    }

    fun untrackItem(fsCode: String) = viewModelScope.launch {
        repo.removeTrack(fsCode)
    }
}
