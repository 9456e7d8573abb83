/*
 * Loads the goods video tabs from the repository and exposes them, a loading flag, error signals
 * and the chosen tab's page parameters to the UI as LiveData. Construction starts a first load,
 * whose result picks an initial tab. selectTab stores that tab in SavedStateHandle, mirrors it in
 * Compose state and posts new page parameters. Later refresh loads skip tab selection and instead
 * repost the current page parameters through refreshParameters. Sort values from the saved list
 * parameters are passed on only for the tab whose code matches theirs.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideoTab
import kotlinx.coroutines.launch
import app.goods.video2.VideoRepository

class GoodsVideoListViewModel(
    private val repository: VideoRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val listParameters =
        savedStateHandle.get<GoodsVideoListPageParameters>("goods_video_list_params")
            ?: GoodsVideoListPageParameters("", "", "")

    companion object {
        private const val KEY_GOODS_VIDEO_TAB = "key_goods_video_tab"
    }

    private val _videos: MutableLiveData<List<GoodsVideoTab>> = MutableLiveData()
    private val _loadError: MutableLiveData<Unit> = MutableLiveData()
    private val _other: MutableLiveData<Unit> = MutableLiveData()
    private val _loading: MutableLiveData<Boolean> = MutableLiveData()

    // Observable state holding the currently selected tab
    private val selectedTabState: MutableState<GoodsVideoTab?> = mutableStateOf(null)

    val videos: LiveData<List<GoodsVideoTab>>
        get() = _videos
    val loadError: LiveData<Unit>
        get() = _loadError
    val other: LiveData<Unit>
        get() = _other
    val loading: LiveData<Boolean>
        get() = _loading
    val selectedTab: GoodsVideoTab?
        get() = selectedTabState.value

    private val _pageParameters: MutableLiveData<GoodsVideoPageParameters?> = MutableLiveData()
    val pageParameters: LiveData<GoodsVideoPageParameters?>
        get() = _pageParameters

    private val _refreshParameters: MutableLiveData<GoodsVideoPageParameters?> = MutableLiveData()
    val refreshParameters: LiveData<GoodsVideoPageParameters?>
        get() = _refreshParameters

    init {
        // The first load is a non-refresh load, so its result runs initial tab selection.
        loadVideos(false)
    }

    fun selectTab(tab: GoodsVideoTab) {
        savedStateHandle.set(KEY_GOODS_VIDEO_TAB, tab)
        setSelectedTab(tab)
        // For example, if the list parameters name tab code "A", selecting "A" carries their sort
        // type, sort value and the tab's getMdiv, while selecting "B" posts only "B" with the
        // other fields left empty.
        _pageParameters.setValue(if (tab.code == listParameters.tabCode) {
            GoodsVideoPageParameters(
                tab.code ?: "",
                listParameters.sortedAheadType,
                listParameters.sortedAheadValue,
                tab.getMdiv,
                ""
            )
        } else {
            GoodsVideoPageParameters(
                tab.code ?: "", "", "", "", ""
            )
        })
    }

    private fun handleVideos(list: List<GoodsVideoTab>, isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh keeps the current selection and reposts its parameters. If no tab has been
            // selected yet, nothing is posted.
            _pageParameters.value?.let {
                _refreshParameters.setValue(it)
            }
        } else {
            // A tab saved earlier by selectTab wins, which lets a recreated model keep its
            // selection. Otherwise the tab matching the list parameters is used, then the first
            // tab. An empty list selects nothing.
            val tab = savedStateHandle.get<GoodsVideoTab>(KEY_GOODS_VIDEO_TAB)
                ?: if (list.isNotEmpty()) {
                    list.firstOrNull { tab ->
                        tab.code == listParameters.tabCode
                    } ?: list.first()
                } else {
                    null
                }
            tab?.let {
                selectTab(tab)
            }
        }
    }

    fun selectTabIfChanged(tab: GoodsVideoTab) {
        val parameters = _pageParameters.value
        // With no parameters posted yet, the comparison is against null, so a tab whose code is
        // null is not selected here.
        if (parameters?.tabCode != tab.code) {
            selectTab(tab)
        }
    }

    fun loadVideos(isRefresh: Boolean) {
        viewModelScope.launch {
            // The flag is cleared once the fetch returns, before the result is dispatched.
            _loading.setValue(true)
            val result = repository.fetchVideos()
            _loading.setValue(false)
            when (result) {
                is ApiResult.Success<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val videos = result.data as List<GoodsVideoTab>
                    _videos.setValue(videos)
                    handleVideos(videos, isRefresh)
                }

                is ApiResult.Failure, is ApiResult.ErrorResult -> {
                    _loadError.setValue(Unit)
                }

                is ApiResult.Other -> {
                    _other.setValue(Unit)
                }
            }
        }
    }

    private fun setSelectedTab(tab: GoodsVideoTab?) {
        selectedTabState.value = tab
    }
}
