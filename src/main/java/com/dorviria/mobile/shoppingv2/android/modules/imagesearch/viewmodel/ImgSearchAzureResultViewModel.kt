/*
 * Runs image searches for the image-search result screen and publishes the outcome as LiveData.
 * searchImage records the path and starts a 12-second countdown on ProgressPoller alongside the
 * request. The countdown is cancelled once the request job completes, and success posts the result
 * through searchResult while any other result fires failEvent. cropAndSearch sends a cropped
 * region instead and reports through hasError and isLoading. A remote-config flag picks the
 * repository call for both paths.
 */
package com.dorviria.mobile.shoppingv2.android.modules.imagesearch.viewmodel

import alarm.ApiResult
import android.graphics.RectF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureParamsV2
import com.dorviria.mobile.shoppingv2.android.modules.imagesearch.ProgressPoller
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.imageloader.ImgSearchRemoteSource
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.text.trackLoading

class ImgSearchAzureResultViewModel(
    private val timer: ProgressPoller,
    private val repo: ImgSearchRemoteSource,
    private val remoteConfig: RemoteConfig,
) : ViewModel() {

    private val timeoutMs = TimeUnit.SECONDS.toMillis(12)
    /**
     * 12000 ms split into 100 ticks gives 120 ms per tick.
     */
    private val tickMs = timeoutMs / 100

    private val _searchResult: SingleLiveEvent<Any?> = SingleLiveEvent()
    val searchResult: LiveData<Any?> get() = _searchResult

    private val _failEvent = SingleLiveEvent<Unit>()
    val failEvent: LiveData<Unit> get() = _failEvent

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    private val _hasError = MutableLiveData(false)
    val hasError: LiveData<Boolean> get() = _hasError

    /**
     * Divides the poller's value by tickMs, so 6000 becomes 50; a value of timeoutMs gives 100.
     */
    val countdownProgress: LiveData<Int> get() = timer.getProgressData().map { (it / tickMs).toInt() }

    /**
     * Set only by searchImage, so searchCurrentImage returns null until searchImage has run, and
     * cropAndSearch never updates it.
     */
    private var imagePath: String? = null

    /**
                                        * 使用現有圖片進行圖片搜索
                                        * @return Job 可等待的任務，若未設定圖片路徑則返回 null
                         */
    fun searchCurrentImage() = imagePath?.let { path ->
        searchImage(path)
    }

    // 使用input image搜尋,並同時啟動12秒的倒數
    // 需要確保圖片路徑的訂定正確
    fun searchImage(imgFilePath: String) = viewModelScope.launch {
        imagePath = imgFilePath
        // Runs as a sibling of the request inside the same parent job.
        val countdownJob = launch {
            timer.awaitResult(timeoutMs, tickMs)
        }
        // The completion handler cancels the countdown however the request ends, whether by
        // success, failure or cancellation.
        launch {
            val params = ImgSearchAzureParamsV2(File(imgFilePath))
            // With the flag false, searchImages is used; with true, searchByImage is used.
            val result = when (remoteConfig.getBoolean("isNewVisionSearch")) {
                false -> repo.searchImages(params)
                else -> repo.searchByImage(params)
            }
            // Any result other than Success fires failEvent; hasError is not touched on this path.
            when (result) {
                is ApiResult.Success -> _searchResult.value = result.value
                else -> _failEvent.call()
            }
        }.invokeOnCompletion { countdownJob.cancel() }
    }

    /**
                                * 依裁剪区域进行搜索
                                * @param rectF 裁剪区域
                 */
    fun cropAndSearch(imgFilePath: String, rectF: RectF) {
        // The returned job is handed to trackLoading with _isLoading, the only place isLoading is
        // fed.
        viewModelScope.launch {
            // Each coordinate is rounded to four decimals through Locale.TAIWAN formatting, which
            // uses a dot, so toFloat parses it. Width is right minus the rounded left, rounded
            // again, and height is bottom minus the rounded top in the same way. For left 0.123456
            // and right 0.5, left becomes 0.1235 and width becomes 0.3765.
            val param = ImgSearchAzureParamsV2(
                File(imgFilePath),
                String.format(Locale.TAIWAN, "%.4f", rectF.left).toFloat(),
                String.format(Locale.TAIWAN, "%.4f", rectF.top).toFloat(),
                String.format(
                    Locale.TAIWAN,
                    "%.4f",
                    (rectF.right - String.format(Locale.TAIWAN, "%.4f", rectF.left).toFloat())
                ).toFloat(),
                String.format(
                    Locale.TAIWAN,
                    "%.4f",
                    (rectF.bottom - String.format(Locale.TAIWAN, "%.4f", rectF.top).toFloat())
                ).toFloat(),
            )
            // The same remote-config flag as searchImage picks the repository call.
            when (val result = when (remoteConfig.getBoolean("isNewVisionSearch")) {
                false -> repo.searchImages(param)
                else -> repo.searchByImage(param)
            }) {
                is ApiResult.Success -> {
                    // Success clears any earlier error flag before posting the result.
                    _hasError.value = false
                    _searchResult.value = result.value
                }

                else -> _hasError.value = true
            }
        }.trackLoading(_isLoading)
    }

}
