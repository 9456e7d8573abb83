/*
 * Plays one live stream as a page of a pager and keeps the page in step with the player and two
 * view models. In onViewCreated it sets the player up, attaches it to the live container, starts
 * streaming the live id from the fragment's arguments, and launches several collectors that are
 * tied to the view's lifecycle. Player play states and streaming events pass through
 * PlayingListener, which sets the loading and default-background visibility, the container's
 * aspect ratio and the pip toggle. LiveData observers on the activity-scoped and fragment-scoped
 * view models route purchase, login, share, mode, hot-sale and draw events into dialogs,
 * navigation and the mode pager. The top-level extensions reach private state only through
 * internal members, and they need the view lifecycle, so they run only from onViewCreated onward.
 */
package app.hotsale2

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.hilt.LiveEnvelopFragment
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import repository.AnchorInfo
import repository.LiveActionHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentLiveBnBinding
import app.goods.StreamingCoreProvider
import app.live.player.StreamType
import app.text.ConfirmDialogBuilder
import app.text.ConstraintLayoutExt
import app.text.FragmentExt.isLandscape
import app.text.FragmentExt.isPortrait
import androidx.constraintlayout.widget.ConstraintSet
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.live.EventMetadata
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ShareSheetClickBroadcastReceiver
import com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore
import com.dorviria.mobile.shoppingv2.android.live.player.PlaybackState
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingViewModel
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.InitializeUiMode
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveShareParams
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.model.LiveStreamingDetailPageParams
import dagger.hilt.android.EntryPointAccessors
import logging.Logger
import navigation.Navigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 直播播放 fragment。
 */
class LiveStreamingFragment :
    BaseBindingFragment<FragmentLiveBnBinding>(FragmentLiveBnBinding::inflate)

