/*
 * Drives the screen for writing or re-editing a review of one ordered item, keeping all UI state
 * in Compose snapshot state. loadComments fetches the existing comment and hands it to
 * applyCommentResult, which fills the display fields, ratings and media lists; if the server says
 * the item is not yet reviewed, checkCommentStatus then asks whether reviewing is allowed. Each
 * picked photo or video runs through a WorkManager compress-then-upload chain, and
 * observeUploadWork mirrors its progress into uploadProgress and records the uploaded file names
 * that submitReview later sends. Ratings, comment text and both media lists survive process death
 * through SavedStateHandle, and init re-attaches observers for restored media. orderNo, goodsCode
 * and goodsDtCode are read each time a request is built, so they have to be set before loading or
 * enqueueing media.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix

import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dorviria.mobile.domain.data.model.goodscomment.FilterTextListParams
import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentParams
import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentResult
import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentStatusParams
import com.dorviria.mobile.domain.data.model.goodscomment.MyOrderCommentStatusResult
import com.dorviria.mobile.domain.data.model.goodscomment.ReviewGoodsParams
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.goodscomment.MediaInfo
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage
import com.dorviria.mobile.shoppingv2.android.compose.runWithCompletionFlag
import com.dorviria.mobile.shoppingv2.android.modules.allenix.workers.ImageCompressWorker
import com.dorviria.mobile.shoppingv2.android.modules.allenix.workers.UploadWorker
import com.dorviria.mobile.shoppingv2.android.modules.allenix.workers.VideoCompressWorker
import java.util.UUID
import okio.ByteString.Companion.encodeUtf8
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import api.service.GoodsCommentApi
import api.service.ZenraRelApi
import api.service.SearchAndAdApi
import api.service.AccountServiceApi
import app.alarm.db.BuyAlarmDao
import app.sync.AskTokenSync
import alarm.ApiResult
import app.core.AppConfig
import util.isNotNullOrEmpty

/**
 * Single owner of the review form; the saveable delegates below need the opted-in
 * SavedStateHandleSaveableApi.
 */
