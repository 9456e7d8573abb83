/*
 * Loads one page of goods-tracking data from TrackListApi as soon as it is created and exposes it
 * as a Compose-observable TalleZoUiState. The response's mode picks a lists view or a goods view,
 * and both carry a total/limit count string. The state stays PlaceHolderState until a load
 * succeeds with data, and a failed first-page load moves it to LoadingState.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorviria.mobile.domain.data.model.track.TrackListParameterV2
import kotlinx.coroutines.launch
import alarm.ApiResult
import api.service.TrackListApi
import app.track.TalleZoUiState

// Manages the state and data for the track lists screen
class TrackListViewModel(
    private val trackListService: TrackListApi
) : ViewModel() {

    private val state = mutableStateOf<TalleZoUiState>(TalleZoUiState.PlaceHolderState)

    fun getViewState(): TalleZoUiState = state.value

    // Pagination support
    var page = 1
        /**
         * Only read here; nothing in this class changes it from 1.
         */
        private set

    private val cache = mutableMapOf<Any?, Any?>()

    init {

        // Start loading track lists immediately
        loadTrackLists()
    }

    private fun setState(v: TalleZoUiState) {
        state.value = v
    }

    // Loads track lists for the current page
    fun loadTrackLists() = viewModelScope.launch {

        when (val result = trackListService.getGoodsTrackList(
            TrackListParameterV2(
                param = TrackListParameterV2.Param(
                    rowNum = page
                )
            )
        )) {

            is ApiResult.Success -> {
                // A result code of EC008 leaves the state unchanged.
                if (result.data.resultCode != "EC008") {
                    // A null rtnData yields null, and the state is then left as it is.
                    val result1 = result.data.rtnData?.let {
                        // Any mode other than "lists" is treated as goods; a null totalGoodsCount
                        // prints as "null" in the count string but becomes 0 in the numeric field.
                        if (it.mode == "lists") {
                            TalleZoUiState.ListsState(
                                lists = it.lists ?: emptyList(),
                                trackCountAndLimitString =  "${it.totalGoodsCount}/${it.limitGoodsCount}"
                            )
                        } else {
                            TalleZoUiState.GoodsState(
                                goods = it.goods ?: emptyList(),
                                filterData = it.filterData ?: emptyList(),
                                trackCountAndLimitString = "${it.totalGoodsCount}/${it.limitGoodsCount}",
                                totalGoodsCount = it.totalGoodsCount ?: 0,
                                listTotalGoodsCount = it.totalFilteredTrackCount ?: 0
                            )
                        }
                    }
                    if (result1 != null) {
                        setState(result1)
                    }
                }
            }
            else -> {
                // Only a failed first page load updates the UI
                if (page == 1) {
                    setState(TalleZoUiState.LoadingState)
                }
            }
        }
    }
}
