/*
 * Drives the overlay of a live-stream screen: a goods card, a pinned chat message, the chat room,
 * the input bar and a function bar whose menu opens settings dialogs. In onViewCreated the
 * fragment observes events from the detail view model and passes each to a handler that updates
 * the bound views. In portrait the goods card is also fed from liveState.timer, and that observer
 * is only attached between onStart and onStop. Function-bar buttons go through per-instance
 * throttled listeners. The settings popup is rebuilt on each open from the current state and
 * sorted by each entry's sort value.
 */
package app.hotsale2

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.action.PageType
import app.chatroom.PinMessage
import app.extension.formatStringRes
import app.view.hide
import app.view.show
import app.extension.stringRes
import app.insets.InsetsTranslateCallback
import app.keyboard.KeyboardInsetsCallback
import app.live.nickname.IndicatorSpan
import app.live.nickname.NickNameDialog
import message.MessageBuilder
import message.MessageShower
import app.observer.LiveDataObserver
import app.text.awaitLayout
import app.text.isLandscape
import app.text.isPortrait
import app.util.dp
import utils.hasContent
import ads.AnalyticsTracker
import alarm.EditTextFocusInsetsCallback
import alarm.NetworkChecker
import alarm.orEmpty
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.live.SharedAndClicked
import com.dorviria.mobile.domain.data.model.live.SharedAndNotClicked
import com.dorviria.mobile.domain.data.model.live.VideoGoods
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.live.VideoQuality
import com.dorviria.mobile.shoppingv2.android.live.player.PlaybackState
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.LiveStreamingViewModel
import com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel
import kotlinx.coroutines.launch
import live.video.goods.GoodsAnimatedViewHolder
import live.video.goods.GoodsItemViewHolder
import live.video.goods.VideoGoodsItemHolder
import solnetix.ui.SolneTixAdapter
import solnetix.ui.SolneTixPopup
import solnetix.ui.SolneTixSetting
import solnetix.ui.UiModeType
import app.live.ui.LivePromotionsDialogFragment
import app.live.ui.VideoQualityDialogFragment
import repository.GoodsState
import repository.LiveActionHandler
import live2.BaseLiveStreamingFragment
import java.util.Comparator

class LiveStreamingCompleteFragment : BaseLiveStreamingFragment(R.layout.fragment_live_streaming_complete) {

    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that asks for it.
     */
    private val liveStreamingViewModel: LiveStreamingViewModel by activityViewModels()
    /**
     * Built on first use, and the orientation at that moment fixes the holder type for this
     * fragment instance. Portrait gets the animated holder, whose tap opens the buying guide.
     * Landscape gets only the long-click handler. It reads binding, so it must not be touched
     * before the view exists.
     */
    private val goodsCardHelper: VideoGoodsItemHolder by lazy {
        if (isPortrait) {
            GoodsAnimatedViewHolder(binding.goodsItem).apply { 
                onLongClick = ::navigateToGoodsDetailByGoodsCard
                onClick = ::handleBuyingGuideAction
            }
        } else {
            GoodsItemViewHolder(binding.goodsItem).apply { 
                onLongClick = ::navigateToGoodsDetailByGoodsCard
            }
        }
    }
    /**
     * Null goods are dropped, so a null emission leaves the card showing its last goods. It is
     * registered with observeForever, which ignores lifecycle, so onStop has to remove it by hand.
     */
    private val goodsSelectListener = LiveDataObserver { goods: VideoGoods? ->
        if (goods == null) return@LiveDataObserver
        goodsCardHelper.updateVideoGoods(goods)
    }
    /**
     * Runs on hostEvent: it logs a select-content event with the live chat label, then opens the
     * chat input.
     */
    private fun onChatButtonClicked() {
        AnalyticsTracker.trackSelectContent(
            getString(R.string.ga_category_live),
            getString(R.string.ga_action_click),
            getString(R.string.ga_label_live_chat)
        )
        showInput()
    }
    /**
     * The Selected branch only refreshes the card's content and does not set isVisible itself.
     * Portrait visibility is turned back on in updateOverlayVisibility.
     */
    private fun handleGoodsCardVisibility(visibility: GoodsState) {
        when (visibility) {
            is GoodsState.Selected -> {
                goodsCardHelper.updateVideoGoods(visibility.goods)
            }

            GoodsState.None -> {
                binding.goodsItem.root.isVisible = false
            }
        }
    }

