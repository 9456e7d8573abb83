/*
 * Backs a live-streaming detail page. It loads the live's goods and promotions, mirrors the
 * chatroom's message, pin, metadata and member flows into LiveData, and turns goods input, follow,
 * share, quality and login taps into events for the view. Chat messages sit in allMessages and
 * change only under the mutex through applyMessages, which republishes the visible ones.
 * connectChatroom must run before chat traffic arrives: it initializes the room, starts the
 * observeChatroom collectors, then refreshes owner hash ids and the pin. observeUser reloads
 * goods, messages and pin when the login state changes, and share state only moves forward.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import app.action.PageType as ActionType
import android.content.Context
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import alarm.ApiResult
import com.google.gson.Gson
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.live.EventMetadata
import com.dorviria.mobile.domain.data.model.live.LiveShareState
import com.dorviria.mobile.domain.data.model.live.SharedAndClicked
import com.dorviria.mobile.domain.data.model.live.SharedAndNotClicked
import com.dorviria.mobile.domain.data.model.live.Unknown
import com.dorviria.mobile.domain.data.model.live.VideoGoods
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.live.VideoQuality
import com.dorviria.mobile.shoppingv2.android.live.chatroom.HideMessageEvent
import com.dorviria.mobile.shoppingv2.android.live.chatroom.ReplyMessageEvent
import com.dorviria.mobile.shoppingv2.android.live.chatroom.TxSendMessagePayload
import com.dorviria.mobile.shoppingv2.android.live.chatroom.TxShareState
import com.dorviria.mobile.shoppingv2.android.live.player.PlaybackState
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.InitializeUiMode
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveShareParams
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveStreamingDetailPageParams
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveStreamingPageParams
import com.dorviria.mobile.shoppingv2.android.modules.livev2.GoodsEventHandler
import com.dorviria.mobile.shoppingv2.android.modules.livev2.MetadataMapCollector
import livedata.bindLoading
import app.text.cancelAll
import app.text.cancelJob as cancelIfActive
import common.tryOrNull
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import api.service.ShopApi
import app.chatroom.ChatEvent
import app.chatroom.ChatMessage
import app.chatroom.ChatroomService
import app.chatroom.EventMetadataHolder
import app.chatroom.LiveMemberInfo
import app.chatroom.NoOpChatListener
import app.chatroom.PinMessage
import app.chatroom.SendSuccess
import app.chatroom.ChatMessageItem
import app.chatroom.ChatroomInitializer
import app.chatroom.copy
import app.chatroom.SendResult
import livedata.SingleLiveEvent
import repository.GoodsPurchaseRepository
import repository.GoodsState
import livestream.GoodsUpdateParams
import repository.LiveActionHandler as LiveMode
import repository.LiveShareApi
import repository.LiveSignatureProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import com.dorviria.mobile.domain.data.model.live.VideoDetailParams
import com.dorviria.mobile.domain.data.model.live.VideoDetailResult
import com.dorviria.mobile.domain.data.model.live.VideoParameter
import com.dorviria.mobile.domain.data.model.live.VideoPromotions
import com.dorviria.mobile.domain.data.model.live.VideoPromotionsParams
import kotlinx.coroutines.flow.Flow
import repository.AnchorInfo
import app.alarm.db.BuyAlarmDao
import app.model2.User
import app.limitbuy3.GoodsScreenActions

/**
 * Every coroutine here runs in viewModelScope, so all of them, including the chatroom collectors,
 * stop when the ViewModel is cleared.
 */
class LiveStreamingDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val chatroomManager: ChatroomService,
    private val moecAppApiService: ShopApi,
    private val userDao: BuyAlarmDao,
    private val remoteConfig: RemoteConfig,
    private val userRepository: GoodsScreenActions,
    val metadataParser: EventMetadataHolder,
    private val userUniqueGenerator: LiveSignatureProvider,
    private val liveRepository: LiveShareApi,
    private val goodsRepository: GoodsPurchaseRepository,
) : ViewModel() {

    companion object

    /**
     * Read once at construction under the key "live_detail_params"; falls back to DEFAULT when the
     * handle has no entry, so pageParams is never null and every getter below reads the same
     * object.
     */
    private val pageParams: LiveStreamingDetailPageParams =
        savedStateHandle.get<LiveStreamingDetailPageParams>("live_detail_params")
            ?: LiveStreamingDetailPageParams.DEFAULT

    /**
     * Set only in init when the params ask for the ended alert; exposed as showEndedAlert.
     */
    private val pagePage = MutableLiveData<Unit>()

    private val mode = SingleLiveEvent<LiveMode>()

    private val goodsList = SingleLiveEvent<List<VideoGoods>>()

    private val pending = SingleLiveEvent<Unit>()

    private val login = SingleLiveEvent<ActionResult>()

    private val unfollowEvent = SingleLiveEvent<Any>()

    private val follow = SingleLiveEvent<String>()

    private val chatroomConnected = SingleLiveEvent<Unit>()

    /**
     * Set to true by shareLive only when it actually emits share params; only resetSharing sets it
     * back.
     */
    var isSharing: Boolean = false
        private set

    private val shareParams = SingleLiveEvent<LiveShareParams>()

    /**
     * The quality in effect when smooth mode was turned on, restored when it is turned off; null
     * until the first switch.
     */
    private var previousQuality: VideoQuality? = null

    /**
     * The last user handleUser accepted; null before the first emission and after resetExit, and
     * the first non-null user only seeds it.
     */
    private var currentUser: User? = null

    /**
     * Collector started by observeUser; replaced and cancelled on each call and by resetExit.
     */
    private var userJob: Job? = null

    /**
     * connectJob and leaveJob cancel each other, so only the latest of connect and leave keeps
     * running.
     */
    private var connectJob: Job? = null

    private var leaveJob: Job? = null

    private val playbackState = MutableLiveData<PlaybackState>()

    /**
     * Only the non-hidden subset of allMessages, as published by applyMessages.
     */
    private val _messages = MutableLiveData<List<ChatMessage>>()

    /**
     * Full message list including hidden ones; read and replaced only inside mutex.withLock.
     */
    private val allMessages = ArrayList<ChatMessage>()

    /**
     * Each observeChatroom call adds four collectors here; cancelChatroomJobs cancels all of them,
     * leaveChatroom does not.
     */
    private val chatroomJobs = ArrayList<Job>()

    /**
     * Guards allMessages and shareState. Kotlin's Mutex is not reentrant, so code holding it calls
     * the message helpers by launching new coroutines rather than locking again.
     */
    private val mutex = Mutex()

    /**
     * Owner hash ids from connectSocket; the set drops duplicates and never removes entries, so a
     * sender once marked stays marked for this ViewModel.
     */
    private val pendingHashIds = LinkedHashSet<String>()

    /**
     * Fired when the member list shows the viewer with a positive muteTime, or when sendMessage
     * gets NoOpChatListener.INSTANCE back.
     */
    private val unread = MutableLiveData<Unit>()

    /**
     * The current pin, or null when the room reports none; messages carry a matching isPin flag.
     */
    private val pinMessage = MutableLiveData<PinMessage?>()

    /**
     * 初始化距離這次分享是否有點擊情況
     */
    private var shareState: LiveShareState = Unknown

    /**
     * Lazy and shared with MetadataMapCollector; requestLogin builds its own Gson instead.
     */
    val gson: Gson by lazy { Gson() }

    /**
     * Completed once at the end of chatroom setup; a CompletableDeferred completes only once, so
     * later connects leave it unchanged.
     */
    private val chatroomReady = CompletableDeferred<Unit>()

    /**
     * Four nickname colors given to the pinned message in turn by its position among visible
     * messages.
     */
    private val colors = listOf(
        R.color.guest1,
        R.color.guest2,
        R.color.guest4,
        R.color.guest5,
    )

    /**
     * Latest getVideoDetail payload; observeShareState derives share state from each value set
     * here.
     */
    private val liveGoodsInfo = MutableLiveData<VideoDetailResult?>()

    /** The goods the host is showing: the one the live's metadata highlights, else the one being explained. */
    val currentGoods = MutableLiveData<VideoGoods?>()

    /** The live's promotions (its settings menu's sheet). */
    val promotions = MutableLiveData<List<VideoPromotions>>(emptyList())

    /** The live's goods (getVideoDetail). */
    private val videoGoods = MutableLiveData<List<VideoGoods>>()

    /** The goods code that the live's metadata highlights last. */
    private val highlightedGoodsCode = MutableLiveData<String>()

    /** True while the live's metadata highlights no goods. */
    var noHighlightedGoods = false
        private set

    /** The quality the page's player plays at. */
    val videoQuality = MutableLiveData(VideoQuality.SOURCE)

    /**
     * Tied to fetchPurchaseData's job through bindLoading.
     */
    private val purchaseLoading = MutableLiveData<Boolean>()

    private val purchaseData = MutableLiveData<PurchaseData>()

    private val goodsSelect = MutableLiveData<GoodsState>()

    private val loginChecked = MutableLiveData<Unit>()

    /**
     * Fired when the purchase call succeeds but carries no data.
     */
    private val purchaseError = MutableLiveData<Unit>()

    /**
     * observeShareState starts before loadLiveGoods, so the first detail result already reaches
     * the share-state collector.
     */
    init {
        if (pageParams.isShowEndedAlert) {
            pagePage.value = Unit
        }
        observeShareState()
        loadLiveGoods(pageParams.liveId)
    }

    /**
     * Exposes the pin read-only; the view sees null when the pin is cleared.
     */
    val liveStatusEvent: LiveData<PinMessage?>
        get() = pinMessage

    val playbackStateEvent: LiveData<PlaybackState>
        get() = playbackState

    val purchaseDataLiveData: LiveData<PurchaseData>
        get() = purchaseData

    /**
     * pageGoodsIds, pageGoodsCodes and pageScripts pass fields of pageParams straight through.
     */
    val pageGoodsIds
        get() = pageParams.filterTextList

    val liveGoodsInfoLiveData: LiveData<VideoDetailResult?>
        get() = liveGoodsInfo

    val shareParamsLiveData: LiveData<LiveShareParams>
        get() = shareParams

    val showEndedAlert: LiveData<Unit>
        get() = pagePage

    val purchaseErrorLiveData: LiveData<Unit>
        get() = purchaseError

    val goodsListLiveData: LiveData<List<VideoGoods>>
        get() = goodsList

    val unreadLiveData: LiveData<Unit>
        get() = unread

    val unfollowLiveData: LiveData<Any>
        get() = unfollowEvent

    val purchaseLoadingLiveData: LiveData<Boolean>
        get() = purchaseLoading

    val modeLiveData: LiveData<LiveMode>
        get() = mode

    val followEvent: LiveData<String>
        get() = follow

    val pageGoodsCodes
        get() = pageParams.filterNicknameList

    val pageScripts
        get() = pageParams.quickRspdMsg

    val goodsSelectEvent: LiveData<GoodsState>
        get() = goodsSelect

    val chatroomConnectedLiveData: LiveData<Unit>
        get() = chatroomConnected

    val filteredMessagesEvent: LiveData<List<ChatMessage>>
        get() = _messages

    val hostEvent: LiveData<Unit>
        get() = loginChecked

    val loginLiveData: LiveData<ActionResult>
        get() = login

    /**
     * Only the message whose id equals event.msgID changes, and the viewer's own message is never
     * hidden: with event.isHidden true and senderId equal to the stored userCustNo, isHidden
     * becomes false. userDao.getUser runs for the matched message while the lock is held.
     */
    fun hideMessage(event: HideMessageEvent) {
        viewModelScope.launch {
            mutex.withLock {
                val updated = allMessages.map { message ->
                    if (message.messageId == event.msgID) {
                        val user = userDao.getUser()
                        val isMine = message.senderId == user?.userCustNo
                        message.copy(isHidden = event.isHidden && !isMine)
                    } else {
                        message
                    }
                }
                applyMessages(updated)
            }
        }
    }

    /**
     * userRepository.title is compared with each member's userId; the event fires only when that
     * member has muteTime above 0, and nothing is sent otherwise.
     */
    private fun checkUnreadMessages(infoList: List<LiveMemberInfo>) {
        val custNo = userRepository.title
        val hasUnread = infoList.any { it.userId == custNo && it.muteTime > 0L }
        if (hasUnread) {
            unread.value = Unit
        }
    }

    /**
     * Events of any other ChatEvent type are ignored.
     */
    private fun dispatchMessage(message: ChatEvent) {
        when (message) {
            is ChatMessage -> updateMessage(message)
            is HideMessageEvent -> hideMessage(message)
            is ReplyMessageEvent -> replyToMessage(message)
        }
    }

    /**
     * Hash ids come from connectSocket with empty ones dropped; if none remain, messages stay
     * untouched. Otherwise the ids join pendingHashIds and every message's isOfficialEditor is
     * recomputed against the whole set.
     */
    private fun refreshMessages() {
        viewModelScope.launch {
            val hashIds = (chatroomManager.connectSocket() as List<ChatMessageItem>)
                .map { it.hashId }
                .filter { it.isNotEmpty() }
            if (hashIds.isEmpty()) return@launch
            pendingHashIds.addAll(hashIds)
            // 刷新訊息的狀態
            mutex.withLock {
                applyMessages(
                    allMessages.map { message ->
                        message.copy(isOfficialEditor = message.isFromOwner(pendingHashIds))
                    },
                )
            }
        }
    }

    /**
     * A null pin clears isPin on every message and clears pinMessage. Otherwise the color comes
     * from the pinned message's index among visible messages: for [A visible, B hidden, C visible
     * and pinned] A moves the index to 1, B is skipped, so C gets colors[1 % 4], guest2. A hidden
     * or missing pinned message keeps colors[0], and a sender in pendingHashIds gets live_hot_pink
     * instead.
     */
    private fun updatePinnedMessage(msg: PinMessage?) {
        viewModelScope.launch {
            mutex.withLock {
                if (msg == null) {
                    applyMessages(allMessages.map { message -> message.copy(isPin = false) })
                    pinMessage.value = null
                } else {
                    var color = colors[0]
                    // Hidden messages are kept but skipped when indexing, so the rotation index
                    // counts visible messages only.
                    var index = 0
                    val updated = allMessages.map { message ->
                        val isPinnedMessage = message.messageId == msg.messageId
                        if (isPinnedMessage && !message.isHidden) {
                            // 置頂訊息依在列表中的位置輪流取色
                            color = colors[index % colors.size]
                        }
                        if (!message.isHidden) index++
                        message.copy(
                            isPin = isPinnedMessage,
                            shareState = if (isPinnedMessage) msg.share else message.shareState,
                        )
                    }
                    applyMessages(updated)

                    val hasHash = pendingHashIds.contains(msg.senderId)
                    pinMessage.value = msg.copy(
                        isOfficialEditor = hasHash,
                        nicknameColor = if (hasHash) R.color.live_hot_pink else color,
                    )
                }
            }
        }
    }

    /**
     * The reply is built from the current owner hash ids and pin, then appended after all existing
     * messages.
     */
    fun replyToMessage(msg: ReplyMessageEvent) {
        viewModelScope.launch {
            mutex.withLock {
                val pinDefault = pinMessage.value
                val message = msg.toMessage(pendingHashIds, pinDefault)
                applyMessages(allMessages.toList() + message)
            }
        }
    }

    /**
     * Equal states and states for which isAtLeast against the current one is false are dropped, so
     * share state never steps back.
     */
    private suspend fun applyShareState(state: LiveShareState) {
        if (shareState == state) return
        if (!state.isAtLeast(shareState)) return
        setShareState(state)
    }

    /**
     * The promotion call runs after the detail call whatever the detail result was, and always
     * uses pageParams.liveId rather than goodsKey. A failed call leaves its LiveData unchanged.
     * After a successful detail call the current goods is recomputed with the last highlighted
     * code.
     */
    fun loadLiveGoods(goodsKey: String?) {
        viewModelScope.launch {
            val result = moecAppApiService.getVideoDetail(VideoDetailParams(VideoParameter(goodsKey, userRepository.title)))
            if (result is ApiResult.Success) {
                liveGoodsInfo.value = result.value.rtnData
                videoGoods.value = result.value.rtnData?.goodsInfoList.orEmpty()
                updateVideoGoods(false, videoGoods.value, highlightedGoodsCode.value)
            }
            val promotionList = moecAppApiService.getVideoPromotionList(VideoPromotionsParams.create(pageParams.liveId))
            if (promotionList is ApiResult.Success) {
                promotions.value = promotionList.value.rtnData?.promotionList.orEmpty()
            }
        }
    }

    /**
     * Only a change of isLogin from the accepted user goes further. It proceeds when the user is
     * now logged in and a token is present or appears while waiting, or when logged out with no
     * token; on any other outcome currentUser stays as it was, so the next emission is compared
     * with the old user. restartTimers runs first, then metadata.cd (0 when null) overrides the
     * countdown when cdMetadata exists.
     */
    private suspend fun handleUser(user: User?) {
        if (user == null) return
        if (currentUser == null) {
            currentUser = user
            return
        }
        if (user.isLogin == currentUser?.isLogin) return
        if (awaitUserReady(user) || shouldStartStream(user)) {
            currentUser = user
            loadLiveGoods(pageParams.liveId)
            viewModelScope.launch {
                clearMessages()
                loadPinMessage()
            }
            restartTimers()
            val metadata: EventMetadata? = metadataParser.cdMetadata
            if (metadata != null) {
                metadataParser.cd = metadata.cd ?: 0
            }
        }
    }

    /**
     * 填充最新消息
     */
    private fun updateMessage(message: ChatMessage) {
        // The new message is marked as from the owner when its sender is in pendingHashIds, marked
        // pinned when it matches the current pin, and appended last.
        viewModelScope.launch {
            mutex.withLock {
                val pin = pinMessage.value
                val updated = message.copy(
                    isOfficialEditor = message.isFromOwner(pendingHashIds),
                    isPin = pin?.messageId == message.messageId,
                )
                applyMessages(allMessages.toList() + updated)
            }
        }
    }

    /**
     * Users whose isLogin is false or null return false without waiting.
     */
    suspend fun awaitUserReady(user: User): Boolean {
        if (user.isLogin == true) {
            return waitForToken(user)
        }
        return false
    }

    fun refresh() {
        restartTimers()
        loadLiveGoods(pageParams.liveId)
    }

    /**
     * A null isLogin returns false, as does a logged-out user who still has a token.
     */
    fun shouldStartStream(user: User): Boolean {
        return user.isLogin == false && user.userToken.isNullOrEmpty()
    }

    /**
     * A leave still running is cancelled first. The steps are sequential: initialize, banMember
     * for the live, start collectors, complete chatroomReady, notify the view, refresh owner ids,
     * load the pin; an exception in one step skips the rest.
     */
    fun connectChatroom() {
        leaveJob?.cancelIfActive()
        connectJob = viewModelScope.launch {
            ChatroomInitializer(userUniqueGenerator, chatroomManager, context).initialize()
            chatroomManager.banMember(pageParams.liveId)
            observeChatroom()
            chatroomReady.complete(Unit)
            chatroomConnected.value = Unit
            refreshMessages()
            loadPinMessage()
        }
    }

    /**
     * A null detail or a null shareMemberStatus is mapped through LiveShareState.valueOf(0).
     */
    private fun observeShareState() {
        viewModelScope.launch {
            liveGoodsInfo.asFlow().collect { detail ->
                applyShareState(LiveShareState.valueOf(detail?.shareMemberStatus ?: 0))
            }
        }
    }

    /**
     * A null code does nothing. Success with data sets purchaseData, success without data fires
     * purchaseError, and failure is only logged, so the view gets no event.
     */
    fun fetchPurchaseData(goodsCode: String?) {
        if (goodsCode == null) return
        viewModelScope.launch {
            val result = goodsRepository.fetchPurchaseData(goodsCode)
            if (result is ApiResult.Success) {
                val data = result.value
                if (data != null) {
                    purchaseData.value = data
                } else {
                    purchaseError.value = Unit
                }
            } else {
                timber.log.Timber.e("Get purchase data fail.")
            }
        }.bindLoading(purchaseLoading)
    }

    fun setMode(mode: LiveMode) {
        this.mode.value = mode
    }

    /**
     * A missing config does nothing; a logged-in user fires hostEvent, anyone else gets the login
     * action.
     */
    fun checkLoginThenProceed() {
        val user = userRepository.config ?: return
        if (user.isLogin == true) {
            loginChecked.value = Unit
        } else {
            requestLogin()
        }
    }

    /**
     * No event is sent when the detail is missing or has no goods.
     */
    fun showGoodsList() {
        val list = liveGoodsInfo.value?.goodsInfoList ?: emptyList()
        if (list.isEmpty()) return
        goodsList.value = list
    }

    /**
     * Examples: empty input gives None; "+1" selects the current goods; "3+1" selects the goods
     * whose number is 3. "0+1", "03+1" and "abc" fall through to None. Input that cannot be
     * converted, a missing current goods, a missing list or an absent number return with no event
     * at all.
     */
    fun handleGoodsInput(goodsQuantityParam: CharSequence?) {
        if (goodsQuantityParam.isNullOrEmpty()) {
            // 清空選擇
            goodsSelect.value = GoodsState.None
            return
        }
        if (Regex("\\+1").matches(goodsQuantityParam)) {
            // +1
            val goods = currentGoods.value ?: return
            goodsSelect.value = GoodsState.Selected(goods)
            return
        }
        if (Regex("[1-9]\\d*\\+1").matches(goodsQuantityParam)) {
            // 〇 +1
            val goodsIndex = tryOrNull { goodsQuantityParam.toString().removeSuffix("+1").toInt() } ?: return
            val list = liveGoodsInfo.value?.goodsInfoList ?: return
            val goods = list.firstOrNull { it.number == goodsIndex } ?: return
            goodsSelect.value = GoodsState.Selected(goods)
            return
        }
        goodsSelect.value = GoodsState.None
    }

    /**
     * userRepository.isLoading decides whether the follow or unfollow event fires; both carry the
     * host nickname, empty when no detail is loaded. Otherwise login is requested.
     */
    fun toggleFollow(follow: Boolean) {
        if (userRepository.isLoading) {
            if (follow) {
                this.follow.value = liveGoodsInfo.value?.nickName.orEmpty()
            } else {
                unfollowEvent.value = liveGoodsInfo.value?.nickName.orEmpty()
            }
        } else {
            requestLogin()
        }
    }

    /**
     * Example: at SOURCE, turning smooth on stores SOURCE and plays SMOOTH; turning it off plays
     * SOURCE again. Turning it on twice stores SMOOTH as the previous quality, and turning it off
     * before any switch changes nothing.
     */
    fun toggleSmoothQuality(smooth: Boolean) {
        // 記錄當前類型確保切換回來沒有問題，例如現在為 HD 就切回 HD,如果是 Auto 就切回 Auto
        val quality = videoQuality.value
        if (smooth) {
            // 切換為順暢（流暢）模式
            videoQuality.value = VideoQuality.SMOOTH
            previousQuality = quality
        } else {
            previousQuality?.let {
                videoQuality.value = it
            }
        }
    }

    fun setPlaybackState(playbackState: PlaybackState) {
        this.playbackState.value = playbackState
    }

    /**
     * The pin is left as it is; only the message lists are emptied.
     */
    private suspend fun clearMessages() {
        mutex.withLock {
            allMessages.clear()
            _messages.value = emptyList()
        }
    }

    /**
     * Needs a detail with a non-empty chatroomName and shareTitle plus a user config, or no share
     * is emitted and isSharing stays false. For a logged-in user with a customer number, the
     * sharer state is reported unless the share is already clicked, and the number's Base64
     * (NO_WRAP, no line breaks) is appended; if encoding yields nothing, the link goes out without
     * it.
     */
    fun shareLive() {
        val title = liveGoodsInfo.value?.chatroomName ?: return
        val shareTitle = liveGoodsInfo.value?.shareTitle ?: return
        val user = userRepository.config ?: return
        val custNo = user.userCustNo
        if (title.isNotEmpty() && shareTitle.isNotEmpty()) {
            isSharing = true
            var shareLink = title + "\n" + shareTitle
            if (user.isLogin == true && !custNo.isNullOrEmpty()) {
                if (shareState !is SharedAndClicked) {
                    setShareStateFor(custNo, SharedAndNotClicked(custNo), true)
                }
                val encoded = tryOrNull {
                    Base64.encodeToString(custNo.toByteArray(), Base64.NO_WRAP)
                } ?: ""
                if (encoded.isNotEmpty()) {
                    shareLink = "$shareLink&enccn=$encoded"
                }
            }
            shareParams.value = LiveShareParams(
                shareLink,
                LiveStreamingPageParams(
                    InitializeUiMode.EnterPipModeInSharing.INSTANCE,
                    pageParams.liveId, "", "",
                ),
            )
        }
    }

    /**
     * A null result leaves the current pin in place; it is not cleared.
     */
    private suspend fun loadPinMessage() {
        val pin = chatroomManager.loadBanList() as PinMessage? ?: return
        updatePinnedMessage(pin)
    }

    fun resetSharing() {
        isSharing = false
    }

    /**
     * Updates for another channel are ignored; goods reload with the update's key.
     */
    fun onGoodsUpdated(params: GoodsUpdateParams) {
        if (params.channelId != pageParams.liveId) return
        loadLiveGoods(params.goodsKey)
    }

    /**
     * A token already present returns true at once. Otherwise it polls up to 10 times at 200 ms,
     * so the wait ends after about 2000 ms with false. On finding a token it registers a callback
     * on userRepository that writes that token into the user it is given.
     */
    private suspend fun waitForToken(user: User): Boolean {
        if (!user.userToken.isNullOrEmpty()) {
            return true
        }
        // 最多等待 10 次，每次 200ms，直到取得 token
        repeat(10) {
            delay(200L)
            val token = userDao.getUser()?.userToken.orEmpty()
            if (token.isNotEmpty()) {
                userRepository.setOnDismissListener { user: Any? -> (user as User).userToken = token }
                return true
            }
        }
        return false
    }

    /**
     * The room call and the clearing run in separate coroutines, so messages are cleared even
     * while the room call is pending.
     */
    fun leaveChatroom() {
        connectJob?.cancelIfActive()
        leaveJob = viewModelScope.launch {
            chatroomManager.fetchRoomInfo(pageParams.liveId)
        }
        viewModelScope.launch {
            clearMessages()
        }
    }

    /**
     * Four collectors: chat events to dispatchMessage, pins to updatePinnedMessage, room metadata
     * to GoodsEventHandler through MetadataMapCollector, and member lists to checkUnreadMessages.
     */
    fun observeChatroom() {
        chatroomJobs.add(
            viewModelScope.launch {
                (chatroomManager.getPinnedFlow() as Flow<ChatEvent>).collect { event ->
                    dispatchMessage(event)
                }
            },
        )
        chatroomJobs.add(
            viewModelScope.launch {
                (chatroomManager.getMessageFlow() as Flow<PinMessage?>).collect { pin ->
                    updatePinnedMessage(pin)
                }
            },
        )
        chatroomJobs.add(
            viewModelScope.launch {
                MetadataMapCollector(chatroomManager.getRoomFlow() as Flow<Map<String, Any>>, gson, this@LiveStreamingDetailViewModel)
                    .invoke(GoodsEventHandler(this@LiveStreamingDetailViewModel))
            },
        )
        chatroomJobs.add(
            viewModelScope.launch {
                (chatroomManager.getMemberFlow() as Flow<List<LiveMemberInfo>>).collect { infoList ->
                    checkUnreadMessages(infoList)
                }
            },
        )
    }

    /**
     * collectLatest cancels a handleUser still in progress, such as the token wait, when a newer
     * user arrives.
     */
    fun observeUser() {
        userJob?.cancelIfActive()
        userJob = viewModelScope.launch {
            (userDao.observeAll() as Flow<User?>).collectLatest { user ->
                handleUser(user)
            }
        }
    }

    /**
     * Copies lastCd into cd on metadataParser; handleUser may then override it.
     */
    fun restartTimers() {
        metadataParser.cd = metadataParser.lastCd
    }

    /**
     * The payload carries the share state at send time. Success appends the returned message
     * stamped with the current share state, NoOpChatListener.INSTANCE fires unread, and any other
     * result is ignored.
     */
    fun sendMessage(msg: String) {
        viewModelScope.launch {
            val payload = TxSendMessagePayload(TxShareState(shareState))
            when (val result = chatroomManager.sendMessage(msg, payload)) {
                is SendSuccess -> updateMessage(result.message.copy(shareState = shareState))
                NoOpChatListener.INSTANCE -> unread.value = Unit
                else -> Unit
            }
        }
    }

    fun cancelChatroomJobs() {
        chatroomJobs.cancelAll()
    }

    /**
     * With currentUser null, the next observeUser treats its first user as a seed again.
     */
    fun resetExit() {
        userJob?.cancelIfActive()
        currentUser = null
    }

    /**
     * Callers must hold the mutex and pass a new list, never allMessages itself, because clear
     * would empty it before addAll.
     */
    private fun applyMessages(messages: List<ChatMessage>) {
        // 新增至消息列表
        allMessages.clear()
        allMessages.addAll(messages)
        _messages.value = allMessages.filter { message -> !message.isHidden }
    }

    /**
     * FirebaseRemoteConfig.getLong returns 0 when the key has no value.
     */
    fun getRecordTimer(): Long = remoteConfig.getLong("liveRecordTimer")

    /**
     * Shares the message mutex, so share-state writes are serialized with message updates.
     */
    private suspend fun setShareState(state: LiveShareState) {
        mutex.withLock {
            shareState = state
        }
    }

    /**
     * Local state changes only when the server call succeeds and updateLocal is true; a failure
     * leaves it unchanged.
     */
    private fun setShareStateFor(
        custNo: String,
        state: LiveShareState,
        updateLocal: Boolean,
    ) {
        viewModelScope.launch {
            val result = liveRepository.updateShareState(custNo, state, pageParams.liveId)
            if (result is ApiResult.Success && updateLocal) {
                setShareState(state)
            }
        }
    }

    /**
     * The login action carries the live action as JSON, so the live can be reopened after login.
     */
    fun requestLogin() {
        val channelId = pageParams.liveId
        val extraValue = ExtraValueResult(urlParameter = channelId)
        val liveAction = ActionResult(
            ActionType.Live.code,
            pageParams.liveId,
            extraValue = extraValue,
        )
        val loginAction = ActionResult(ActionType.Login.code, Gson().toJson(liveAction))
        login.value = loginAction
    }

    /** Draw events of the live's metadata ("d_" keys), for the page to show its lucky draw. */
    val envelopFlow: Flow<EventMetadata>
        get() = metadataParser.eventMetadataFlow as Flow<EventMetadata>

    /** The goods card's buy: the goods' purchase data, for the page's buy sheet. */
    fun openBuyingGuide(goodsCode: String?) = fetchPurchaseData(goodsCode)

    /** The share button: the live's share sheet. */
    fun publishGuests() = shareLive()

    /**
     * The live was opened from a share link: the sharer's share counts as clicked, unless the viewer opened their own
     * link.
     */
    fun onSharerInfoReceived(params: AnchorInfo) {
        // An empty sharer number or the viewer's own enCustNo does nothing; the sharer's click is
        // reported without changing local state.
        val sharerNo = params.sharerNo
        if (sharerNo.isEmpty() || sharerNo == userRepository.config?.enCustNo) return
        setShareStateFor(sharerNo, SharedAndClicked(sharerNo), false)
    }

    /** The live the metadata belongs to, for its log. */
    fun getVideoUrl(): String = pageParams.liveId

    /**
     * Returned mutable so the metadata handlers can write it; a write alone does not recompute
     * currentGoods.
     */
    fun goodsCodeLiveData(): MutableLiveData<String> = highlightedGoodsCode

    fun videoGoodsListLiveData(): LiveData<List<VideoGoods>> = videoGoods

    /** The current goods: the one of [list] with [goodsCode], else the one being explained; none once [removed]. */
    fun updateVideoGoods(removed: Boolean, list: List<VideoGoods>?, goodsCode: String?) {
        val goods = list.orEmpty()
        // Example: with goods codes [A, B], code B picks B; code C picks the first goods being
        // explained, or null when none is; removed gives null whatever the list.
        currentGoods.value = if (removed) null else goods.firstOrNull { it.goodsCode == goodsCode } ?: goods.firstOrNull { it.isExplaining }
    }

    fun setNoHighlightedGoods(none: Boolean) {
        noHighlightedGoods = none
    }

    /** No goods highlighted: the one being explained shows. */
    fun showEmptyGoods() = updateVideoGoods(false, videoGoods.value, null)

    /** The viewer's chat nickname: the room shows it on the messages sent next. */
    fun updateNickname(nickname: String) {
        // Runs without waiting, and the result of muteMember is ignored.
        viewModelScope.launch { chatroomManager.muteMember(nickname) }
    }
}
