package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import actiontype.ActionType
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
import apiresult.isSuccess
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
import com.dorviria.mobile.shoppingv2.android.modules.livev2.LiveTokenProvider
import com.dorviria.mobile.shoppingv2.android.modules.livev2.LiveViewModel
import indexutil.circularIndex
import jobutil.bindLoading
import jobutil.cancelAll
import jobutil.cancelIfActive
import jobutil.tryOrNull
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import liveapi.GiveawayService
import api.service.ShopApi
import app.chatroom.ChatEvent
import app.chatroom.ChatMessage
import app.chatroom.ChatroomService
import app.chatroom.EventMetadataHolder
import app.chatroom.LiveMemberInfo
import app.chatroom.NoOpChatListener
import app.chatroom.PinMessage
import livechat.SendMuted
import app.chatroom.SendResult
import liveevent.SingleLiveEvent
import liveplayer.LiveInfoController
import liveplayer.LivePlayerController
import repository.GoodsPurchaseRepository
import repository.GoodsState
import livestream.GoodsUpdateParams
import livestream.LiveMode
import repository.LiveShareApi
import repository.LiveSignatureProvider
import remoteconfig.RemoteConfig
import app.alarm.db.BuyAlarmDao
import app.model2.User
import app.limitbuy3.GoodsScreenActions

