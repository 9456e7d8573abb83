package compose.list

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Calls [onLoadMore] when the grid has scrolled so far that at most [prefetchCount] items are left
 * after the last visible one. It fires once each time that point is reached.
 */
@Composable
fun PaginateEffect(
    lazyListState: LazyGridState,
    prefetchCount: Int = 0,
    onLoadMore: () -> Unit
) {
    LaunchedEffect(lazyListState, prefetchCount) {
        snapshotFlow {
            val layoutInfo = lazyListState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            layoutInfo.totalItemsCount > 0 && lastVisible >= layoutInfo.totalItemsCount - 1 - prefetchCount
        }
            .distinctUntilChanged()
            .filter { it }
            .collect { onLoadMore() }
    }
}