    /**
     * Wired as the portrait card's tap. The keyboard is hidden first so it does not stay over the
     * buying guide.
     */
    private fun handleBuyingGuideAction(goods: VideoGoods) {
        hideKeyboard()
        viewModel.openBuyingGuide(goods.goodsCode)
    }
    /**
     * A null pin hides the pin view at once. Otherwise the coroutine waits for the chat room to be
     * laid out so that its width can cap the pin's maxWidth. It then resets the view before
     * filling it, so nothing from the previous pin remains. The text is built as icons followed by
     * "nickname message".
     */
    private fun handlePinMessage(pin: PinMessage?) {
        if (pin == null) {
            binding.pinMessage.hide()
            return
        }
        lifecycleScope.launch {
            val chatroomWidth = binding.chatroom.awaitLayout().width
            binding.pinMessage.apply {
                maxWidth = chatroomWidth
                reset()
                show()
                nickname = pin.nickname
                nickNameColor = pin.nicknameColor
                val builder = SpannableStringBuilder()
                builder.appendIconSpan(R.drawable.ic_live_pin)
                // A shared-and-clicked pin from an official editor gives three icon spans in
                // order: pin, yellow share, official. Any other share kind maps to null in the
                // when, so no share icon is added.
                if (pin.share.isShared()) {
                    when (pin.share) {
                        is SharedAndNotClicked -> R.drawable.ic_live_share_white
                        is SharedAndClicked -> R.drawable.ic_live_share_yellow
                        else -> null
                    }?.let { builder.appendIconSpan(it) }
                }
                if (pin.officialEditor) builder.appendIconSpan(R.drawable.ic_live_official_small)
                builder.append("${pin.nickname} ${pin.message}")
                setText(SpannedString(builder))
            }
        }
    }
    /**
     * Each icon takes one space character, and the span covers just that character. With an empty
     * builder the first icon spans 0..1 and the next spans 1..2. INCLUSIVE_EXCLUSIVE keeps text
     * appended after the space out of the span. The drawable and 4dp converted to pixels are
     * passed to IndicatorSpan.
     */
    private fun SpannableStringBuilder.appendIconSpan(
        @DrawableRes res: Int
    ) {
        val start = length
        append(" ")
        val span = IndicatorSpan(requireContext(), res, 4f.dp.toInt())
        setSpan(span, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun hideGiveawayAndPin() {
        binding.lottieGiveaway.hide()
        binding.giveawayCountdown.hide()
        binding.pinMessage.hide()
    }

    private fun navigateToGoodsDetailByGoodsCard(goods: VideoGoods) {
        hideKeyboard()
        goodsActionHandler(goods.action.orEmpty())
    }
    /**
     * Portrait with the lobby hidden shows the goods card whatever the complete flag is. If either
     * overlay is visible the method stops there. Only when both are hidden are the giveaway and
     * pin hidden. For example, lobby=false and complete=false in portrait shows the card and then
     * hides the giveaway and pin.
     */
    fun updateOverlayVisibility(isLobbyVisible: Boolean, isCompleteVisible: Boolean) {
        if (!isLobbyVisible && isPortrait) binding.goodsItem.root.isVisible = true
        if (isLobbyVisible || isCompleteVisible) return
        hideGiveawayAndPin()
    }

    /**
     * goodsItemContainer is nullable in the binding, so when the current layout lacks it this does
     * nothing. It is called from onStop.
     */
    private fun clearPinContainer() {
        binding.goodsItemContainer?.removeAllViews()
    }

    /**
     * Logs the like click and then asks liveState to refresh its qualities. It is shared by both
     * the plain like view and its animated variant.
     */
    private fun onLikeClicked() {
        AnalyticsTracker.trackSelectContent(
            getString(R.string.ga_category_live),
            getString(R.string.ga_action_click),
            getString(R.string.ga_label_live_like)
        )
        liveState.refreshQualities()
    }

    /**
     * Only logs. The mode switch for picture-in-picture is done by the popup's click handler right
     * after this call.
     */
    private fun onPipClicked() {
        AnalyticsTracker.trackSelectContent(
            getString(R.string.ga_category_live),
            getString(R.string.ga_action_click),
            getString(R.string.ga_label_live_pip_view)
        )
    }

    /**
     * Paired with onStop: the same portrait check is used on both sides so that the observer is
     * added and removed symmetrically.
     */
    override fun onStart() {
        super.onStart()
        if (isPortrait)
            liveState.timer.observeForever(goodsSelectListener)
    }

    override fun onStop() {
        super.onStop()
        clearPinContainer()
        if (isPortrait)
            liveState.timer.removeObserver(goodsSelectListener)
    }

    /**
     * Every observer here is bound to viewLifecycleOwner, so it stops when the view is destroyed.
     * The exception is the portrait timer observer, which is managed in onStart and onStop.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.chatroom.enableEnforceSingleScrollDirection()
        binding.funcBar.icSetting.setOnClickListener(
            FuncMenuListener { showFunctionMenu() }
        )
        binding.funcBar.icCleanMode?.setOnClickListener(SimpleModeListener(viewModel))
        binding.funcBar.icPublish.setOnClickListener(PipListener(viewModel))
        binding.funcBar.icRefresh?.setOnClickListener(RefreshListener(viewModel, liveStreamingViewModel))
        binding.funcBar.icRefreshAlt?.setOnClickListener(RefreshAltListener(viewModel, liveStreamingViewModel))
        setupFuncBar()
        viewModel.followEvent.observe(viewLifecycleOwner) {
            showSetUserNameDialog(it)
        }
        viewModel.hostEvent.observe(viewLifecycleOwner) {
            onChatButtonClicked()
        }
        viewModel.playbackStateEvent.observe(viewLifecycleOwner) {
            handlePlayStateChanged(it)
        }
        viewModel.filteredMessagesEvent.observe(viewLifecycleOwner) {
            binding.chatroom.addMessages(it)
        }
        viewModel.liveStatusEvent.observe(viewLifecycleOwner) {
            handlePinMessage(it)
        }

        viewModel.goodsSelectEvent.observe(viewLifecycleOwner) {
            handleGoodsCardVisibility(it)
        }
        setupChatroomDecorations()
        registerQualityResultListener()
        setupTouchListener()

        // Landscape gets card updates from refreshEvent, while portrait gets them from
        // liveState.timer in onStart.
        if (isLandscape) {
            liveState.refreshEvent.observe(viewLifecycleOwner) {
                goodsCardHelper.updateVideoGoods(it)
            }
        }
    }
    /**
     * Both views are optional in the layout. The animated like is a plain lambda listener, so
     * unlike the static like it is not throttled.
     */
    private fun setupFuncBar(): Unit = binding.funcBar.run {
        like?.setOnClickListener(LikeListener { onLikeClicked() })
        lottieLike?.apply {
            setOnClickListener {
                playAnimation()
                onLikeClicked()
            }
        }
    }

    /**
     * Opens an Appweb page, passing the current titleUpdateEvent value as the action payload.
     */
    private fun launchAppwebAction() {
        PageType.handleAction(
            requireActivity(),
            ActionResult(
                PageType.Appweb.code,
                liveStreamingViewModel.titleUpdateEvent.value
            ),
            false, requireActivity()::class.java.simpleName, null, null
        )
    }

    /**
     * Entries are collected conditionally, and each carries a sort value that fixes its position
     * in the popup. In portrait with everything present the order is promotions 1, quality 2, PiP
     * 3, simple mode 4, term 5. In landscape only promotions 1 and term 2 can appear. An empty
     * list means no popup is shown.
     */
    private fun showFunctionMenu() {
        val actions = mutableListOf<SolneTixSetting>()
        if (liveState.isPlaying()) actions.add(
            SolneTixSetting(
                UiModeType.DarkUiMode.INSTANCE,
                R.drawable.ic_live_promotions,
                stringRes(R.string.live_promotions),
                1
            )
        )
        if (liveStreamingViewModel.titleUpdateEvent.value.hasContent()) actions.add(
            SolneTixSetting(
                UiModeType.DefaultUiMode.INSTANCE,
                R.drawable.ic_live_term,
                stringRes(R.string.live_term_title),
                if (isPortrait) 5 else 2
            )
        )
        if (isPortrait) {
            // The quality entry is added only when the current options have a non-null resolution,
            // which is formatted into the label.
            liveState.qualityOptions.value?.resolution
                ?.let { formatStringRes(R.string.live_quality, it) }
                ?.let { actions.add(SolneTixSetting(UiModeType.LightUiMode.INSTANCE, R.drawable.ic_quality, it, 2)) }
            actions.add(
                SolneTixSetting(
                    UiModeType.CompatUiMode(LiveActionHandler.ResumeAction.INSTANCE),
                    R.drawable.ic_clean_mode,
                    stringRes(R.string.live_simple_mode),
                    4
                )
            )
            // The PiP entry depends on a device capability check done at the time the menu opens.
            if (NetworkChecker.isPipSupported(requireContext()))
                actions.add(
                    SolneTixSetting(
                        UiModeType.CompatUiMode(LiveActionHandler.StopAction.INSTANCE),
                        R.drawable.ic_pip,
                        stringRes(R.string.live_pip_mode),
                        3
                    )
                )
        }
        val settings = actions.toList()

        if (settings.isEmpty()) return
        SolneTixPopup(requireContext())
            .attachAdapter(
                SolneTixAdapter(settings.sortedWith(ProductComparator())).apply {
                    // Clicks are routed by the entry's type. CompatUiMode carries a
                    // LiveActionHandler action that is passed straight to setMode. For PiP the
                    // click is logged before the mode changes.
                    addClickListener { action, _ ->
                        when (val mode = (action as SolneTixSetting).type) {
                            UiModeType.DarkUiMode.INSTANCE -> showLiveSettings()
                            UiModeType.DefaultUiMode.INSTANCE -> launchAppwebAction()
                            UiModeType.LightUiMode.INSTANCE -> showQualityDialog()
                            is UiModeType.CompatUiMode -> when (mode.uiMode) {
                                LiveActionHandler.ResumeAction.INSTANCE -> {
                                    viewModel.setMode(mode.uiMode)
                                }
                                LiveActionHandler.StopAction.INSTANCE -> {
                                    onPipClicked()
                                    viewModel.setMode(mode.uiMode)
                                }
                                else -> Unit
                            }
                            else -> Unit
                        }
                    }
                }
            ).showAt(binding.funcBar.icSetting)
    }

    private fun showLiveSettings() {
        LivePromotionsDialogFragment.Companion().newInstance(liveState.promotions).show(
            parentFragmentManager,
            LivePromotionsDialogFragment.TAG
        )
    }

    /**
     * Does nothing if there are no quality options. The chosen quality comes back through the
     * fragment-result listener registered in registerQualityResultListener.
     */
    private fun showQualityDialog() {
        val options = liveState.qualityOptions.value ?: return
        VideoQualityDialogFragment.Companion().newInstance(options)
            .show(parentFragmentManager, VideoQualityDialogFragment.TAG)
    }

    /**
     * Opens the nickname dialog prefilled with the given nickname and checked through
     * messageFilter. On confirm it updates liveState and then notifies the activity-scoped view
     * model.
     */
    private fun showSetUserNameDialog(nickname: String) {
        NickNameDialog(
            requireContext(),
            messageFilter,
            {
                liveState.updateNickname(it)
                liveStreamingViewModel.onNicknameChanged()
            },
            nickname
        ).show()
    }

    // Ignores clicks that come within 700 ms of the last handled one.
    private abstract class ThrottledOnClickListener : View.OnClickListener {
        /**
         * Starting at 0 lets the first click through. The time is updated only when a click is
         * handled, so with a handled click at t=1000, a click at 1500 is dropped and one at 1701
         * passes. Each listener instance keeps its own time, so separate buttons do not block each
         * other.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 700L) {
                onClicked(v)
                lastClickTime = now
            }
        }

        abstract fun onClicked(v: View?)
    }

    private class SimpleModeListener(
        private val viewModel: LiveStreamingDetailViewModel
    ) : ThrottledOnClickListener() {
        override fun onClicked(v: View?) {
            viewModel.setMode(LiveActionHandler.ResumeAction.INSTANCE)
        }
    }
    private class PipListener(
        private val viewModel: LiveStreamingDetailViewModel
    ) : ThrottledOnClickListener() {
        override fun onClicked(v: View?) {
            viewModel.publishGuests()
        }
    }
    private class RefreshListener(
        private val viewModel: LiveStreamingDetailViewModel,
        private val liveViewModel: LiveStreamingViewModel
    ) : ThrottledOnClickListener() {
        /**
         * Passes the activity view model's readiness flag along with the follow toggle.
         */
        override fun onClicked(v: View?) {
            viewModel.toggleFollow(liveViewModel.isReady)
        }
    }
    private class RefreshAltListener(
        private val viewModel: LiveStreamingDetailViewModel,
        private val liveViewModel: LiveStreamingViewModel
    ) : ThrottledOnClickListener() {
        override fun onClicked(v: View?) {
            viewModel.toggleFollow(liveViewModel.isReady)
        }
    }
    private class FuncMenuListener(
        private val action: () -> Unit
    ) : ThrottledOnClickListener() {
        override fun onClicked(v: View?) {
            action.invoke()
        }
    }
    private class LikeListener(
        private val action: () -> Unit
    ) : ThrottledOnClickListener() {
        override fun onClicked(v: View?) {
            action.invoke()
        }
    }

    /**
     * The input bar uses one KeyboardInsetsCallback both for inset animation and for static
     * insets. The chat room is translated using system-bar and IME insets. The edit text gets its
     * own focus-related animation callback.
     */
    private fun setupChatroomDecorations() {
        val inputBarInsetsCallback = KeyboardInsetsCallback()
        ViewCompat.setWindowInsetsAnimationCallback(binding.inputBar.root, inputBarInsetsCallback)
        ViewCompat.setOnApplyWindowInsetsListener(binding.inputBar.root, inputBarInsetsCallback)
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.chatroom,
            InsetsTranslateCallback(
                binding.chatroom,
                WindowInsetsCompat.Type.systemBars(),
                WindowInsetsCompat.Type.ime()
            )
        )
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.inputBar.editText,
            EditTextFocusInsetsCallback(binding.inputBar.editText)
        )
    }

