/*
 * Loads the videos once from the data source on creation and shows them as unchecked thumbnails.
 * toggleSelection allows one pick in total and rejects a check with QuotaError when no quota is
 * left, or with DurationError when the video falls outside 3000–61000 ms. Otherwise it updates
 * selectedUris, a Compose state list, and replaces the toggled item.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser

import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chooser.ChooserErrorType
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class VideoChooserViewModel(
    private val videoLoader: VideoDataSource
) : ViewModel() {
    private val _videoList = MutableLiveData<List<VideoChooserAdapter.ThumbnailItem>?>()
    val videoList: LiveData<List<VideoChooserAdapter.ThumbnailItem>?> get() = _videoList

    private val _quotaEvent = SingleLiveEvent<ChooserErrorType>()
    val quotaEvent: LiveData<ChooserErrorType> get() = _quotaEvent

    val selectedUris = mutableStateListOf<Uri>()

    /**
     * Starts at one, so a single video can be selected at a time.
     */
    private var remainingQuota: Int = 1

    init {
        viewModelScope.launch {
            val urls = videoLoader.loadVideos()
            _videoList.value = urls.map { VideoChooserAdapter.ThumbnailItem(it, false) }
        }
    }

    fun toggleSelection(position: Int, checked: Boolean, data: VideoDataSource.VideoData) {
        if (checked) {
            // The quota is checked before the duration. With quota left, a 2000 ms video gets
            // DurationError, while exactly 3000 or 61000 ms passes.
            if (remainingQuota <= 0) {
                _quotaEvent.value = ChooserErrorType.QuotaError
                return
            }
            // Only videos from 3 to 61 seconds long may be picked.
            if (data.duration < 3000 || data.duration > 61000) {
                _quotaEvent.value = ChooserErrorType.DurationError
                return
            }
        }
        // Unchecking skips both checks, so it always frees one unit of quota.
        if (checked) {
            remainingQuota--
            selectedUris.add(data.uri)
        } else {
            remainingQuota++
            selectedUris.remove(data.uri)
        }
        // If the videos have not loaded yet, the list stays null. Otherwise only the toggled
        // position gets a copy with the new checked state.
        val list = _videoList.value?.toMutableList()?.apply {
            this[position] = this[position].copy(this[position].videoData, checked)
        }
        _videoList.value = list
    }
}