{
    /** The live page's view model, shared by the activity and its live pages. */
    private val liveViewModel: LiveStreamingViewModel by activityViewModels()

    /** The page's own view model (its live's detail, chat and goods), shared with its mode pages and lucky draw. */
    private val detailViewModel: LiveStreamingDetailViewModel by viewModels()

    /** The modes of the page's mode pager: the complete page, then the simple (clean) one. */
    private val modes: List<LiveActionHandler> = listOf(LiveActionHandler.StartAction.INSTANCE, LiveActionHandler.ResumeAction.INSTANCE)

    /**
     * Lets the top-level extensions below, which cannot read the private property, reach the
     * activity-scoped view model.
     */
    internal fun getViewModel(): LiveStreamingViewModel = liveViewModel

    /** The live player, from the activity's component. */
    internal val player: MomoStreamingCore by lazy {
        // Resolved on first access, which happens in onViewCreated; requireActivity throws if the
        // fragment is not attached at that point.
        EntryPointAccessors.fromActivity(requireActivity(), StreamingCoreProvider::class.java).streamingCore
    }

    /**
     * Internal so the extension collectors below can dispatch player events into it.
     */
    internal val playingListener = PlayingListener()

    /**
     * Read by setupSingleClickListeners and by filterPromoEvents, which checks its promoNoList.
     */
    internal val actionHandler = ActionHandler()

    /** The page's side drawer, while it shows one. */
    internal var drawerLayout: DrawerLayout? = null

    /**
     * Read again from the arguments on each access; it is null when the fragment was not built
     * through getInstance, and then streaming, sharer forwarding and the purchase live id all fall
     * back.
     */
    private val pageParams: LiveStreamingDetailPageParams?
        get() = arguments?.getParcelable("live_detail_params")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stream type is set before play, so the player starts in live mode.
        player.setPlayerType(StreamType.LIVE)
        // The player is started before the view is attached: the live player exists only once started.
        player.play()
        player.attachView(binding.liveContainer)
        // Streaming starts only when params exist and carry a liveId; otherwise the player is
        // attached but streams nothing.
        pageParams?.liveId?.let(player::startStreaming)
        // These three collectors restart each time the view reaches STARTED and are cancelled when
        // it drops below.
        collectStates(this, Lifecycle.State.STARTED)
        collectEvents(this, Lifecycle.State.STARTED)
        collectLiveEvents(this, Lifecycle.State.STARTED)
        // This one does not use repeatOnLifecycle, so it keeps collecting while the view is
        // stopped, until the view is destroyed.
        collectStreamingState()
        observeLiveViewModel()
        // Both suspend helpers suspend inside repeatOnLifecycle, so each needs its own launched
        // coroutine.
        viewLifecycleOwner.lifecycleScope.launch { collectPlayStateOnLifecycle() }
        viewLifecycleOwner.lifecycleScope.launch { collectStreamingStateOnLifecycle() }
        // Page indexes follow the order of modes, which changeMode relies on: StartAction is page
        // 0 and ResumeAction is page 1.
        binding.uiModePager.adapter = LiveModePagerAdapter(this, modes)
        pageParams?.let { SharerInfoForwarder(detailViewModel).invoke(AnchorInfo(it.liveId, it.sharerCustNo)) }
    }

    /** The page's view models come from the app's view-model component (the detail view model with the page's params). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    /** A mode picked on a detail page: the complete or the simple page, or picture-in-picture. */
    private fun changeMode(mode: LiveActionHandler) {
        // StopAction has no page in modes; it fires showMoreEvent on the shared view model and
        // leaves the pager where it is.
        if (mode is LiveActionHandler.StopAction) {
            liveViewModel.showMoreEvent.value = Unit
            return
        }
        binding.uiModePager.currentItem = modes.indexOf(mode)
    }

    /** The draw could not be made: the viewer is told so. */
    fun showGiveawayErrorDialog() {
        // The dialog cannot be cancelled, so only the confirm button closes it.
        ConfirmDialogBuilder(requireContext()).setTitle(getString(R.string.giveaway_error_title))
            .setMessage(getString(R.string.giveaway_error_message)).setPositiveButton(getString(R.string.confirm), null)
            .create().apply { setCancelable(false) }.show()
    }

    /** A child panel that can start its drop-down, once the player is ready. */
    interface DropdownStarter {
        /**
         * Called by collectPlayStateOnLifecycle once the player reports ready.
         */
        fun startropdown()
    }

    /** The live track panel among the child fragments, if the page shows one. */
    internal fun getLiveTrackFragment(): DropdownStarter? =
        childFragmentManager.fragments.filterIsInstance<DropdownStarter>().firstOrNull()

    /** The player's events, applied to the page. */
    inner class PlayingListener {
        fun onPlayerReady() {
            binding.loading.isVisible = false
        }

        fun onSwitchbitRate(status: Int) = Logger.tag(TAG).log("bit rate switch: $status")

        fun onStreamingStateChanged(code: Int) = Logger.tag(TAG).log("streaming state: $code")

        // Width greater than height counts as landscape. For example, 1280x720 gives 16:9 and
        // 720x1280 gives 9:16, and a square frame is treated as portrait.
        fun onVideoSizeChanged(width: Int, height: Int) = updateLiveRatio(width > height)

        // Only isPip is read; the other values are passed through from the PipChangeScreen event.
        @Suppress("UNUSED_PARAMETER")
        fun onPipChangeScreen(
            isPip: Boolean,
            isClickPip: Boolean,
            isNewWindowCreated: Boolean,
            isLowBandWidth: Boolean,
            mBackupUrl: String?
        ) {
            // No swiping to another live while in picture-in-picture.
            liveViewModel.setPipToggle(!isPip)
        }

        fun onPlayerRelease() {
            // Once the player is released, the default background covers the empty container.
            binding.bgLiveDefault.isVisible = true
        }

        fun onStreamSwitchSuccess() {
            binding.loading.isVisible = false
        }

        @Suppress("UNUSED_PARAMETER")
        fun onShowLoading(streamType: StreamType) {
            binding.loading.isVisible = true
        }

        fun onInfo(what: Int, extra: Int) = Logger.tag(TAG).log("player info: $what, $extra")

        fun onCloseSnackbar() {
            binding.loading.isVisible = false
        }

        // On the way back from video playback, the player is switched back to live type.
        fun onForceLiveAfterPlayVideo() = player.setPlayerType(StreamType.LIVE)

        fun onErrorTransfer(status: Int) = Logger.tag(TAG).log("backup stream: $status")
    }

    /** The page's buttons: buy, add to cart and the side menu. */
    inner class ActionHandler {
        /** Promotions already drawn on this page. */
        val promoNoList: Set<String>
            get() = liveViewModel.promoNoList

        fun onPrimaryAction(selection: PurchaseData?) {
            // A null selection does nothing, so no purchase dialog opens.
            showPurchase(PurchaseDialog.PurchaseAction.PURCHASE, selection ?: return)
        }

        fun onSecondaryAction(selection: PurchaseData?) {
            showPurchase(PurchaseDialog.PurchaseAction.ADD_TO_CART, selection ?: return)
        }

        fun onMenuAction() {
            // Opens the drawer on the END side; this does nothing while drawerLayout is null.
            drawerLayout?.openDrawer(GravityCompat.END)
        }
    }

    /**
     * The live id falls back to an empty string when the fragment has no params.
     */
    private fun showPurchase(action: PurchaseDialog.PurchaseAction, data: PurchaseData) =
        PurchaseDialog.newInstance(action, data, liveId = pageParams?.liveId.orEmpty()).show(childFragmentManager)

    /**
     * Observer target for purchaseDataLiveData, and it always uses the PURCHASE action.
     */
    private fun showPurchaseDialog(data: PurchaseData) = showPurchase(PurchaseDialog.PurchaseAction.PURCHASE, data)

    private fun showHotSaleGoodsDialog(goodsCode: String) = PurchaseDialog.showWithGoodsCode(goodsCode, "N", this)

    private fun handleMomoLoading(loading: Boolean) {
        // Both loadCompleteEvent and purchaseLoadingLiveData drive the spinner, so whichever emits
        // last sets it.
        binding.loading.isVisible = loading
    }

    /** The pager page stays hidden while the activity shows only the picture-in-picture page. */
    private fun changeUiMode(mode: InitializeUiMode) {
        // Every mode other than OnlyPip shows the page again.
        binding.root.isVisible = mode !is InitializeUiMode.OnlyPip
    }

    /**
     * Driven by isLiveLandscape, and onVideoSizeChanged also calls updateLiveRatio, so the later
     * of the two sets the ratio.
     */
    private fun handleLiveOrientation(isLiveLandscape: Boolean) = updateLiveRatio(isLiveLandscape)

    private fun navigateToLogin(action: ActionResult) =
        Navigator.MemberNavigator.instance.openLoginPage(requireContext(), action, true)

    /** The share sheet; the target picked reopens the live (ShareSheetClickBroadcastReceiver) with the share's page params. */
    private fun shareLiveStreaming(params: LiveShareParams) = startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, params.message), null,
            PendingIntent.getBroadcast(
                requireContext(), 0,
                Intent(requireContext(), ShareSheetClickBroadcastReceiver::class.java).putExtra("live_page_params", params.pageParams),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ).intentSender
        )
    )

    /**
     * A draw event of the live: an opened one shows the lucky draw over the page (handed to the room's view model, which
     * remembers its promotion, so it is not drawn again); a closed one takes it away.
     */
    private fun handleEnvelop(metadata: EventMetadata) {
        // The event goes to the shared view model first, for close events as well as open ones.
        liveViewModel.envelopFlow.tryEmit(metadata)
        // The existing draw fragment is looked up by tag, so a close event can dismiss it.
        val shown = childFragmentManager.findFragmentByTag(LiveEnvelopFragment.TAG)
        // Any value other than ON counts as a close; if no draw fragment is showing, nothing
        // happens.
        if (metadata.on != EventMetadata.ON) {
            (shown as? LiveEnvelopFragment)?.dismiss()
            return
        }
        // Sets the toggle to the same value onPipChangeScreen uses while in picture-in-picture,
        // before the draw appears.
        liveViewModel.setPipToggle(false)
        // The chatroom name is empty when the live's detail has not loaded yet.
        val chatroomName = detailViewModel.liveGoodsInfoLiveData.value?.chatroomName.orEmpty()
        // replace keeps at most one draw in envelop_container; a second open event swaps in a new
        // fragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.envelop_container, LiveEnvelopFragment.Companion().newInstance(metadata, chatroomName), LiveEnvelopFragment.TAG)
            .commit()
    }

    /** Before the live is on air or after it has finished, the default background shows. */
    private fun handleStreamingState(state: com.dorviria.mobile.shoppingv2.android.live.player.StreamingState) {
        // Live leaves the background as it is here; hiding it is left to collectStates.
        if (state !is com.dorviria.mobile.shoppingv2.android.live.player.StreamingState.Live) {
            binding.bgLiveDefault.isVisible = true
        }
    }

    // 依直播方向調整播放區寬高比
    private fun updateLiveRatio(isLiveLandscape: Boolean) {
        ConstraintLayoutExt.updateConstraints(binding.root, true) {
            // Ratios are written as width:height for the live container.
            val ratio = if (isLiveLandscape) "16:9" else "9:16"
            (it as ConstraintSet).setDimensionRatio(binding.liveContainer.id, ratio)
        }
    }

    /**
     * Shows or hides the default background from the play state and the stream orientation
     * together.
     */
    private fun collectStates(fragment: Fragment, minState: Lifecycle.State) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                // 組合播放器狀態與直播方向
                val playbackState = player.playbackStateFlow
                // combine emits only after both sources have a value, so the background stays
                // until the first Playing or Stopped. The live shows only while playing with the
                // device and stream orientations matching. For example, a landscape stream playing
                // on a portrait device keeps the background visible.
                combine(
                    flow {
                        // States other than Playing and Stopped emit nothing, so the last play
                        // value stays in effect.
                        playbackState.collect { state ->
                            when (state) {
                                is PlaybackState.Playing -> emit(true)
                                is PlaybackState.Stopped -> emit(false)
                                else -> Unit
                            }
                        }
                    },
                    liveViewModel.isLiveLandscape
                        .asFlow()
                        .distinctUntilChanged()
                ) { isPlaying, isLiveLandscape ->
                    // 根據橫直展判斷是否顯示 intro BG
                    isPlaying && (isPortrait(this@LiveStreamingFragment) && !isLiveLandscape || isLandscape(this@LiveStreamingFragment) && isLiveLandscape)
                }.collect { isShowingLive ->
                    // 更新 intro BG 顯示狀態
                    binding.bgLiveDefault.visibility = if (isShowingLive) View.GONE else View.VISIBLE
                }
            }
        }
    }

    private fun collectEvents(fragment: Fragment, minState: Lifecycle.State) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                // The repeat scope is handed to the view model, so its work is cancelled whenever
                // the view drops below STARTED.
                liveViewModel.observeEvents(this)
            }
        }
    }

    private fun collectLiveEvents(fragment: Fragment, minState: Lifecycle.State) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                // Keeps close events, and open events (on equal to 1) whose promo number is not
                // yet in promoNoList; the list is checked when each event arrives.
                val envelops = filterPromoEvents(detailViewModel.envelopFlow)
                flow {
                    envelops.collect { metadata -> emit(metadata) }
                }
                    .distinctUntilChanged()
                    .collect(::handleEnvelop)
            }
        }
    }

    private fun collectStreamingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each streaming state goes to handleStreamingState for as long as the view exists.
            player.streamingStateFlow.collect(::handleStreamingState)
        }
    }

    private fun observeLiveViewModel() {
        liveViewModel.loadCompleteEvent.observe(viewLifecycleOwner, ::handleMomoLoading)
        detailViewModel.purchaseDataLiveData.observe(viewLifecycleOwner, ::showPurchaseDialog)
        liveViewModel.uiModeLiveData.observe(viewLifecycleOwner, ::changeUiMode)
        liveViewModel.hotSaleGoods.observe(viewLifecycleOwner, ::showHotSaleGoodsDialog)
        // isLiveLandscape is observed here for the ratio and also combined in collectStates for
        // the background.
        liveViewModel.isLiveLandscape.observe(viewLifecycleOwner, ::handleLiveOrientation)
        detailViewModel.loginLiveData.observe(viewLifecycleOwner, ::navigateToLogin)
        detailViewModel.shareParamsLiveData.observe(viewLifecycleOwner, ::shareLiveStreaming)
        detailViewModel.modeLiveData.observe(viewLifecycleOwner, ::changeMode)
        detailViewModel.purchaseLoadingLiveData.observe(viewLifecycleOwner, ::handleMomoLoading)
        // The live's orientation, from its detail, sizes the player.
        detailViewModel.liveGoodsInfoLiveData.observe(viewLifecycleOwner) { detail ->
            if (detail != null) liveViewModel.isLiveLandscape.value = detail.isVideoLandscape()
        }
    }

    companion object {
        private const val TAG = "LiveStreamingFragment"

        /** One live page of the pager; the page's detail view model reads [params] back. */
        fun getInstance(params: LiveStreamingDetailPageParams): LiveStreamingFragment =
            LiveStreamingFragment().apply {
                // The key must match the one the pageParams getter reads.
                arguments = bundleOf("live_detail_params" to params)
            }
    }
}

