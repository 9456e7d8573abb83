package com.dorviria.mobile.shoppingv2.android.modules.live.v3

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.live.EventMetadata
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveShareParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import api.service.ShopApi
import app.di.ApiServiceModule
import com.dorviria.mobile.domain.data.model.live.LiveIdsParams
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.InitializeUiMode
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LivePipPageParams
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveStreamingPageParams
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import repository.AnchorInfo
import repository.LivePagerParams
import repository.LivePipParams

/**
 * State of the live streaming page (LiveStreamingActivity): the list of live ids the pager swipes
 * through, the page's ui mode, the live term to accept, and the picture-in-picture bookkeeping that
 * the activity and its live fragments share. The page params arrive in the saved state under
 * "live_page_params" and again through updateParams on a new intent.
 */
class LiveStreamingViewModel @JvmOverloads constructor(
    private val savedStateHandle: SavedStateHandle,
    private val shopApi: ShopApi = ApiServiceModule.INSTANCE.provideInterceptedAppApiService(
        ApiServiceModule.INSTANCE.provideHttpClient(), ApiServiceModule.INSTANCE.provideGsonConverterFactory()
    )
) : ViewModel() {

    /** The pager params last shown; the activity rebuilds the pager from them on rotation. */
    var currentState: LivePagerParams? = null
        private set

    /** A pager that waits behind the "current live has ended" dialog. */
    private var pendingState: LivePagerParams? = null

    /** The pager the viewer is on when the live list is loaded again; the reload keeps its live. */
    private var keptState: LivePagerParams? = null

    private var pipEligible = false
    private var pipSuppressed = false
    private val promoNos = mutableSetOf<String>()

    /** Errors loading the live list: the activity shows the error dialog and closes. */
    val slideUpEvent = SingleLiveEvent<Unit>()
    val playlistLiveData = MutableLiveData<LivePagerParams>()
    /** Ask for landscape, when the page opens on a landscape live. */
    val restoreEvent = SingleLiveEvent<Unit>()
    /** Ask for portrait, when a giveaway is restored on the opened live. */
    val restoreGiveawayEvent = SingleLiveEvent<Unit>()
    /** Enter picture-in-picture on the user's request, asking for the permission if needed. */
    val showMoreEvent = SingleLiveEvent<Unit>()
    val loadCompleteEvent = MutableLiveData<Boolean>()
    /** The size and bounds of the live view that picture-in-picture starts from. */
    val itemLiveData = MutableLiveData<LivePipParams>()
    /** Swiping between lives is allowed only while this is true. */
    val pipToggleEvent = MutableLiveData<Boolean>()
    val pipPageEvent = SingleLiveEvent<LivePipPageParams>()
    /** The live list's url, when the opened live has already ended. */
    val pendingEvent = SingleLiveEvent<String>()
    /** Enter picture-in-picture only if it is already allowed. */
    val enterPipEvent = SingleLiveEvent<Unit>()
    /** The live list's url, when there is no live left to show. */
    val headerEvent = SingleLiveEvent<String>()
    /** The url of the live term the viewer has to accept. */
    val titleUpdateEvent = MutableLiveData<String>()
    val uiModeLiveData = MutableLiveData<InitializeUiMode>()
    /** True while the shown live is a landscape stream; the live page sizes its player by it. */
    val isLiveLandscape = MutableLiveData<Boolean>()
    /** Envelope (draw) events of the shown live, for the live page to draw. */
    val envelopFlow = MutableSharedFlow<EventMetadata>(extraBufferCapacity = 1)
    /** Goods the viewer picked on a live page, for its purchase dialog. */
    val purchaseData = SingleLiveEvent<PurchaseData>()
    /** The goods code of a hot-sale goods the live page opens. */
    val hotSaleGoods = SingleLiveEvent<String>()
    /** The action to resume after login, when a live page action needs a member. */
    val loginAction = SingleLiveEvent<ActionResult>()
    val shareParams = SingleLiveEvent<LiveShareParams>()

    /** Envelope promotions already drawn on this page. */
    val promoNoList: Set<String>
        get() = promoNos

    /** The goods the live page's buy buttons act on: the one last picked. */
    val currentSelection: PurchaseData?
        get() = purchaseData.value

    /** True once the live list has been loaded. */
    val isReady: Boolean
        get() = currentState != null

    init {
        updateParams(savedStateHandle.get<LiveStreamingPageParams>("live_page_params") ?: LiveStreamingPageParams.Empty)
    }

    /** Opens the page for new params: only-PiP pages show the PiP page, the rest load the list. */
    fun updateParams(params: LiveStreamingPageParams) {
        savedStateHandle["live_page_params"] = params
        val mode = params.initializeUiMode
        uiModeLiveData.value = mode
        if (mode is InitializeUiMode.OnlyPip) {
            pipPageEvent.value = LivePipPageParams(params.liveId, mode.orientation)
            return
        }
        loadLiveIds(params)
    }

    private fun loadLiveIds(params: LiveStreamingPageParams) {
        val keptId = keptState?.let { it.ids.getOrNull(it.currentIndex) }
        keptState = null
        viewModelScope.launch {
            loadCompleteEvent.value = true
            val liveId = keptId ?: params.liveId
            val result = shopApi.getliveIDs(LiveIdsParams(liveID = liveId))
            loadCompleteEvent.value = false
            val response = (result as? ApiResult.Success)?.data?.toLiveIdsResponse()
            if (response == null) {
                slideUpEvent.value = Unit
                return@launch
            }
            titleUpdateEvent.value = response.termsUrl
            if (response.liveIDs.isEmpty()) {
                headerEvent.value = response.liveListUrl
                return@launch
            }
            val pagerParams = LivePagerParams(
                ids = response.liveIDs,
                filterTextList = response.filterTextList,
                filterNicknameList = response.filterNicknameList,
                quickRspdMsg = response.quickRspdMsg,
                currentIndex = response.liveIDs.indexOf(liveId).coerceAtLeast(0),
                isShowEndedAlert = response.isLiveEnded,
                liveListUrl = response.liveListUrl,
                restoreGiveawayParams = null,
                sharerParams = AnchorInfo(params.liveId, params.sharerCustNo)
            )
            if (response.isLiveEnded) {
                pendingState = pagerParams
                pendingEvent.value = response.liveListUrl
            } else {
                showPager(pagerParams)
            }
            if (params.initializeUiMode is InitializeUiMode.EnterPipModeInSharing) {
                enterPipEvent.value = Unit
            }
        }
    }

    private fun showPager(params: LivePagerParams) {
        currentState = params
        pipToggleEvent.value = true
        playlistLiveData.value = params
    }

    /** The viewer chose to keep watching the other lives after the opened one ended. */
    fun showPendingItems() {
        pendingState?.let(::showPager)
        pendingState = null
    }

    /** The pager moved to [position]; a rebuild (rotation) keeps showing that live. */
    fun selectItemAt(position: Int) {
        currentState = currentState?.copy(currentIndex = position)
    }

    /** The PiP page came back to full screen: the pager replaces it again. */
    fun selectPageItem() {
        currentState?.let(::showPager)
    }

    fun onItemParamsUpdated(params: LivePipParams) {
        itemLiveData.value = params
    }

    fun setPipToggle(enabled: Boolean) {
        pipToggleEvent.value = enabled
    }

    fun setPipEligible(eligible: Boolean) {
        pipEligible = eligible
    }

    fun setPipSuppressed(suppressed: Boolean) {
        pipSuppressed = suppressed
    }

    /**
     * True when the activity is stopped and no longer in picture-in-picture: after leaving PiP
     * this means the PiP window was closed rather than expanded.
     */
    fun canEnterPip(): Boolean = pipEligible && !pipSuppressed

    /** Remembers an envelope promotion that was already drawn on this page. */
    fun addPromoNo(promoNo: String) {
        promoNos.add(promoNo)
    }

    /**
     * Launches in [scope] (a live page's started scope) the collection of the page's events: each
     * envelope promotion shown is remembered, so it is not drawn twice.
     */
    fun observeEvents(scope: CoroutineScope): Job = scope.launch {
        envelopFlow.collect { metadata -> metadata.mPromoNo?.let(::addPromoNo) }
    }

    /**
     * The page state kept here is LiveData, which the live page observes with its view lifecycle;
     * there is no state flow to collect in [scope], so nothing is launched.
     */
    @Suppress("UNUSED_PARAMETER")
    fun launchStateCollection(scope: CoroutineScope) = Unit

    /** The viewer's nickname changed: the live list is loaded again with its chat filters. */
    fun onNicknameChanged() {
        val params = savedStateHandle.get<LiveStreamingPageParams>("live_page_params") ?: return
        keptState = currentState
        loadLiveIds(params)
    }
}
