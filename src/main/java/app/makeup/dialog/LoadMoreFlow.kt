/*
 * Wraps a stream of list layout snapshots so that collecting it yields, for each snapshot, the
 * item index that LoadMoreEmitter computes.
 */
package app.makeup.dialog

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreFlow(private val source: Flow<LazyListLayoutInfo>, private val listState: LazyListState) :
    Flow<Int>{
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(LoadMoreEmitter(collector, listState))
    }
}