internal suspend fun LiveStreamingFragment.collectViewModelEventsOnLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
) = viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
    // Suspends until the view is destroyed, collecting view-model events only while at least
    // minActiveState.
    getViewModel().observeEvents(this)
}

internal suspend fun LiveStreamingFragment.collectViewModelStatesOnLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
) = viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
    // Same pattern as above, starting the view model's state collection in the repeat scope.
    getViewModel().launchStateCollection(this)
}

/** 播放狀態的改變 */
internal suspend fun LiveStreamingFragment.collectPlayStateOnLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
) = viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
    player.playStateFlow.collect {
        // Only these two play states are handled; any other is passed over.
        when (it) {
            is PlayStateSet.OnPlayerReady -> {
                playingListener.onPlayerReady()
                // After the player is ready, a child panel implementing DropdownStarter, if there
                // is one, starts its drop-down.
                getLiveTrackFragment()?.startropdown()
            }
            is PlayStateSet.OnSwitchBitRateStue -> {
                playingListener.onSwitchbitRate(it.status)
            }
        }
    }
}

/** 直播流狀態的改變 */
internal suspend fun LiveStreamingFragment.collectStreamingStateOnLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
) = viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
    // The lambda returns true to drop new as a repeat of old. A PipChangeScreen after another one
    // is dropped only when both are pip and the new one has no backup url. For example, old pip
    // and new pip with a null url is dropped, but the same pair with a backup url passes.
    player.playerEventFlow.distinctUntilChanged { old, new ->
        when (old) {
            is StreamingState.PipChangeScreen -> {
                // An event of a different kind after a PipChangeScreen always passes.
                if (new !is StreamingState.PipChangeScreen) return@distinctUntilChanged false
                //切換成pip，如果沒有backupUrl，就視為切換成功
                old.isPip && new.isPip && new.mBackupUrl.isNullOrEmpty()
            }
            is StreamingState.PlayerReleased -> {
                // A release right after a release is dropped whatever it contains.
                new is StreamingState.PlayerReleased
            }
            else -> {
                // Every other kind is compared with equals.
                old == new
            }
        }
    }.collect {
        when (it) {
            is StreamingState.OnStreamingStateChanged -> {
                playingListener.onStreamingStateChanged(it.code)
            }
            is StreamingState.OnVideoSizeChanged -> {
                // A null video size throws IllegalStateException instead of being skipped.
                val videoSize = it.videoSize
                        ?: throw IllegalStateException("StreamingState.OnVideoSizeChanged must not null")
                playingListener.onVideoSizeChanged(videoSize.width, videoSize.height)
            }
            is StreamingState.PipChangeScreen -> {
                playingListener.onPipChangeScreen(
                        isPip = it.isPip,
                        isClickPip = it.isClickPip,
                        isNewWindowCreated = it.isNewWindowCreated,
                        isLowBandWidth = it.isLowBandWidth,
                        mBackupUrl = it.mBackupUrl
                )
            }
            is StreamingState.PlayerReleased -> {
                playingListener.onPlayerRelease()
            }
            is StreamingState.OnStreamSwitch -> {
                playingListener.onStreamSwitchSuccess()
            }
            is StreamingState.OnShowLoading -> {
                // The stream type is passed on, but onShowLoading only shows the spinner.
                playingListener.onShowLoading(it.streamType)
            }
            is StreamingState.OnRecieveMessage -> {
                playingListener.onInfo(it.what, it.extra)
            }
            is StreamingState.HideErrorlayout -> {
                playingListener.onCloseSnackbar()
            }
            is StreamingState.BackFromVideosite -> {
                playingListener.onForceLiveAfterPlayVideo()
            }
            is StreamingState.ChangeAutoBackUpStreaming -> {
                // The backup-stream status is only logged.
                playingListener.onErrorTransfer(it.status)
            }
        }
    }
}

