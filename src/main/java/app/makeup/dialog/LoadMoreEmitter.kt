package app.makeup.dialog

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreEmitter(private val downstream: FlowCollector<Int>, private val listState: LazyListState) :
    FlowCollector<LazyListLayoutInfo>{
    /**
     * size / 0.8 is the row width and the threshold its midpoint: with a 1000px row and 800px
     * items, a last item at offset 450 (< 500) gives first + 1.
     */
    override suspend fun emit(value: LazyListLayoutInfo) {
        // Counts one item further when the last visible item is below the threshold taken from its size
        val lastIndex =
            if(value.totalItemsCount != 0 &&
                value.visibleItemsInfo.last().offset < (value.visibleItemsInfo.last().size / 0.8) /2){
                1
            } else {
                0
            }.plus(listState.firstVisibleItemIndex)
        downstream.emit(lastIndex)
    }
}
