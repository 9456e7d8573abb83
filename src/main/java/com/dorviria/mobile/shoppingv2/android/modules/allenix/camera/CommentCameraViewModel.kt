/*
 * Drives the comment camera's media preview and its recording or playback timer. uriData gives the
 * URI the user picked, or, when none is picked, the first video or image from the loaders,
 * depending on isVideoMode. startCountUpTimer2 launches a coroutine that publishes elapsed
 * milliseconds through elapsedData about every 10 ms. It cancels itself at the end of playback or
 * at 60 s, and stopCountUpTimer2 can cancel it earlier with a reason based on videoDuration. The
 * reason for any cancellation is sent once through errorMessageData.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.camera

import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.imageloader.ImageRepository
import com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser.VideoDataSource
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class CommentCameraViewModel(
    private val imageLoader: ImageRepository,
    private val videoLoader: VideoDataSource
) : ViewModel() {
    companion object

    // 影片時長計時器
    private lateinit var recordingTimeJob: Job
    /**
     * Set to the recording length on stop or at the 60 s cap; in playback mode it is the length
     * the timer runs up to.
     */
    var videoDuration: Long = 0L
    private var startTime: Long = 0L
    private val _elapsedTime = MutableLiveData(0L)
    // 影片已拍攝時長
    val elapsedData: LiveData<Long> get() = _elapsedTime
    private val _errorMessage = SingleLiveEvent<String?>()
    val errorMessageData: LiveData<String?> get() = _errorMessage
    var isVideoMode = true

    // 使用者手動選取的媒體
    val selectedUri = MutableStateFlow<Uri?>(null)

    // 未手動選取時，改用載入器的第一筆媒體
    val uriData: LiveData<Uri?> = selectedUri.asStateFlow().map { uri ->
        uri ?: if (isVideoMode) {
            videoLoader.loadVideos().getOrNull(0)?.uri
        } else {
            (imageLoader.fetchImages() as List<ImageRepository.ImageEntry>).getOrNull(0)?.contentUri
        }
    }.asLiveData()

    val isTooLong: Boolean
        // 影片時間限制 1:00
        get() = videoDuration >= 60000L

    /**
     * Both bounds are inclusive: exactly 3000 ms counts as too short and exactly 60000 ms as too
     * long.
     */
    val isTooShort: Boolean
        // 影片最短時間限制 3 秒
        get() = videoDuration <= 3000L

    // 計算傳遞進度條時間
    fun updateElapsed(time: Long) {
        _elapsedTime.value = time
    }

    // 4. 計時器開始：傳入 isPlaying 標記當前模式
    fun startCountUpTimer2(isPlaying: Boolean) {
        if (isPlaying) {
            Timber.tag("CountUpTimer").d("- - - - - - - - 播放 - - - - - - - -")
        } else {
            Timber.tag("CountUpTimer").d("- - - - - - - - 錄影 - - - - - - - -")
            // Recording starts from zero, while playback keeps videoDuration as its stop point.
            videoDuration = 0L
        }

        Timber.tag("CountUpTimer").d("startCountUpTimer()")
        startTime = SystemClock.elapsedRealtime()
        Timber.tag("CountUpTimer").d("videoDuration: $videoDuration")
        Timber.tag("CountUpTimer").i("base: $startTime")
        recordingTimeJob = viewModelScope.launch {
            // 6000 ticks of 10 ms give a nominal 60 s, but each tick takes at least 10 ms, so the
            // wall-clock checks below decide the real stop.
            repeat(6000) {
                // 每 10ms 更新一次
                delay(10L)
                val elapsed = SystemClock.elapsedRealtime() - startTime
                _elapsedTime.value = elapsed

                // During playback the job ends once elapsed time reaches the stored duration, for
                // example 4200 ms for a 4.2 s clip.
                if (isPlaying && SystemClock.elapsedRealtime() - startTime >= videoDuration) {
                    cancel("stop_playing_video")
                }

                // 如果現在已經超過 60 秒，將他停止
                if (SystemClock.elapsedRealtime() - startTime >= 60000L) {
                    // 將影片時長改為目前經過的時間
                    videoDuration = SystemClock.elapsedRealtime() - startTime
                    // The cancellation takes effect at the next delay, and this string becomes the
                    // message of the completion cause.
                    cancel(if (isPlaying) "stop_playing_video" else "recording_time_too_long")
                }
            }
        }
        recordingTimeJob.invokeOnCompletion {
            // Normal completion passes null and sends nothing, while a cancellation sends its
            // reason string.
            if (it != null) _errorMessage.setValue(it.message)
        }
    }

    // 5. 計時器停止：根據狀態決定存檔或報錯
    fun stopCountUpTimer2(isPlaying: Boolean) {
        Timber.tag("CountUpTimer").i("stopCountUpTimer()")
        val currentElapsed = SystemClock.elapsedRealtime() - startTime
        // Only recording updates the duration; playback keeps the clip length.
        if (!isPlaying) videoDuration = currentElapsed
        // This is skipped when start was never called or the job has already ended, for example
        // after the 60 s cap, so no second message is sent.
        if (::recordingTimeJob.isInitialized && recordingTimeJob.isActive) {
            val canceledMessage = when {
                isPlaying -> "stop_playing_video"
                // A 10000 ms recording is in range and reports the same reason as playback, while
                // 2500 ms falls to the last branch and reports too short.
                !isTooShort && !isTooLong -> "stop_playing_video"
                isTooLong -> "recording_time_too_long"
                else -> "recording_time_too_short"
            }

            Timber.tag("CountUpTimer").i("message: $canceledMessage, videoDuration: $videoDuration")
            recordingTimeJob.cancel(canceledMessage)
        }
    }
}