class LiveStreamingDetailViewModel(
    savedStateHandle: SavedStateHandle,
    context: Context,
    private val chatroomManager: ChatroomService,
    moecAppApiService: ShopApi,
    giveawayService: GiveawayService,
    private val userDao: BuyAlarmDao,
    private val remoteConfig: RemoteConfig,
    private val userRepository: GoodsScreenActions,
    private val metadataParser: EventMetadataHolder,
    private val userUniqueGenerator: LiveSignatureProvider,
    private val liveRepository: LiveShareApi,
    private val goodsRepository: GoodsPurchaseRepository,
) : ViewModel() {

    companion object

    private val pageParams: LiveStreamingDetailPageParams =
        savedStateHandle.get<LiveStreamingDetailPageParams>("live_detail_params")
            ?: LiveStreamingDetailPageParams.DEFAULT

    private val pagePage = MutableLiveData<Unit>()

    private val liveViewModel = LiveViewModel(
        context,
        chatroomManager,
        moecAppApiService,
        giveawayService,
        userDao,
        remoteConfig,
        metadataParser,
    )

    private val mode = SingleLiveEvent<LiveMode>()

    private val goodsList = SingleLiveEvent<List<VideoGoods>>()

    private val pending = SingleLiveEvent<Unit>()

    private val login = SingleLiveEvent<ActionResult>()

    private val unfollowEvent = SingleLiveEvent<Any>()

    private val follow = SingleLiveEvent<Unit>()

    private val chatroomConnected = SingleLiveEvent<Unit>()

    private val liveStatus: LiveData<Boolean> = livePlayer.getLiveStatus().map { it == true }

    var isSharing: Boolean = false
        private set

    private val shareParams = SingleLiveEvent<LiveShareParams>()

    private var previousQuality: VideoQuality? = null

    val liveInfoFlow = livePlayer.getLiveInfo().asFlow()

    private var currentUser: User? = null

    private var userJob: Job? = null

    private var connectJob: Job? = null

    private var leaveJob: Job? = null

    private val playbackState = MutableLiveData<PlaybackState>()

    private val _messages = MutableLiveData<List<ChatMessage>>()

    private val allMessages = ArrayList<ChatMessage>()

    private val chatroomJobs = ArrayList<Job>()

    private val mutex = Mutex()

    private val pendingHashIds = LinkedHashSet<String>()

    private val unread = MutableLiveData<Unit>()

    private val pinMessage = MutableLiveData<PinMessage?>()

    /**
     * 初始化距離這次分享是否有點擊情況
     */
    private var shareState: LiveShareState = Unknown

    val gson: Gson by lazy { Gson() }

    private val chatroomReady = CompletableDeferred<Unit>()

    private val colors = listOf(
        R.color.guest1,
        R.color.guest2,
        R.color.guest4,
        R.color.guest5,
    )

    private val liveGoodsInfo = MutableLiveData<Any?>()

    private val purchaseLoading = MutableLiveData<Boolean>()

    private val purchaseData = MutableLiveData<PurchaseData>()

    private val goodsSelect = MutableLiveData<GoodsState>()

    private val loginChecked = MutableLiveData<Unit>()

    private val purchaseError = MutableLiveData<Unit>()

    init {
        livePlayer.attachScope(viewModelScope)
        livePlayer.setLiveId(pageParams.liveId)
        livePlayer.setStreamUrl(pageParams.streamUrl)
        livePlayer.setOnRefresh { }
        livePlayer.start()
        // The ended alert is posted once, at creation, when the params ask for it.
        if (pageParams.isShowEndedAlert) {
            pagePage.value = Unit
        }
        observeShareState()
        loadLiveGoods(pageParams.goodsKey)
    }

    val livePlayer: LivePlayerController
        get() = liveViewModel

    val liveInfo: LiveInfoController
        get() = liveViewModel

    val pinMessageLiveData: LiveData<PinMessage?>
        get() = pinMessage

    val playbackStateLiveData: LiveData<PlaybackState>
        get() = playbackState

    val purchaseDataLiveData: LiveData<PurchaseData>
        get() = purchaseData

    val pageGoodsIds
        get() = pageParams.filterTextList

    val liveGoodsInfoLiveData: LiveData<Any?>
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

    val liveStatusLiveData: LiveData<Boolean>
        get() = liveStatus

    val purchaseLoadingLiveData: LiveData<Boolean>
        get() = purchaseLoading

    val modeLiveData: LiveData<LiveMode>
        get() = mode

    val followLiveData: LiveData<Unit>
        get() = follow

    val pageGoodsCodes
        get() = pageParams.goodsCodeList

    val pageScripts
        get() = pageParams.scriptList

    val goodsSelectLiveData: LiveData<GoodsState>
        get() = goodsSelect

    val chatroomConnectedLiveData: LiveData<Unit>
        get() = chatroomConnected

    val messages: LiveData<List<ChatMessage>>
        get() = _messages

    val loginCheckedLiveData: LiveData<Unit>
        get() = loginChecked

    val loginLiveData: LiveData<ActionResult>
        get() = login

    fun hideMessage(event: HideMessageEvent) {
        viewModelScope.launch {
            mutex.withLock {
                val updated = allMessages.map { message ->
                    if (message.msgId == event.msgID) {
                        val user = userDao.getUser()
                        // The sender's own message is never hidden, even when the event asks for
                        // it.
                        val isMine = message.senderId == user.custNo
                        message.copy(isHidden = event.isHidden && !isMine)
                    } else {
                        message
                    }
                }
                applyMessages(updated)
            }
        }
    }

    private fun checkUnreadMessages(infoList: List<LiveMemberInfo>) {
        val custNo = userRepository.getCustNo()
        // This fires when the member info lists the current customer with a positive muteTime. The
        // same signal is used when a send comes back muted.
        val hasUnread = infoList.any { it.userId == custNo && it.muteTime > 0L }
        if (hasUnread) {
            unread.value = Unit
        }
    }

    private fun dispatchMessage(message: ChatEvent) {
        when (message) {
            is ChatMessage -> updateMessage(message)
            is HideMessageEvent -> hideMessage(message)
            is ReplyMessageEvent -> replyToMessage(message)
        }
    }

    private fun refreshMessages() {
        viewModelScope.launch {
            val hashIds = chatroomManager.getHighlightUsers()
                .map { it.hashId }
                .filter { it.isNotEmpty() }
            // Blank hash ids are filtered out. With none left, nothing is re-rendered.
            if (hashIds.isEmpty()) return@launch
            // The set only grows across refreshes, and the LinkedHashSet drops duplicate ids.
            pendingHashIds.addAll(hashIds)
            // 刷新訊息的狀態
            mutex.withLock {
                applyMessages(
                    allMessages.map { message ->
                        message.copy(isHighlighted = message.isSentByAny(pendingHashIds))
                    },
                )
            }
        }
    }

    private fun updatePinnedMessage(msg: PinMessage?) {
        viewModelScope.launch {
            mutex.withLock {
                if (msg == null) {
                    // A null pin clears isPinned on every message and removes the pinned bar.
                    applyMessages(allMessages.map { message -> message.copy(isPinned = false) })
                    pinMessage.value = null
                } else {
                    // This stays colors[0] when the pinned id is not among the visible messages.
                    var color = colors[0]
                    // Hidden messages are filtered out before indexing, so the rotation index
                    // counts visible messages only.
                    val updated = allMessages.filter { !it.isHidden }.mapIndexed { index, message ->
                        val isPinnedMessage = message.msgId == msg.msgId
                        if (isPinnedMessage) {
                            // 置頂訊息依在列表中的位置輪流取色
                            color = colors[circularIndex(index, colors.size)]
                        }
                        message.copy(
                            isPinned = isPinnedMessage,
                            shareState = if (isPinnedMessage) msg.shareState else message.shareState,
                        )
                    }
                    applyMessages(updated)

                    val hasHash = pendingHashIds.contains(msg.senderId)
                    pinMessage.value = msg.copy(
                        isHighlighted = hasHash,
                        nameColor = if (hasHash) R.color.live_hot_pink else color,
                    )
                }
            }
        }
    }

    fun replyToMessage(msg: ReplyMessageEvent) {
        viewModelScope.launch {
            mutex.withLock {
                val pinDefault = pinMessage.value
                val message = msg.toMessage(pendingHashIds, pinDefault)
                applyMessages(allMessages.toList() + message)
            }
        }
    }

    private suspend fun applyShareState(state: LiveShareState) {
        // Equal states are skipped, and a state that is not isAtLeast the current one is dropped,
        // so the player's share state can only advance shareState.
        if (shareState == state) return
        if (!state.isAtLeast(shareState)) return
        setShareState(state)
    }

    fun loadLiveGoods(goodsKey: String?) {
        viewModelScope.launch {
            val result = liveRepository.getLiveGoods(goodsKey, userUniqueGenerator.generate())
            if (result is ApiResult.Success) {
                liveGoodsInfo.value = result.value
            }
        }
    }

    private suspend fun handleUser(user: User?) {
        if (user == null) return
        // The first non-null user only sets the baseline. Nothing reloads when the screen first
        // observes the user.
        if (currentUser == null) {
            currentUser = user
            return
        }
        if (user.isLogin == currentUser?.isLogin) return
        // Only a flip of isLogin gets past here. currentUser is updated only when a reload
        // happens, so if the token never arrives the next emission is compared against the old
        // user and tried again.
        if (awaitUserReady(user) || shouldStartStream(user)) {
            currentUser = user
            livePlayer.reloadStream()
            // Messages are cleared before the pin is reloaded, inside one coroutine, so the
            // reloaded pin is applied to the emptied list.
            viewModelScope.launch {
                clearMessages()
                loadPinMessage()
            }
            restartTimers()
            val metadata: EventMetadata? = metadataParser.getMetadata()
            if (metadata != null) {
                livePlayer.setEventMetadata(metadata)
            }
        }
    }

    /**
     * 填充最新消息
     */
    private fun updateMessage(message: ChatMessage) {
        viewModelScope.launch {
            mutex.withLock {
                val pin = pinMessage.value
                // Highlight and pin flags are computed when the message arrives, from the hash ids
                // and pin known at that moment.
                val updated = message.copy(
                    isHighlighted = message.isSentByAny(pendingHashIds),
                    isPinned = pin?.msgId == message.msgId,
                )
                applyMessages(allMessages.toList() + updated)
            }
        }
    }

    suspend fun awaitUserReady(user: User): Boolean {
        if (user.isLogin == true) {
            return waitForToken(user)
        }
        return false
    }

    fun refresh() {
        restartTimers()
        livePlayer.refresh()
    }

    fun shouldStartStream(user: User): Boolean {
        return user.isLogin == false && user.token.isEmpty()
    }

    fun connectChatroom() {
        // A pending leave is cancelled first, so its leave call cannot land after this join.
        leaveJob?.cancelIfActive()
        connectJob = viewModelScope.launch {
            chatroomManager.join(livePlayer.getChannelId())
            livePlayer.syncChatroom()
            // complete only takes effect the first time; later reconnects leave the deferred as it
            // is.
            chatroomReady.complete(Unit)
            chatroomConnected.value = Unit
            refreshMessages()
            loadPinMessage()
        }
    }

    private fun observeShareState() {
        viewModelScope.launch {
            livePlayer.getShareState().asFlow().collect { state ->
                applyShareState(state)
            }
        }
    }

    fun fetchPurchaseData(goodsCode: String?) {
        if (goodsCode == null) return
        viewModelScope.launch {
            val result = goodsRepository.fetchPurchaseData(goodsCode)
            if (result is ApiResult.Success) {
                val data = result.value
                // A successful call with no data counts as an error for the page. A failed call is
                // only logged.
                if (data != null) {
                    purchaseData.value = data
                } else {
                    purchaseError.value = Unit
                }
            } else {
                ge0.a_2.a.b("Get purchase data fail.")
            }
        }.bindLoading(purchaseLoading)
    }

    fun setMode(mode: LiveMode) {
        this.mode.value = mode
    }

    fun checkLoginThenProceed() {
        val user = userRepository.getUser() ?: return
        if (user.isLogin == true) {
            loginChecked.value = Unit
        } else {
            requestLogin()
        }
    }

    fun showGoodsList() {
        val list = livePlayer.getGoodsList().value ?: emptyList()
        if (list.isEmpty()) return
        goodsList.value = list
    }

    fun handleGoodsInput(goodsQuantityParam: CharSequence?) {
        if (goodsQuantityParam.isNullOrEmpty()) {
            // 清空選擇
            goodsSelect.value = GoodsState.None
            return
        }
        // An exact "+1" selects the goods currently on screen.
        if (Regex("\\+1").matches(goodsQuantityParam)) {
            // +1
            val goods = liveInfo.getCurrentGoods().value?.peekContent() ?: return
            goodsSelect.value = GoodsState.Selected(goods)
            return
        }
        // "N+1" with no leading zero selects by goods number; for example "12+1" picks the item
        // whose number is 12. "0+1", "012+1" and any other text fall through and clear the
        // selection.
        if (Regex("[1-9]\\d*\\+1").matches(goodsQuantityParam)) {
            // 〇 +1
            val goodsIndex = tryOrNull { goodsQuantityParam.toString().removeSuffix("+1").toInt() } ?: return
            val list = liveInfo.getVideoGoodsList().value ?: return
            val goods = list.firstOrNull { it.number == goodsIndex } ?: return
            goodsSelect.value = GoodsState.Selected(goods)
            return
        }
        goodsSelect.value = GoodsState.None
    }

    fun toggleFollow(follow: Boolean) {
        if (userRepository.isLogin()) {
            if (follow) {
                this.follow.value = Unit
            } else {
                unfollowEvent.value = liveInfo.getFollowInfo()
            }
        } else {
            requestLogin()
        }
    }

    fun toggleSmoothQuality(smooth: Boolean) {
        // 記錄當前類型確保切換回來沒有問題，例如現在為 HD 就切回 HD,如果是 Auto 就切回 Auto
        val quality = livePlayer.getVideoQuality().value
        if (smooth) {
            // 切換為順暢（流暢）模式
            liveInfo.setVideoQuality(VideoQuality.SMOOTH)
            // The quality is saved only when switching to smooth. Turning smooth off with nothing
            // saved leaves the quality unchanged.
            previousQuality = quality
        } else {
            previousQuality?.let {
                liveInfo.setVideoQuality(it)
            }
        }
    }

    fun setPlaybackState(playbackState: PlaybackState) {
        this.playbackState.value = playbackState
    }

    private suspend fun clearMessages() {
        mutex.withLock {
            allMessages.clear()
            _messages.value = emptyList()
        }
    }

    fun shareLive() {
        val title = livePlayer.getTitle().value ?: return
        val shareTitle = liveInfo.getShareTitle().value ?: return
        val user = userRepository.getUser() ?: return
        val custNo = user.custNo
        // Nothing is shared unless both the title and the share title are non-empty.
        if (title.isNotEmpty() && shareTitle.isNotEmpty()) {
            isSharing = true
            var shareLink = title + "\n" + shareTitle
            if (user.isLogin == true && !custNo.isNullOrEmpty()) {
                // A clicked share is never downgraded. The local state follows only after the
                // server accepts the update.
                if (shareState !is SharedAndClicked) {
                    setShareStateFor(custNo, SharedAndNotClicked(custNo), true)
                }
                val encoded = tryOrNull {
                    // NO_WRAP keeps the value on one line inside the link. For example, custNo
                    // "123" encodes to "MTIz", giving "...&enccn=MTIz".
                    Base64.encodeToString(custNo.toByteArray(), Base64.NO_WRAP)
                } ?: ""
                if (encoded.isNotEmpty()) {
                    shareLink = "$shareLink&enccn=$encoded"
                }
            }
            shareParams.value = LiveShareParams(
                shareLink,
                LiveStreamingPageParams(
                    InitializeUiMode.EnterPipModeInSharing,
                    livePlayer.getChannelId(),
                ),
            )
            // The player is paused only after the share params are emitted.
            liveInfo.pause()
            liveInfo.onShared()
        }
    }

    private suspend fun loadPinMessage() {
        val pin = chatroomManager.getPinMessage() ?: return
        updatePinnedMessage(pin)
    }

    fun resetSharing() {
        isSharing = false
    }

    fun onGoodsUpdated(params: GoodsUpdateParams) {
        // Goods updates for other channels are ignored.
        if (params.channelId != livePlayer.getChannelId()) return
        loadLiveGoods(params.goodsKey)
    }

    private suspend fun waitForToken(user: User): Boolean {
        if (user.token.isNotEmpty()) {
            return true
        }
        // 最多等待 10 次，每次 200ms，直到取得 token
        repeat(10) {
            delay(200L)
            val token = LiveTokenProvider.getToken()
            if (token.isNotEmpty()) {
                // The polled token is written back so later reads of the user carry it.
                userRepository.updateUser { it.copy(token = token) }
                return true
            }
        }
        return false
    }

    fun leaveChatroom() {
        // A join still in progress is cancelled so it cannot finish after the leave. Clearing runs
        // in its own coroutine and does not wait for the leave call.
        connectJob?.cancelIfActive()
        leaveJob = viewModelScope.launch {
            chatroomManager.leave(livePlayer.getChatroomId())
        }
        viewModelScope.launch {
            clearMessages()
        }
    }

    fun observeChatroom() {
        chatroomJobs.add(
            viewModelScope.launch {
                chatroomManager.getEventFlow().collect { event ->
                    dispatchMessage(event)
                }
            },
        )
        chatroomJobs.add(
            viewModelScope.launch {
                chatroomManager.getPinMessageFlow().collect { pin ->
                    updatePinnedMessage(pin)
                }
            },
        )
        chatroomJobs.add(
            viewModelScope.launch {
                livePlayer.getRefreshEvent().collect {
                    loadLiveGoods(pageParams.goodsKey)
                }
            },
        )
        chatroomJobs.add(
            viewModelScope.launch {
                chatroomManager.getMemberInfoFlow().collect { infoList ->
                    checkUnreadMessages(infoList)
                }
            },
        )
    }

    fun observeUser() {
        userJob?.cancelIfActive()
        userJob = viewModelScope.launch {
            // collectLatest cancels a handleUser still running when a newer user arrives,
            // including its token polling delay.
            userDao.observeUser().collectLatest { user ->
                handleUser(user)
            }
        }
    }

    fun restartTimers() {
        // Timers restart by resetting the metadata holder to its default state.
        metadataParser.update(metadataParser.getDefaultState())
    }

    fun sendMessage(msg: String) {
        viewModelScope.launch {
            // The current shareState travels with the message, and the local echo is stamped with
            // the same state.
            val payload = TxSendMessagePayload(TxShareState(shareState))
            when (val result = chatroomManager.send(msg, payload)) {
                is SendResult -> updateMessage(result.message.copy(shareState = shareState))
                // A muted send posts the same signal as a positive muteTime in member info.
                SendMuted -> unread.value = Unit
                NoOpChatListener -> Unit
                else -> Unit
            }
        }
    }

    fun cancelChatroomJobs() {
        chatroomJobs.cancelAll()
    }

    fun resetExit() {
        userJob?.cancelIfActive()
        // With currentUser null, the next observed user only becomes the new baseline again and
        // triggers no reload.
        currentUser = null
    }

    /**
     * Callers hold mutex, because this replaces allMessages wholesale. Hidden messages stay in
     * allMessages; only the visible ones are published.
     */
    private fun applyMessages(messages: List<ChatMessage>) {
        // 新增至消息列表
        allMessages.clear()
        allMessages.addAll(messages)
        _messages.value = allMessages.filter { message -> !message.isHidden }
    }

    fun getRecordTimer(): Long = remoteConfig.getLong("liveRecordTimer")

    private suspend fun setShareState(state: LiveShareState) {
        // kotlinx Mutex is not reentrant. Calling this from code that already holds mutex would
        // suspend forever.
        mutex.withLock {
            shareState = state
        }
    }

    private fun setShareStateFor(
        custNo: String,
        state: LiveShareState,
        updateLocal: Boolean,
    ) {
        viewModelScope.launch {
            val result = liveRepository.updateShareState(custNo, state, livePlayer.getChannelId())
            if (isSuccess(result) && updateLocal) {
                setShareState(state)
            }
        }
    }

    fun requestLogin() {
        val channelId = livePlayer.getChannelId()
        val extraValue = ExtraValueResult(liveType = "0", liveChannelId = channelId)
        val liveAction = ActionResult(
            ActionType.Live.code,
            livePlayer.getChannelId(),
            extraValue = extraValue,
        )
        // The live action is serialized to JSON and nested as the login action's value, carrying
        // the channel id through the login step.
        val loginAction = ActionResult(ActionType.Login.code, Gson().toJson(liveAction))
        login.value = loginAction
    }
}
