/*
 * Backs a paged list of goods and activity video cards, all kept in one LiveData list, and handles
 * the callbacks the player raises from that list. The initial load fills the list from page
 * currentPage. Later loadVideos calls fetch further pages and add them to the end, with a trailing
 * PageState footer for loading, error or end of list. Player callbacks find a card by id in that
 * same list, rewrite cards in place for like and track toggles, and post values for sharing,
 * purchase data, navigation and picture-in-picture or full-screen parameters. Two pending flags
 * combine into idle: one fed by the global refresh and popup state, the other set when purchase
 * data arrives.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.PageType
import app.core.AppConfig
import app.goods.video.GoodsVideoListener
import app.goods.video2.VideoPlayerController
import app.goods.video2.VideoRepository
import app.goods.video4.ActivityVideoContent
import app.goods.video4.GoodsVideoContent
import app.goods.video4.GoodsVideosResult2 as GoodsVideosResult
import app.goods.video4.VideoContent
import app.goods.video4.VideoListShimmer
import app.limitbuy3.GoodsScreenActions
import app.list.LimitProvider
import app.list.PageState
import livedata.SingleLiveEvent
import app.sync.GoodsTrackUpdater
import app.sync.TrackResult
import app.text.linkJob
import app.text.mergeLiveData
import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.video.ActivityOfVideo
import com.dorviria.mobile.domain.data.model.goods.video.GoodsOfVideo
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideo
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult
import com.dorviria.mobile.shoppingv2.android.compose.runWithCompletionFlag
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.video.repository.VideoState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Every VideoPlayerController member is forwarded to videoCacheStorage. The GoodsVideoListener
 * callbacks are implemented here and mostly turn into posts on the LiveData fields below.
 */