@OptIn(SavedStateHandleSaveableApi::class)
class GoodsCommentViewModel(
    private val userDao: BuyAlarmDao,
    private val getAwsTokenUseCase: AskTokenSync,
    private val moecApiService: SearchAndAdApi,
    private val mappApiService: AccountServiceApi,
    private val awsApiService: ZenraRelApi,
    private val awsCommentService: GoodsCommentApi,
    private val workManager: WorkManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts as Error and is moved to Failure, Idle or ContainsFilterText by the load, status,
     * submit and validate paths.
     */
    var uiState by mutableStateOf<CommentState>(CommentState.Error)

    /**
     * Filled by checkCommentStatus when the server answers successfully but refuses a new review.
     */
    var alertContent2 by mutableStateOf(MyOrderCommentStatusResult.AlertContent())
    /**
     * Sent unchanged as the source field of the review request.
     */
    var commentSource = ""
    var goodsCode = ""
    var goodsDtCode = ""
    var orderNo = ""

    /**
     * The fields from here down to hintUrl are written only by applyCommentResult, except
     * editMode, which submitReview also sets.
     */
    var goodsInfo by mutableStateOf(MyOrderCommentResult.GoodsInfo())
        private set

    var commentInfo by mutableStateOf(MyOrderCommentResult.CommentInfo())
        private set

    var editMode by mutableStateOf(MyOrderCommentResult.EditMode.NON)
        private set
    var noticeInfoList by mutableStateOf<List<MyOrderCommentResult.NoticeInfo>>(listOf(MyOrderCommentResult.NoticeInfo()))
        private set
    var inputHint by mutableStateOf("")
        private set
    /**
     * Words that block submission when contained in the comment text; it stays empty until
     * loadFilterTextList succeeds.
     */
    private var filterTextList: List<String> = emptyList()
    var hintText by mutableStateOf("")
        private set

    var hintTextColor by mutableStateOf("")
        private set

    var hintUrl by mutableStateOf("")
        private set


    var isLoading by mutableStateOf(false)
        private set
    var isSaving by mutableStateOf(false)
        private set
    var isCommented by mutableStateOf(false)
        private set
    var isSubmitting by mutableStateOf(false)
        private set
    /**
     * neverEqualPolicy makes every assignment notify observers, so setting the same message twice
     * still shows it twice.
     */
    var uiEvent: FeedbackMessage by mutableStateOf(FeedbackMessage.EmptyMessage.EMPTY, neverEqualPolicy())
    // Additional UI state flags
    var isSubmitMode by mutableStateOf(false)
        private set
    /**
     * Recomputed whenever one of the states it reads changes; for example, ratings 5, 4 and 0 give
     * false because 0 is outside 1..5, and any unfinished upload also gives false.
     */
    var canSubmit: State<Boolean> = derivedStateOf {
        pendingUploadCount == 0 &&
            qualityRating in 1..5 &&
            accuracyRating in 1..5 &&
            deliverRating in 1..5
    }
        private set
    var errorMessage by mutableStateOf("")
        private set
    /**
     * Raised by one for each enqueued compress-and-upload chain and lowered when its upload
     * succeeds, fails or is cancelled. canSubmit stays false until it is back to 0.
     */
    private var pendingUploadCount by mutableIntStateOf(0)

    /**
     * The three rating setters below do no range check, so canSubmit is what enforces 1..5.
     */
    var qualityRating by savedStateHandle.saveable { mutableIntStateOf(0) }
    var accuracyRating by savedStateHandle.saveable { mutableIntStateOf(0) }
    var deliverRating by savedStateHandle.saveable { mutableIntStateOf(0) }
    var commentMessage by savedStateHandle.saveable { mutableStateOf("") }
    /**
     * Keyed by media uri; 0 to 50 is compression, 50 to 100 is upload, and -1 marks a failed
     * upload that validateAndSubmit rejects.
     */
    val uploadProgress = mutableStateMapOf<String, Float>()
    /**
     * Each item is saved as a five-element list in the order uri, thumbnailUrl, uuid, uuid2,
     * displayText, and restore reads it back by the same positions, so the two lambdas must change
     * together.
     */
    val photoList = savedStateHandle.saveable(
        "photoList",
        saver = listSaver<SnapshotStateList<MediaInfo>, List<Any?>>(
            save = { list ->
                list.map { listOf(it.uri, it.thumbnailUrl, it.uuid, it.uuid2, it.displayText) }
            },
            restore = { saved ->
                saved.map {
                    MediaInfo(
                        it[0] as String,
                        it[1] as String,
                        it[2] as UUID,
                        it[3] as UUID,
                        it[4] as String
                    )
                }.toMutableStateList()
            }
        )
    ) { mutableStateListOf<MediaInfo>() }
    /**
     * Same saver layout as photoList; videos are told apart from photos elsewhere by a non-empty
     * displayText.
     */
    val videoList = savedStateHandle.saveable(
        "videoList",
        saver = listSaver<SnapshotStateList<MediaInfo>, List<Any?>>(
            save = { list ->
                list.map { listOf(it.uri, it.thumbnailUrl, it.uuid, it.uuid2, it.displayText) }
            },
            restore = { saved ->
                saved.map {
                    MediaInfo(
                        it[0] as String,
                        it[1] as String,
                        it[2] as UUID,
                        it[3] as UUID,
                        it[4] as String
                    )
                }.toMutableStateList()
            }
        )
    ) { mutableStateListOf<MediaInfo>() }
    /**
     * Names of uploaded files, filled as uploads succeed or from an existing comment in edit mode;
     * submitReview sends every photo name but only the first video name.
     */
    private val videoFileNames = mutableListOf<String>()
    private val photoFileNames = mutableListOf<String>()
    /**
     * Maps a media uri to its uploaded file name so removeMedia can drop the right name from the
     * file name lists.
     */
    private val uploadedUrlMap = mutableMapOf<String, String>()

    fun selectAccuracyRating(rating: Int) {
        accuracyRating = rating
    }

    fun selectQualityRating(rating: Int) {
        qualityRating = rating
    }

    fun selectDeliverRating(rating: Int) {
        deliverRating = rating
    }


    fun updateComment(newComment: String) {
        commentMessage = newComment
    }

    /**
     * Restored items carry the work IDs they had before, so their still-running work is observed
     * again.
     */
    init {
        // resume observing the upload work of restored media
        photoList.forEach { observeUploadWork(it) }
        videoList.forEach { observeUploadWork(it) }
    }

    /**
     * isSubmitMode is switched on by validateAndSubmit in re-edit mode instead of submitting
     * straight away.
     */
    fun cancelEdit() {
        isSubmitMode = false
    }

    fun startEdit() {
        isSubmitMode = true
    }

    /**
     * In edit mode the media state is emptied first because the reload fills the lists again
     * through applyCommentResult; otherwise only the editable flag is cleared.
     */
    fun resetCommentState(isEdit: Boolean = true) {
        if (isEdit) {
            photoList.clear()
            videoList.clear()
            photoFileNames.clear()
            videoFileNames.clear()
            loadComments(true) // Reload the comment view for editing
        } else {
            isCommented = false
        }
    }


    /**
     * isEdit is sent as isReEdit and later decides how applyCommentResult treats the returned
     * comment.
     */
    fun loadComments(isEdit: Boolean = false) {
        viewModelScope.launch {


            val custNo = userDao.getUser().getUserCustNo()

            val awsPostMyOrderCommentParams = MyOrderCommentParams(
                custNo = custNo,
                dataList = listOf(
                    MyOrderCommentParams.Data(
                        orderNo = orderNo,
                        goodsCode = goodsCode,
                        goodsDtCode = goodsDtCode
                    )
                ),
                isReEdit = isEdit
            )

            val apiResult = awsCommentService.getMyOrderComment(awsPostMyOrderCommentParams)

            // Any non-success result, whatever its cause, becomes Failure.
            if (apiResult is ApiResult.Success) {
                applyCommentResult(apiResult.value, isEdit)
                // Only an explicit false starts the status check; a null value does not.
                if (apiResult.value.isCommented == false) {
                    //尚未評論時，以 getMyOrderCommentStatus 檢查是否可評論
                    checkCommentStatus()
                }



            } else {
                uiState = CommentState.Failure
            }
        }.runWithCompletionFlag { isLoading = it }
    }


    /**
     * Launched from loadComments after the comment has been applied; it updates isLoading the same
     * way loadComments does.
     */
    private fun checkCommentStatus() {

        viewModelScope.launch {

            val custNo = userDao.getUser().getUserCustNo()
            val params = MyOrderCommentStatusParams(
                custNo = custNo,
                orderNo = orderNo,
                goodsCode = goodsCode,
                goodsDtCode = goodsDtCode
            )
            val result = mappApiService.getMyOrderCommentStatus(params)

            if (result is ApiResult.Success) {
                // When reviewing is allowed, the filter words are fetched once and a token is
                // requested through the token use case.
                if (result.value.getCommentStatus) {
                    // An empty list means nothing was loaded yet, so a failed or empty fetch is
                    // retried on the next status check.
                    if((filterTextList.isEmpty())){
                      loadFilterTextList()
                    }
                    getAwsTokenUseCase.fetchAskToken()
                } else {
                    // A refusal with success false is treated as an error, while success true
                    // shows the server's alert content.
                    if (!(result.value.success)) {
                        uiState = CommentState.Failure
                    } else {
                        uiState = CommentState.Idle
                        alertContent2 = result.value.alertContent
                            ?: MyOrderCommentStatusResult.AlertContent()
                    }


                }
            } else {
                uiState = CommentState.Failure
            }
        }.runWithCompletionFlag { isLoading = it }
    }
    /**
     * On failure the list keeps its old value; a null list from the server becomes empty.
     */
    private fun loadFilterTextList():Job{
        return viewModelScope.launch {
            val params = FilterTextListParams()
            val result = mappApiService.getFilterTextList(params)
            if (result is ApiResult.Success) {
                filterTextList = result.value.filterTextList ?: emptyList()
            }
        }
    }


    /**
     * The checks run in order: a failed upload first, then filter words, then the choice between
     * entering submit mode and sending.
     */
    fun validateAndSubmit() {
        // -1f is written only by the upload observer on FAILED, so one failed item blocks
        // submission until it is removed or retried.
        if (uploadProgress.containsValue(-1f)) {
            uiEvent = FeedbackMessage.ErrorMessage(R.string.upload_failed_toast, "")
            return
        }

        // Plain substring match: with keyword "ab", the text "cab" is rejected.
        for (keyword in filterTextList) {
            if (commentMessage.contains(keyword)) {
                uiState = CommentState.ContainsFilterText
                return
            }
        }

        // isSaving is true only after a re-edit load, so edits first switch to submit mode and the
        // review is sent on a later call.
        if (isSaving) {
            startEdit()
        } else {
            submitReview()
        }
    }


    /**
     * Reads the current ratings, text and uploaded names at launch time and sends them as one data
     * entry.
     */
    fun submitReview() {
        viewModelScope.launch {

            // The tracking parameter is UTF-8 encoded and then Base64 encoded before being passed
            // as the request source.
            val askSource = AppConfig.trackingParam.encodeUtf8().base64()

            val params = ReviewGoodsParams(
                dataList = listOf(
                    ReviewGoodsParams.Data(
                        orderNo,
                        goodsCode,
                        goodsDtCode,
                        listOf(
                            ReviewGoodsParams.Data.Stars(type = "quality", stars = qualityRating),
                            ReviewGoodsParams.Data.Stars(
                                type = "accuracy",
                                stars = accuracyRating
                            ),
                            ReviewGoodsParams.Data.Stars(type = "deliver", stars = deliverRating)
                        ),
                        commentMessage,
                        photoFileNames,
                        videoFileNames.getOrNull(0) ?: "",
                        commentSource,
                        isSaving
                    )
                )
            )

            val apiResult = awsApiService.reviewGoods(askSource, params)

            // On success the form leaves edit state, editMode becomes ALREADY_DONE, and the shown
            // date is set from the device clock.
            if (apiResult is ApiResult.Success) {

                isCommented = false
                editMode = MyOrderCommentResult.EditMode.ALREADY_DONE
                uiEvent = FeedbackMessage.AddTrackMessage(R.string.comment_reedit_toast_success, "")
                // The pattern gives a four-digit year, two-digit month and two-digit day separated
                // by slashes.
                commentInfo = commentInfo.copy(commentDate = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")))
                // A missing message becomes an empty errorMessage, which clears any earlier text.
                val message = apiResult.value.result?.message

                errorMessage = message ?: ""

            } else {

                uiState = CommentState.Failure

            }
        }.runWithCompletionFlag { isSubmitting = it }

    }

    /**
     * The compression and upload steps are built as separate requests so their IDs can be stored
     * in MediaInfo before they are enqueued.
     */
    fun enqueuePhotoCompression(uri: Uri) {
        val compressRequest = OneTimeWorkRequestBuilder<ImageCompressWorker>()
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(Data.Builder().putString("uri", uri.toString()).build())
            .build()


        // Upload input is copied from orderNo and the goods codes now, so later changes do not
        // reach this request.
        val uploadRequest = buildUploadWorkRequest()

        val media = MediaInfo(
            uri = uri.toString(),
            thumbnailUrl = "",
            uuid = compressRequest.id,
            uuid2 = uploadRequest.id,
            displayText = ""
        )

        // Picking a uri that is already listed keeps its entry and points it at the new work IDs,
        // which is how uploadMedia retries.
        var isReplace = false
        photoList.forEach {
            if (it.uri == uri.toString()) {
                it.uuid = compressRequest.id
                it.uuid2 = uploadRequest.id
                isReplace = true
            }
        }
        if (!isReplace) {
            photoList.add(media)
        }

        // WorkManager runs the upload only after compression succeeds; a failed or cancelled
        // compression also ends the upload as failed or cancelled, which the uuid2 observer sees.
        workManager.beginWith(compressRequest)
            .then(uploadRequest)
            .enqueue()
        // Observes the IDs of the new request; on replacement they match the IDs just written into
        // the existing entry.
        observeUploadWork(media)
        // Raised on every call, replacements included, and lowered once by the uuid2 observer when
        // that upload ends.
        pendingUploadCount += 1

    }


    /**
     * thumbnailUri becomes displayText, the marker that routes this item to the video lists on
     * success and removal.
     */
    fun enqueueVideoCompression(uri: Uri, thumbnailUri: String?) {
        val compressRequest = OneTimeWorkRequestBuilder<VideoCompressWorker>()
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(Data.Builder().putString("uri", uri.toString()).build())
            .build()

        val uploadRequest = buildUploadWorkRequest()

        // With a null thumbnailUri displayText is empty, so this item would be handled by the
        // photo branches of the observer and of removeMedia.
        val media = MediaInfo(
            uri = uri.toString(),
            thumbnailUrl = "",
            uuid = compressRequest.id,
            uuid2 = uploadRequest.id,
            displayText = thumbnailUri ?: ""
        )
        var isReplace = false
        videoList.forEach {
            if (it.uri == uri.toString()) {
                it.uuid = compressRequest.id
                it.uuid2 = uploadRequest.id
                isReplace = true
            }
        }

        if (!isReplace) {
            videoList.add(media)
        }

        workManager.beginWith(compressRequest)
            .then(uploadRequest)
            .enqueue()

        observeUploadWork(media)
        pendingUploadCount += 1
    }


    /**
     * Sets no unique-work name, so each call creates an independent request with a new ID.
     */
    private fun buildUploadWorkRequest(): OneTimeWorkRequest {
        val input = listOf(
            "goodsCode" to goodsCode,
            "goodsDtCode" to goodsDtCode,
            "orderNo" to orderNo
        )
        val data = Data.Builder().apply {
            input.forEach { (k, v) -> putString(k, v) }
        }.build()

        return OneTimeWorkRequestBuilder<UploadWorker>()
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(data)
            .build()
    }

    /**
     * Two collectors per item: one for compression progress and one for the upload outcome, each
     * keyed by media uri.
     */
    private fun observeUploadWork(
        mediaInfo: MediaInfo,
    ) {

        // Items without a compression ID, such as those built from an existing comment, get no
        // compression collector.
        mediaInfo.uuid?.let { uuid ->
            val workInfoFlow = workManager.getWorkInfoByIdLiveData(uuid).asFlow()
            viewModelScope.launch {
                workInfoFlow.collect { workInfo ->
                    if (workInfo.state == WorkInfo.State.RUNNING) {
                        // Missing progress counts as 0, and only an exact value of 50 stops this
                        // collector; any other final value keeps it collecting.
                        val progress = workInfo.progress?.getFloat("progress", 0f) ?: 0f
                        uploadProgress[mediaInfo.uri] = progress

                        // stop observing the compression work at 50%
                        if (progress == 50f) {
                            // This cancels only the coroutine launched for this collector, not the
                            // work itself or the view model scope.
                            cancel()
                        }
                    }
                }
            }
        }

        // The upload observer is the only place that lowers pendingUploadCount, so every chain
        // ends through it.
        mediaInfo.uuid2?.let { uuid2 ->
            val workInfoFlow = workManager.getWorkInfoByIdLiveData(uuid2).asFlow()
            viewModelScope.launch {
                workInfoFlow.collect { workInfo ->
                    when (workInfo.state) {
                        WorkInfo.State.RUNNING -> {
                            // Defaults to 50 so the bar continues from where compression stopped.
                            val progress = workInfo.progress?.getFloat("progress", 50f) ?: 50f
                            uploadProgress[mediaInfo.uri] = progress
                        }

                        // fileName in the output data is what the review request sends, not the
                        // local uri.
                        WorkInfo.State.SUCCEEDED -> {
                            uploadProgress[mediaInfo.uri] = 100f
                            workInfo.outputData?.getString("fileName")?.let { name ->


                                if (mediaInfo.displayText.isNotEmpty()) {
                                    // A non-empty displayText marks a video, so a restored video
                                    // with displayText " " also lands here.
                                    videoFileNames.add(name)
                                    uploadedUrlMap[mediaInfo.uri] = name
                                } else {
                                    photoFileNames.add(name)
                                    uploadedUrlMap[mediaInfo.uri] = name
                                }
                            }
                            // cancel is cooperative and does not throw here, so the counter update
                            // on the next line still runs.
                            cancel()
                            // The guard keeps the count at 0 or above, for example when restored
                            // items finish without having raised it after process death.
                            if (pendingUploadCount > 0) pendingUploadCount -= 1
                        }

                        // FAILED also covers an upload skipped because compression failed.
                        WorkInfo.State.FAILED -> {
                            uploadProgress[mediaInfo.uri] = -1f
                            cancel()
                            if (pendingUploadCount > 0) pendingUploadCount -= 1
                        }

                        // Reached after removeMedia cancels the chain; the entry's progress is
                        // removed there, so nothing is written here.
                        WorkInfo.State.CANCELLED -> {
                            cancel()
                            if (pendingUploadCount > 0) pendingUploadCount -= 1
                        }

                        else -> Unit
                    }
                }
            }
        }
    }


    /**
     * 移除指定的媒體項目：取消其壓縮與上傳工作，依據其 uuid 從對應的清單中移除，
     * 同時也會從 uploadProgress（上傳進度）中移除相關狀態。
     *
     * @param mediaInfo 要移除的媒體資訊（照片或影片）
     */
    fun removeMedia(mediaInfo: MediaInfo) {

        // Cancelling the chain makes the upload observer see CANCELLED and lower the pending
        // count.
        mediaInfo.uuid?.let { workManager.cancelWorkById(it) }
        mediaInfo.uuid2?.let { workManager.cancelWorkById(it) }

        // The same displayText marker as in the observer selects which list and which file name
        // list to edit.
        if (mediaInfo.displayText.isNotEmpty()) {
            videoList.removeIf { mediaInfo.uuid == it.uuid }
            // Dropping the uploaded name here keeps a removed item out of the next submitReview.
            videoFileNames.remove(uploadedUrlMap[mediaInfo.uri])
        } else {
            photoList.removeIf { mediaInfo.uuid == it.uuid }
            photoFileNames.remove(uploadedUrlMap[mediaInfo.uri])
        }

        uploadProgress.remove(mediaInfo.uri)
    }


    /**
     * Retry entry point: the existing uri is enqueued again, and its displayText is passed back as
     * the thumbnail so a video stays a video.
     */
    fun uploadMedia(mediaInfo: MediaInfo) {
        if (mediaInfo.displayText.isEmpty()) {
            enqueuePhotoCompression(Uri.parse(mediaInfo.uri))
        } else enqueueVideoCompression(Uri.parse(mediaInfo.uri), mediaInfo.displayText)
    }


    /**
     * Copies server fields with empty fallbacks, then fills ratings and media one way for display
     * and another way for editing.
     */
    private fun applyCommentResult(
        result: MyOrderCommentResult,
        isEdit: Boolean
    ) {
        hintText = result.hintText ?: ""
        hintTextColor = result.hintTextColor ?: ""
        hintUrl = result.hintUrl ?: ""
        // True when the server reports no review yet or when loading for re-edit: server true with
        // isEdit false gives false, server false gives true, and isEdit true always gives true.
        isCommented = result.isCommented == false || isEdit
        goodsInfo = result.goodsInfo ?: MyOrderCommentResult.GoodsInfo()
        commentInfo = result.commentInfo ?: MyOrderCommentResult.CommentInfo()
        noticeInfoList = result.noticeInfoListV2 ?: emptyList()
        inputHint = result.inputHint ?: ""
        editMode = result.editModeEnum
        // Marks re-edit mode for validateAndSubmit and is sent as the last field of the review
        // request.
        isSaving = isEdit

        // When the flag is false, the existing review is shown: its star values, text and media
        // are copied into the form as display items without work IDs or uploaded names.
        if (!isCommented) {
            result.commentInfo?.starsList?.forEach { starInfo ->
                when (starInfo.type) {
                    "quality" -> starInfo.stars?.let { qualityRating = it }
                    "accuracy" -> starInfo.stars?.let { accuracyRating = it }
                    "deliver" -> starInfo.stars?.let { deliverRating = it }
                }
            }
            result.commentInfo?.comment?.let { commentMessage = it }
            // Entries hold only the uri, so they have no work to cancel or observe.
            photoList += result.commentInfo?.imgUrlList?.map { MediaInfo(uri = it) }.orEmpty()

            if (result.commentInfo?.videoUrl.isNotNullOrEmpty()) {
                videoList += MediaInfo(
                    uri = result.commentInfo?.videoUrl ?: "",
                    thumbnailUrl = result.commentInfo?.videoThumbnailImg ?: ""
                )
            }
        } else {
            // When the flag is true, existing media count as already uploaded: each URL is used as
            // its own file name and map entry, so submitting without changes sends the same files
            // back.
            result.commentInfo?.apply {
                imgUrlList?.forEach { img ->
                    photoFileNames.add(img)
                    // The map entry lets removeMedia drop this URL from photoFileNames.
                    uploadedUrlMap[img] = img
                    photoList.add(
                        MediaInfo(
                            uri = img,
                            uuid = UUID.nameUUIDFromBytes(img.toByteArray())
                        )
                    )
                }
                // A name-based UUID from the URL bytes gives the entry a stable ID that
                // removeMedia can match on, and displayText " " marks it as a video.
                videoUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                    videoList.add(
                        MediaInfo(
                            uri = url,
                            uuid = UUID.nameUUIDFromBytes(url.toByteArray()),
                            thumbnailUrl = result.commentInfo?.videoThumbnailImg ?: "",
                            displayText = " "
                        )
                    )
                    videoFileNames.add(url)
                    uploadedUrlMap[url] = url
                }
            }
        }
    }

    companion object
}
