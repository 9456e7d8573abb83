/*
 * Gives the UI goods data as LiveData. The repository's goods flow is mapped, one list at a time,
 * into GoodsItem lists, and refresh and submit calls run repository suspend functions in
 * viewModelScope. A submitted result is shown to observers only after updateGoods returns.
 */
package app.goods.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.limitbuy3.GoodsDataSource
import com.dorviria.mobile.domain.data.model.common.GoodsResult
import goods.GoodsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GoodsViewModel(private val repo: GoodsDataSource) : ViewModel() {

    // Wraps every emitted list of results into goods items.
    private class GoodsListFlow(private val source: Flow<List<GoodsResult>>) : Flow<List<GoodsItem>> {
        override suspend fun collect(collector: FlowCollector<List<GoodsItem>>) {
            source.collect(object : FlowCollector<List<GoodsResult>> {
                override suspend fun emit(value: List<GoodsResult>) {
                    // Each GoodsResult becomes one GoodsItem, in the same order.
                    val mapped = value.map { GoodsItem(it) }
                    collector.emit(mapped)
                }
            })
        }
    }

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    private val goodsList: LiveData<List<GoodsItem>> =
        @Suppress("UNCHECKED_CAST")
        GoodsListFlow(repo.goodsFlow() as Flow<List<GoodsResult>>).asLiveData()

    private val resultLiveData = MutableLiveData<GoodsItem>()

    fun refreshGoods() {
        viewModelScope.launch {
            repo.fetchGoods()
        }
    }

    fun submitGoodsResult(goodsResult: GoodsResult) {
        viewModelScope.launch {
            repo.updateGoods(goodsResult)
            // Setting value directly works here because viewModelScope runs on the main
            // dispatcher.
            resultLiveData.value = GoodsItem(goodsResult)
        }
    }

    fun getResults(): LiveData<GoodsItem> = resultLiveData
    fun getGoodsList(): LiveData<List<GoodsItem>> = goodsList

    /**
     * Returns -1 when no code matches; with duplicate codes, the first index wins.
     */
    fun indexOfCode(code: String, list: List<GoodsItem>): Int = list.indexOfFirst { it.data.code == code }
}