class GoodsVideoViewModel(
    private val videoRepository: VideoRepository,
    savedStateHandle: SavedStateHandle,
    private val userRepository: GoodsScreenActions,
    private val videoCacheStorage: VideoPlayerController,
    private val trackUseCase: GoodsTrackUpdater,
) : ViewModel(),
    GoodsVideoListener,
    VideoPlayerController by videoCacheStorage {

    /**
     * Reads the current list straight from _items. It is null until a first page or a loading
     * footer is posted, and callers treat null as nothing to act on.
     */
    private val allVideos: List<LimitProvider>?
        get() = _items.value

    /**
     * Set only from a non-empty first page; appendPage reads the total from each result instead of
     * from this field.
     */
    var totalCount: Int = 0
        private set
    /**
     * totalPage stays 0 until a non-empty first page arrives.
     */
    private var totalPage: Int = 0
    /**
     * Starts at 1. loadVideos advances it before each fetch, so after a failed fetch it already
     * names the failed page.
     */
    private var currentPage: Int = 1

    /**
     * Read once from saved state. When absent, the initial load shows the empty state and every
     * page fetch returns an ErrorResult.
     */
    private val pageParameters: GoodsVideoPageParameters? = savedStateHandle["goods_video_params"]

    private val _items = MutableLiveData<List<LimitProvider>>()
    val items: LiveData<List<LimitProvider>> get() = _items

    private val _shimmer = MutableLiveData<List<LimitProvider>>()
    val shimmer: LiveData<List<LimitProvider>> get() = _shimmer

    private val _resultsLoaded = MutableLiveData<Unit>()
    val resultsLoaded: LiveData<Unit> get() = _resultsLoaded

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = _loadingState

    private val _purchaseData = MutableLiveData<PurchaseData>()
    val purchaseData: LiveData<PurchaseData> get() = _purchaseData

    private val _purchaseError = MutableLiveData<Unit>()
    val purchaseError: LiveData<Unit> get() = _purchaseError

    private val _emptyState = MutableLiveData<Unit>()
    val emptyState: LiveData<Unit> get() = _emptyState

    private val _errorEvent = MutableLiveData<Unit>()
    val errorEvent: LiveData<Unit> get() = _errorEvent

    private val _goodsShare = MutableLiveData<Pair<ShortShareUrlResult.SharedGoodsInfo, String>>()
    val goodsShare: LiveData<Pair<ShortShareUrlResult.SharedGoodsInfo, String>> get() = _goodsShare

    private val _activityShare = MutableLiveData<Pair<String, String>>()
    val activityShare: LiveData<Pair<String, String>> get() = _activityShare

    private val _releaseEvent = MutableLiveData<Unit>()
    val releaseEvent: LiveData<Unit> get() = _releaseEvent

    private val _activityAction = MutableLiveData<ActionResult>()
    val activityAction: LiveData<ActionResult> get() = _activityAction

    private val _nextVideoIndex = MutableLiveData<Int>()
    val nextVideoIndex: LiveData<Int> get() = _nextVideoIndex

    private val _fullScreenParam = MutableLiveData<GoodsVideoFullAndPipParameter>()
    val fullScreenParam: LiveData<GoodsVideoFullAndPipParameter> get() = _fullScreenParam

    private val _pipParamGuest = MutableLiveData<GoodsVideoFullAndPipParameter>()
    val pipParamGuest: LiveData<GoodsVideoFullAndPipParameter> get() = _pipParamGuest

    private val _pipParam = MutableLiveData<GoodsVideoFullAndPipParameter>()
    val pipParam: LiveData<GoodsVideoFullAndPipParameter> get() = _pipParam

    private val _pendingStart = MutableLiveData<Boolean>()
    private val _pendingPurchase = MutableLiveData<Boolean>()

    /**
     * True only when neither flag is true; a flag that was never set counts as not pending.
     */
    val idle: LiveData<Boolean> = mergeLiveData(_pendingStart, _pendingPurchase) { start, purchase ->
        start != true && purchase != true
    }

    private val _preparedLoggedIn = MutableLiveData<Unit>()
    val preparedLoggedIn: LiveData<Unit> get() = _preparedLoggedIn

    private val _preparedTracked = MutableLiveData<Unit>()
    val preparedTracked: LiveData<Unit> get() = _preparedTracked

    private val _goodsAction = MutableLiveData<ActionResult>()
    val goodsAction: LiveData<ActionResult> get() = _goodsAction

    private val _goodsActionGuest = MutableLiveData<Pair<ActionResult, GoodsVideoFullAndPipParameter>>()
    val goodsActionGuest: LiveData<Pair<ActionResult, GoodsVideoFullAndPipParameter>> get() = _goodsActionGuest

    private val _activityActionGuest = MutableLiveData<Pair<ActionResult, GoodsVideoFullAndPipParameter>>()
    val activityActionGuest: LiveData<Pair<ActionResult, GoodsVideoFullAndPipParameter>> get() = _activityActionGuest

    private val _currentIndex = MutableLiveData<Int>()
    val currentIndex: LiveData<Int> get() = _currentIndex

    private val _trackAdded = MutableLiveData<Unit>()
    val trackAdded: LiveData<Unit> get() = _trackAdded

    private val _trackRemoved = MutableLiveData<Unit>()
    val trackRemoved: LiveData<Unit> get() = _trackRemoved

    private val _purchaseEmpty = MutableLiveData<Unit>()
    val purchaseEmpty: LiveData<Unit> get() = _purchaseEmpty

    private val _pageTitle = MutableLiveData<String>()
    val pageTitle: LiveData<String> get() = _pageTitle

    private val _singleEvent = SingleLiveEvent<String>()
    val singleEvent: LiveData<String> get() = _singleEvent

    init {
        initialLoad()
        observeLoading()
    }

    /**
     * Falls back to true while idle has no value yet.
     */
    fun isIdle(): Boolean = idle.value ?: true

    /**
     * Posts the next index only when that card is a video, so footers and placeholders are never
     * targeted. For example, with videos at 0..4 and a PageState at 5, a click on card 4 posts
     * nothing.
     */
    override fun onVideoClick(currentPlayingVideo: GoodsVideo) {
        val videos = allVideos ?: return
        val index = indexOfVideo(currentPlayingVideo)
        if (index == -1) return

        val nextIndex = index + 1
        if (nextIndex <= videos.lastIndex && videos[nextIndex] is VideoContent) {
            _nextVideoIndex.value = nextIndex
        }
    }

    /**
     * Builds a web-page action from the video's link plus picture-in-picture parameters. When
     * popupShownFlow is true, the parameter and the action go out on separate fields; otherwise
     * both travel as one pair on the guest field.
     */
    override fun onVideoEnd(video: GoodsVideo) {
        val action = ActionResult(PageType.Appweb.code, video.linkUrl)
        val param = buildVideoParameter(video, VideoDisplayMode.PictureInPicture.INSTANCE)
        if (AppConfig.instance.popupShownFlow.value) {
            _pipParam.value = param
            _activityAction.value = action
        } else {
            _activityActionGuest.value = action to param
        }
    }

    /**
     * Toggles the like flag and moves the count by one: liked with 10 likes becomes not liked with
     * 9. It returns without change when isLike or likeCount is null.
     */
    override fun onVideoFullscreen(video: GoodsVideo) {
        val liked = video.isLike ?: return
        val newLiked = !liked
        val newCount = video.likeCount?.toInt()?.let { if (newLiked) it + 1 else it - 1 } ?: return

        viewModelScope.launch {
            // The card is rewritten before the repository call, so the list shows the new state at
            // once.
            updateVideoInList(video) { video.copy(isLike = newLiked, likeCount = newCount) }
            // Goods videos are identified by value, activity videos by linkUrl.
            val identifier = when (video.type) {
                GoodsOfVideo -> video.value.orEmpty()
                ActivityOfVideo -> video.linkUrl.orEmpty()
            }
            videoRepository.updateVideoStatus(video.type, identifier, newLiked)
        }
    }

    /**
     * Fetches a share URL and posts goods share info or, for activities, a composed text. Missing
     * page parameters or any non-success result raise errorEvent. An empty URL or missing goods
     * info ends with no event.
     */
    override fun onVideoMute(video: GoodsVideo) {
        viewModelScope.launch {
            val params = pageParameters ?: run {
                _errorEvent.value = Unit
                return@launch
            }
            val result = videoRepository.fetchVideoUrl(
                video.type,
                video.value.orEmpty(),
                params.tabCode,
            )
            when (result) {
                is ApiResult.Success -> {
                    val shareUrl = result.data.shareUrl
                    if (shareUrl.isNullOrEmpty()) return@launch
                    when (video.type) {
                        GoodsOfVideo -> {
                            _goodsShare.value = (result.data.goods ?: return@launch) to shareUrl
                        }

                        ActivityOfVideo -> {
                            // The text is title, subtitle and URL, separated by one and then two
                            // line breaks, with empty strings for missing parts.
                            val text = (video.title.orEmpty() + "\n" + video.subtitle.orEmpty() + "\n\n" + shareUrl)
                            _activityShare.value = text to video.goodsImageUrl.orEmpty()
                        }
                    }
                }

                is ApiResult.Failure, is ApiResult.Loading, is ApiResult.ErrorResult -> {
                    _errorEvent.value = Unit
                }
            }
        }.linkJob(_loadingState)
    }

    /**
     * Cards whose tracking state is null can't be toggled.
     */
    override fun onVideoPause(video: GoodsVideo) {
        val tracked = video.isTracked ?: return
        val newTracked = !tracked
        viewModelScope.launch {
            // The card flips before the request. On Failure the card flips back and the server's
            // reason is shown.
            updateVideoInList(video) { video.copy(isTracked = newTracked) }
            when (
                val result = trackUseCase.updateTrackStatus(video.value.orEmpty(), newTracked)
            ) {
                is TrackResult.Success -> {
                    // The counter and the event follow the state the server reports, not
                    // newTracked.
                    if (result.isTracked) {
                        AppConfig.messageCountFlow.value += 1
                        _trackAdded.value = Unit
                    } else {
                        AppConfig.messageCountFlow.value -= 1
                        _trackRemoved.value = Unit
                    }
                }

                is TrackResult.Failure -> {
                    updateVideoInList(video) { video.copy(isTracked = tracked) }
                    _singleEvent.value = result.message
                }
            }
        }
    }

    override fun onVideoRelease() {
        _releaseEvent.value = Unit
    }

    /**
     * Answers from userRepository.isLoading, not from player state.
     */
    override fun isVideoPlaying(): Boolean = userRepository.isLoading

    /**
     * With resetPage = true, currentPage is fetched again instead of advanced, and the result is
     * added through appendPage.
     */
    override fun onVideoReset() {
        loadVideos(resetPage = true)
    }

    /**
     * Same flow as onVideoEnd, but targets the goods info page using the video's value.
     */
    override fun onVideoPlay(video: GoodsVideo) {
        val action = ActionResult(PageType.GoodsInfo.code, video.value)
        val param = buildVideoParameter(video, VideoDisplayMode.PictureInPicture.INSTANCE)
        if (AppConfig.instance.popupShownFlow.value) {
            _pipParam.value = param
            _goodsAction.value = action
        } else {
            _goodsActionGuest.value = action to param
        }
    }

    /**
     * Records the card's index when found. It then raises a separate event for each of the two
     * global flags that is set, so both can fire on one call.
     */
    override fun onVideoPrepared(currentPlayingVideo: GoodsVideo) {
        indexOfVideo(currentPlayingVideo).takeIf { it != -1 }?.let {
            _currentIndex.value = it
        }
        if (AppConfig.instance.popupShownFlow.value) _preparedLoggedIn.value = Unit
        if (AppConfig.isRefreshingFlow.value) _preparedTracked.value = Unit
    }

    override fun onVideoProgress(video: GoodsVideo) {
        // Takes the video's current playback position from the delegated controller for the
        // full-screen parameter.
        _fullScreenParam.value = buildVideoParameter(video, VideoDisplayMode.FullScreen.INSTANCE)
    }

    /**
     * Builds the same picture-in-picture parameter and posts it to pipParam or pipParamGuest
     * depending on popupShownFlow.
     */
    override fun onVideoSeek(video: GoodsVideo) {
        if (AppConfig.instance.popupShownFlow.value) {
            _pipParam.value = buildVideoParameter(video, VideoDisplayMode.PictureInPicture.INSTANCE)
        } else {
            _pipParamGuest.value = buildVideoParameter(video, VideoDisplayMode.PictureInPicture.INSTANCE)
        }
    }

    /**
     * Loads purchase data for the video. Null data posts purchaseEmpty and any non-success result
     * posts purchaseError.
     */
    override fun onVideoReady(video: GoodsVideo) {
        viewModelScope.launch {
            when (val result = videoRepository.fetchVideoById(video.value.orEmpty())) {
                is ApiResult.Success -> {
                    val data = result.data ?: run {
                        _purchaseEmpty.value = Unit
                        return@launch
                    }
                    // Marks a purchase as pending, which keeps idle false until
                    // resetPendingPurchase is called.
                    _pendingPurchase.value = true
                    _purchaseData.value = data
                }

                is ApiResult.Failure, is ApiResult.Loading, is ApiResult.ErrorResult -> _purchaseError.value = Unit
            }
        }.linkJob(_loadingState)
    }

    /** The load-more footer's retry after a failed page: fetches that page again. */
    override fun onLoadMoreRetryClicked() = loadVideos(resetPage = true)

    fun updateVideoState(id: Long, state: VideoState) {
        setVideoState(id, state)
    }

    fun loadVideos(resetPage: Boolean = false) {
        viewModelScope.launch {
            // Without a reset, stops once the last known page was reached: with totalPage 3 and
            // currentPage 2 it fetches page 3, and later calls return. Before a non-empty first
            // load totalPage is 0, so this check never stops a fetch.
            if (!resetPage && currentPage == totalPage) return@launch
            currentPage = if (resetPage) currentPage else currentPage + 1

            // The loading footer replaces any previous footer before the request starts.
            showLoadMoreLoading()

            // Success adds the page to the list. Any other result swaps in the error footer and
            // leaves currentPage on the failed page for a retry.
            when (val result = fetchPage(currentPage)) {
                is ApiResult.Success -> appendPage(result.data)
                is ApiResult.Failure, is ApiResult.Loading, is ApiResult.ErrorResult -> showLoadMoreError()
            }
        }
    }

    /**
     * Fetches currentPage (1 at construction) and replaces the list. Failure or error results show
     * the empty state, while a Loading result raises errorEvent.
     */
    private fun initialLoad() {
        viewModelScope.launch {
            if (pageParameters == null) {
                _emptyState.value = Unit
                return@launch
            }
            when (val result = fetchPage(currentPage)) {
                is ApiResult.Success -> replacePage(result.data)
                is ApiResult.Failure, is ApiResult.ErrorResult -> _emptyState.value = Unit
                is ApiResult.Loading -> _errorEvent.value = Unit
            }
        }.runWithCompletionFlag { showShimmer ->
            if (showShimmer) {
                // Five shimmer placeholders (0..4) go to a separate LiveData, leaving items
                // untouched.
                _shimmer.value = (0..4).map { VideoListShimmer.INSTANCE }
            }
        }
    }

    /**
     * Keeps pendingStart equal to whether the global refresh flag or the popup flag is set, for as
     * long as viewModelScope lives.
     */
    private fun observeLoading() {
        viewModelScope.launch {
            combine(
                AppConfig.isRefreshingFlow,
                AppConfig.instance.popupShownFlow,
            ) { isRefreshing, isPopupShown ->
                isRefreshing || isPopupShown
            }.collect { _pendingStart.value = it }
        }
    }

    /**
     * Clears the flag set in onVideoReady so idle can become true again.
     */
    fun resetPendingPurchase() {
        _pendingPurchase.value = false
    }

    /**
     * Sets pendingStart directly and raises the global refresh flag if it is not set. The combine
     * in observeLoading then keeps pendingStart true while that flag stays set.
     */
    fun markStarted() {
        _pendingStart.value = true
        if (!AppConfig.isRefreshingFlow.value) AppConfig.isRefreshingFlow.value = true
    }

    private suspend fun fetchPage(page: Int): ApiResult<GoodsVideosResult> {
        // Missing parameters become an ErrorResult instead of a request.
        val params = pageParameters ?: return ApiResult.ErrorResult("GoodsVideoParameters is null.")
        return videoRepository.reportVideoEvent(
            params.tabCode,
            page,
            params.sortedAheadType,
            params.sortedAheadValue,
        )
    }

    private fun replacePage(result: GoodsVideosResult) {
        val updatedVideos = result.videos
        val updatedTotalPage = result.totalPage
        val warningMsg = result.warningMsg
        val newTotalCount = result.totalCount

        when {
            // An empty first page leaves totalCount and totalPage untouched.
            updatedVideos.isEmpty() -> {
                _emptyState.value = Unit
            }

            else -> {
                totalCount = newTotalCount
                totalPage = updatedTotalPage
                _resultsLoaded.value = Unit
                if (!warningMsg.isNullOrEmpty()) _pageTitle.value = warningMsg
                _items.value = buildList {
                    val videos = when {
                        // When the page already holds every video, the last one is flagged as
                        // last: totalCount 3 with 3 videos flags only the third.
                        updatedVideos.size == newTotalCount -> withLastFlag(updatedVideos)
                        else -> updatedVideos
                    }
                    addAll(videos)

                    // footer marking the end of the list
                    if (currentPage == updatedTotalPage) {
                        // Added only when the first page is also the last page.
                        add(PageState(0, 999))
                    }
                }
            }
        }
    }

    /**
     * Adds a new page to the end of the current list and does nothing when no list exists.
     */
    private fun appendPage(result: GoodsVideosResult) {
        val current = allVideos
        if (current != null) {
            val updated = buildList {
                val videos = result.videos
                val newTotalCount = result.totalCount
                // Any trailing footer is dropped, and the last card is taken off so it can be
                // re-flagged.
                val list = current.toMutableList().apply { removeTrailingLoading(this) }
                val lastCard = list.removeLastOrNull()

                when {
                    // The previous last card stays flagged as last only if the new page brought no
                    // videos.
                    lastCard is VideoContent -> {
                        val updatedVideo = when (lastCard) {
                            is GoodsVideoContent -> lastCard.copy(lastCard.content, videos.isEmpty())
                            is ActivityVideoContent -> lastCard.copy(lastCard.content, videos.isEmpty())
                            else -> lastCard
                        }
                        list.add(updatedVideo)
                    }

                    else -> Unit
                }

                addAll(list)
                addAll(
                    elements = when {
                        // Flags the new page's last video when old and new counts together reach
                        // the total: 20 cards kept plus 5 new with totalCount 25.
                        list.size + videos.size == newTotalCount -> withLastFlag(videos)
                        else -> videos
                    },
                )

                // footer marking the end of the list
                if (currentPage == totalPage) add(PageState(0, 999))
            }
            _items.value = updated
        }
    }

    /**
     * Searches only video cards, by content id, and returns -1 when the list is null or no card
     * matches.
     */
    fun indexOfVideoId(id: Long): Int {
        val videos = allVideos ?: return -1
        return videos.indexOfFirst {
            it is VideoContent && it.content.id == id
        }
    }

    /**
     * Builds a new list in which each video card whose contentId equals video.id is replaced by
     * the transform's result, keeping its isLastVideo flag. Other items pass through.
     */
    private fun updateVideoInList(video: GoodsVideo, transform: (GoodsVideo) -> GoodsVideo) {
        val updated = allVideos?.map { item ->
            when {
                item is VideoContent && item.contentId == video.id -> {
                    when (item) {
                        is GoodsVideoContent -> item.copy(transform(item.content), item.isLastVideo)
                        is ActivityVideoContent -> item.copy(transform(item.content), item.isLastVideo)
                        else -> item
                    }
                }

                else -> item
            }
        }
        // When no list is loaded, map yields null and items is set to null.
        _items.value = updated
    }

    private fun indexOfVideo(video: GoodsVideo): Int = indexOfVideoId(video.id)

    private fun buildVideoParameter(
        video: GoodsVideo,
        mode: VideoDisplayMode,
    ): GoodsVideoFullAndPipParameter {
        // The playback position comes from getPlaybackPosition for the video's id; a missing
        // YouTube id becomes an empty string.
        return GoodsVideoFullAndPipParameter(
            video.id,
            video.youtubeId.orEmpty(),
            getPlaybackPosition(video.id),
            mode,
        )
    }

    private fun showLoadMoreLoading() {
        // Starts from an empty list when nothing is loaded, so the footer can appear on its own.
        val current = allVideos?.toMutableList() ?: mutableListOf()
        removeTrailingLoading(current)
        // loading footer
        current.add(PageState(1, 999))
        _items.value = current
    }

    private fun showLoadMoreError() {
        val current = allVideos ?: return
        val updated = buildList {
            // With the loading footer removed, the remaining last video is re-flagged as last.
            addAll(withLastFlag(current.toMutableList().apply { removeTrailingLoading(this) }))
            // error footer
            add(PageState(2, 999))
        }
        _items.value = updated
    }

    private fun removeTrailingLoading(list: MutableList<LimitProvider>) {
        // Removes at most one trailing PageState of any kind, not only the loading footer.
        if (list.lastOrNull() is PageState) list.removeAt(list.lastIndex)
    }

    private fun withLastFlag(list: List<LimitProvider>): List<LimitProvider> =
        list.mapIndexed { index, item ->
            when {
                item is VideoContent -> {
                    // Only a video at the very end of the given list is flagged; every other video
                    // is set to not last, even one flagged before.
                    val isLast = index == list.lastIndex
                    when (item) {
                        is GoodsVideoContent -> item.copy(item.content, isLast)
                        is ActivityVideoContent -> item.copy(item.content, isLast)
                        else -> item
                    }
                }

                else -> {
                    item
                }
            }
        }
}