/** 促銷活動feature：略過已開啟且已在清單中的促銷事件 */
internal fun LiveStreamingFragment.filterPromoEvents(events: Flow<EventMetadata>): Flow<EventMetadata> =
    events.filter { metadata ->
        metadata.on != 1 || !actionHandler.promoNoList.contains(metadata.mPromoNo)
    }

/**
 * 用於過濾短時間內連續觸發的事件，例如每秒有五個點擊事件，只會有第一個有反應
 *
 *   @param interval 設定區間內連續的事件的時間間隔
 */
inline fun View.setOnSingleClickListener(interval: Long, crossinline onClick: (View) -> Unit) {
    // Each listener keeps its own lastClickTime in the closure, starting at 0, so the first click
    // passes.
    var lastClickTime = 0L
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // The check is strictly greater than. With interval 500, clicks at t, t+300 and t+600 run
        // at t and t+600: t+300 is ignored, and the next is measured from the last accepted click.
        if (currentTimeMillis - lastClickTime > interval) {
            onClick(it)
            lastClickTime = currentTimeMillis
        }
    }
}

internal fun LiveStreamingFragment.setupSingleClickListeners(
    closeView: View,
    secondCloseView: View,
    primaryActionView: View,
    secondaryActionView: View,
    menuView: View,
    drawerCloseView: View,
    interval: Long
) {
    // Both close views do the same thing, sending a back press through the activity's dispatcher.
    closeView.setOnSingleClickListener(interval) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    primaryActionView.setOnSingleClickListener(interval) {
        // The selection is read from the view model at click time, and a null one does nothing.
        actionHandler.onPrimaryAction(getViewModel().currentSelection)
    }
    secondCloseView.setOnSingleClickListener(interval) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    secondaryActionView.setOnSingleClickListener(interval) {
        actionHandler.onSecondaryAction(getViewModel().currentSelection)
    }
    menuView.setOnSingleClickListener(interval) {
        actionHandler.onMenuAction()
    }
    drawerCloseView.setOnSingleClickListener(interval) {
        // Closes every open drawer; this does nothing while drawerLayout is null.
        drawerLayout?.closeDrawers()
    }
}

/** 搜尋失敗時的提示視窗內容 */
internal val searchErrorAlert: ConfirmDialogBuilder.() -> Unit = {
    setMessage(R.string.search_error_toast_msg)
    setPositiveButton(R.string.text_ok, null)
}