    /**
     * Loading and any Error stop the live indicator animation, and Playing starts it. Every other
     * state leaves the animation as it is.
     */
    private fun handlePlayStateChanged(it: PlaybackState) {
        when (it) {
            PlaybackState.Loading.INSTANCE,
            is PlaybackState.Error -> binding.liveStatus.ivLive.stopAnim()

            PlaybackState.Playing.INSTANCE -> binding.liveStatus.ivLive.startAnim()

            else -> Unit
        }
    }

    /**
     * Asks the parent not to intercept, so the scroller keeps the gesture. Returning false leaves
     * the touch to the scroller's own handling.
     */
    private fun setupTouchListener() {
        binding.scroller?.setOnTouchListener { v, _ ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            return@setOnTouchListener false
        }
    }

    /**
     * Registered on parentFragmentManager, the same manager the quality dialog is shown on, under
     * a key that must match the dialog's result key. Because it is tied to viewLifecycleOwner,
     * results are delivered only while the view is at least started.
     */
    private fun registerQualityResultListener() {
        parentFragmentManager.setFragmentResultListener(
            "request_key_selected_quality",
            viewLifecycleOwner
        ) { _, bundle ->
            val quality =
                bundle.getParcelable<VideoQuality>("selected_quality")
                    ?: return@setFragmentResultListener
            // The quality is applied first, then a message with its resolution is shown anchored
            // to this fragment's view.
            liveState.setVideoQuality(quality)
            MessageShower.show(
                MessageBuilder.Text(
                    message = formatStringRes(R.string.live_change_to_quality, quality.resolution)
                ),
                requireView()
            )
        }
    }
    /**
     * Orders entries by ascending sort value. sortedWith is stable, so entries with equal values
     * keep the order they were added in.
     */
    private class ProductComparator : Comparator<SolneTixSetting> {
        override fun compare(p0: SolneTixSetting, p1: SolneTixSetting): Int {
            return p0.sort.compareTo(p1.sort)
        }
    }
}
