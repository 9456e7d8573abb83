/*
 * Holds the screen-level state for the goods comment page and passes most actions to
 * GoodsCommentViewModel. When it is built, it copies the order and goods extras from the host
 * activity's intent into the view model, then resets the comment state. loading and imageIndex are
 * backed by Compose state, so composables that read them recompose when they change. mediaType
 * decides whether picked media go to photo compression or to video duration extraction. Alert text
 * is derived from uiState on each read, and returnResult closes the activity with a result once an
 * error message exists and no submit is running.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix

import alarm.TimeUtils
import alarm.ContextUtils.findActivity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.action.PageType
import com.google.accompanist.systemuicontroller.SystemUiController
import com.dorviria.mobile.shoppingv2.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoodsCommentScreenState(
    private val viewModel: GoodsCommentViewModel,
    private val coroutineScope: CoroutineScope,
    private val systemUiController: SystemUiController,
    private val context: Context
) {
    private val loadingState: MutableState<Boolean> = mutableStateOf(false)
    var loading: Boolean
        get() = loadingState.value
        set(value) {
            loadingState.value = value
        }

    private val selectedIndex: MutableIntState = mutableIntStateOf(0)
    var imageIndex: Int
        get() = selectedIndex.intValue
        set(value) {
            selectedIndex.intValue = value
        }
    /**
     * Any value other than "type_image" is treated as video by remainingSlots and addMedia.
     */
    var mediaType: String = "type_image"

    val isBusy: Boolean
        get() = viewModel.uiState !is CommentState.Error

    val isUploading: Boolean
        get() = viewModel.isSubmitMode

    // 計算剩餘上傳名額
    fun remainingSlots(): Int =
        if (mediaType == "type_image") {
            // The image cap is six, so with four photos already listed this gives 2.
            6 - viewModel.photoList.size
        } else {
            // Video mode allows one item, whatever is already selected.
            1
        }

    // 重設提示狀態
    fun openPicker() {
        // Writing CommentState.Error makes isBusy false and both alert strings empty.
        viewModel.uiState = CommentState.Error
    }

    // 結束載入並設定系統列顏色
    fun showTemporaryMessage(color: Color) {
        loading = false
        systemUiController.setSystemBarsColor(color)
    }

    fun clearInput() {
        viewModel.cancelEdit()
    }

    // 依據狀態來回傳應該要顯示的標題和內容
    val alertMessage: String
        /**
         * Loading and Failure share the network error text, and Idle is the only state whose text
         * comes from alertContent2.
         */
        @Composable get() = when (viewModel.uiState) {
            CommentState.Loading, CommentState.Failure -> stringResource(R.string.network_error_message)
            CommentState.ContainsFilterText -> stringResource(R.string.text_filter_warn)
            CommentState.Idle -> viewModel.alertContent2.getAlertMessage
            CommentState.Error -> ""
        }

    val alertTitle: String
        @Composable get() = if (viewModel.uiState == CommentState.Idle) viewModel.alertContent2.getAlertTitle else ""

    // 將選取的圖片 or 影片轉為處理器可處理的格式
    fun addMedia(newUris: List<Uri>) {
        // 圖片壓縮
        if (mediaType == "type_image") {
            newUris.forEach { uri -> viewModel.enqueuePhotoCompression(uri) }
        } else {
            // 影片時間提取
            coroutineScope.launch {
                // Every URI is handled in turn inside one coroutine, so videos are enqueued in the
                // order they were picked.
                newUris.forEach { uri ->
                    val retriever = MediaMetadataRetriever()
                    // Metadata is read on the IO dispatcher; an exception or a missing duration
                    // key yields 0 ms, and the video is still enqueued.
                    val durationInMs = withContext(Dispatchers.IO) {
                        try {
                            retriever.setDataSource(context, uri)
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                        } catch (e: Exception) {
                            0L
                        } finally {
                            // The finally block frees the retriever on success and on failure.
                            retriever.release()
                        }
                    }
                    viewModel.enqueueVideoCompression(uri, TimeUtils.formatDuration(durationInMs))
                }
            }
        }
    }

    // 處理返回邏輯
    fun returnResult() {
        // Nothing happens while a submit is in progress or when no message exists; otherwise the
        // message and order number go back to the calling activity.
        if (viewModel.errorMessage.isNotEmpty() && !viewModel.isSubmitting) {
            val resultIntent = Intent().apply {
                putExtra("message", viewModel.errorMessage)
                putExtra("orderNo", viewModel.orderNo)
            }
            // If no activity can be found from the context, neither the result nor finish is
            // applied.
            findActivity(context)?.setResult(PageType.ReviewGoods.code, resultIntent)
            findActivity(context)?.finish()
        }
    }

    // 開始載入並設定系統列顏色
    fun failUpload(progress: Int) {
        // This reverses showTemporaryMessage: it turns loading on, stores progress as imageIndex
        // and paints the system bars black.
        loading = true
        imageIndex = progress
        systemUiController.setSystemBarsColor(Color.Black)
    }

    init {
        val activity = findActivity(context)
        val intent = activity?.intent
        // Missing extras become empty strings, and all four fields are set before
        // resetCommentState runs.
        viewModel.goodsCode = intent?.getStringExtra("goodsCode") ?: ""
        viewModel.orderNo = intent?.getStringExtra("orderNo") ?: ""
        viewModel.goodsDtCode = intent?.getStringExtra("goodsDtCode") ?: ""
        viewModel.commentSource = intent?.getStringExtra("sourceType") ?: ""
        viewModel.resetCommentState()
    }
}
