package app.track

import com.dorviria.mobile.domain.data.model.commonFilter.RespFilterData
import com.dorviria.mobile.domain.data.model.track.TrackListGoods
import com.dorviria.mobile.domain.data.model.track.TrackListResultV2

/**
 * Screen states for the tracked goods page (the Kotlin form of TalleZoUiState.java: its Kotlin
 * callers build the states with named arguments and defaults and copy the lists state).
 */
sealed interface TalleZoUiState {
    /** The lists view: each custom list with its first goods. */
    data class ListsState(
        val lists: List<TrackListResultV2.RtnData.Lists> = emptyList(),
        val trackCountAndLimitString: String = "",
        val totalRowCount: Int = 0,
        val isRefreshing: Boolean = false,
    ) : TalleZoUiState

    /** The goods view of one list (or of all tracked goods). */
    data class GoodsState(
        val goods: List<TrackListGoods>,
        val filterData: List<RespFilterData>,
        val trackCountAndLimitString: String,
        val totalGoodsCount: Int,
        val listTotalGoodsCount: Int,
    ) : TalleZoUiState

    object LoadingState : TalleZoUiState {
        val Instance: LoadingState get() = this
    }

    /** Placeholder rows shown before the first answer. */
    object PlaceHolderState : TalleZoUiState {
        val Instance: PlaceHolderState get() = this
    }
}
