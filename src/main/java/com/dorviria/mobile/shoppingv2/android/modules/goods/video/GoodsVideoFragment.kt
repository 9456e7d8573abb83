/*
 * Shows a vertical, auto-playing list of goods videos and turns GoodsVideoViewModel's LiveData
 * events into list updates, dialogs, shares, navigation and fragment results for the parent.
 * onViewCreated sets up the RecyclerView first and then observes every stream, so the adapter is
 * attached before any list is submitted. The full-screen / PiP page talks back through local
 * broadcasts, which videoStateReceiver turns into video-state updates or into completing
 * actionJob. concatNavigate and the receiver share actionJob, so a pending navigation waits until
 * the page reports that it is ready. The binding and the receiver registration live only between
 * onCreateView/onViewCreated and onDestroyView.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video

import alarm.ActionResults
import alarm.ActivityUtils
import ads.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.customviews.autoplay.AutoPlayLayoutManager
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseDialog
import com.dorviria.mobile.shoppingv2.android.modules.goods.video.repository.VideoState
import app.base.BaseDrawerActivity
import app.binding.GoodsVideoBinding
import app.goods.video3.GoodsVideoItemDecoration
import app.text.CoroutineJobUtilsKt.cancelIfActive
import app.text.ConfirmDialogBuilder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import live.LiveStreamingHelper
import message.MessageBuilder
import message.show
import app.action.PageType
import resources.FragmentResourceUtils
import scroll.EndlessScrollListener
import app.intent.AppLinkLauncher
import app.intent.ShareTextHelper
import util.ViewUtils
import video.list.HiltBaseFragment
import video.list.VideoLinkListener
import video.list.VideoListAdapter
import caltavia.BaseEnvelopeViewHolder

class GoodsVideoFragment : HiltBaseFragment() {

    private val viewModel: GoodsVideoViewModel by viewModels()
    /**
     * setHasStableIds must be called before the adapter is attached. The lazy adapter is first
     * touched in setupRecyclerView, which runs before any observer can call submitList. The lazy
     * block also lets it read trackingCallback, which is declared further down.
     */
    private val adapter: VideoListAdapter by lazy {
        VideoListAdapter(viewModel, viewModel, trackingCallback).apply { setHasStableIds(true) }
    }
    /**
     * Load-more and position hints depend on this listener, but it is only added once
     * resultsLoaded fires.
     */
    private val autoPlayScrollHelper by lazy {
        EndlessScrollListener(
            object : EndlessScrollListener.Callback {
                override fun onLoadMore() {
                    viewModel.loadVideos()
                }

                // At the top of the list, the position hint is recomputed with the total item count
                // and zero offsets.
                override fun onScrolledToTop() {
                    // The safe cast means nothing happens if another layout manager is set.
                    // setupRecyclerView always installs an AutoPlayLayoutManager.
                    binding.videos.layoutManager?.let {
                        (it as? AutoPlayLayoutManager)?.let { manager ->
                            updatePriceHint(
                                manager.childCount,
                                manager.findLastVisibleItemPosition(),
                                viewModel.totalCount,
                                0,
                                0
                            )
                        }
                    }
                }

                override fun onScrollStateChanged(view: RecyclerView?, dy: Int) {
                    view?.layoutManager?.let {
                        (it as? AutoPlayLayoutManager)?.run {
                            updateScrollPosition(dy, findLastVisibleItemPosition())
                        }
                    }
                }
            }
        )
    }
    /**
     * It needs a Context, so it must not be read before the fragment is attached. Its first use is
     * registerReceiver in onViewCreated.
     */
    private val localBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(requireContext())
    }
    private var _binding: GoodsVideoBinding? = null

    private val trackingCallback = object : VideoLinkListener {
        override fun onLinkOpen(mdiv: String) {
            // Impressions without an mdiv value are not tracked.
            if (mdiv.isNotEmpty()) {
                AnalyticsTracker.trackImpression(
                    FragmentResourceUtils.getString(this@GoodsVideoFragment, R.string.ev_view_videozone_impression),
                    emptyList(), listOf(null to mdiv)
                )
            }
        }

        override fun onLinkCopy(buttonName: String) {
            AnalyticsTracker.trackCategoryView(
                getString(R.string.ev_view_videozone),
                emptyList(), listOf(null to buttonName)
            )
        }
    }

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, for
     * example from a late callback.
     */
    private val binding: GoodsVideoBinding
        get() = _binding!!

    // Completed once the full-screen / PiP page reports that it is ready.
    private var actionJob: CompletableDeferred<Boolean> = CompletableDeferred()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = GoodsVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The receiver is registered in every onViewCreated, so it is unregistered here to keep
        // one registration per view.
        localBroadcastManager.unregisterReceiver(videoStateReceiver)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        // An empty result and a network error are reported to the parent as different fragment
        // results, not shown here.
        viewModel.emptyState.observe(viewLifecycleOwner) {
            postFragmentResult(GoodsVideoFragmentResult.GoodsVideoApiError.INSTANCE)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            postFragmentResult(GoodsVideoFragmentResult.GoodsVideoNetworkError.INSTANCE)
        }
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // Marks the first successful load. From then on, scrolling can trigger load-more and
        // position hints.
        viewModel.resultsLoaded.observe(viewLifecycleOwner) {
            binding.videos.addOnScrollListener(autoPlayScrollHelper)
            postFragmentResult(GoodsVideoFragmentResult.ReceiveGoodsVideoResult.INSTANCE)
        }
        // Shimmer placeholders go through the same adapter, so a later items emission replaces
        // them in place.
        viewModel.shimmer.observe(
            viewLifecycleOwner,
            Observer {
                adapter.submitList(it)
            }
        )
        viewModel.releaseEvent.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        viewModel.activityAction.observe(viewLifecycleOwner) { navigateByAction(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) { handleMomoLoading(it) }
        viewModel.purchaseData.observe(viewLifecycleOwner) { showPurchaseDialog(it) }
        viewModel.purchaseError.observe(viewLifecycleOwner) { showNetworkErrorAlert() }
        viewModel.nextVideoIndex.observe(viewLifecycleOwner) { playNextVideo(it) }
        viewModel.currentIndex.observe(viewLifecycleOwner) { playCurrentVideo(it) }
        viewModel.pipParamGuest.observe(viewLifecycleOwner) { enterPipMode(it) }
        viewModel.fullScreenParam.observe(viewLifecycleOwner) { navigateToFullAndPipPage(it) }
        viewModel.pipParam.observe(viewLifecycleOwner) { changePipVideo(it) }
        // distinctUntilChanged stops repeated equal values from running playIfVisible again.
        viewModel.idle.distinctUntilChanged().observe(viewLifecycleOwner) { handleAutoPlay(it) }
        viewModel.preparedLoggedIn.observe(viewLifecycleOwner) { launchPipActivity() }
        viewModel.preparedTracked.observe(viewLifecycleOwner) { LiveStreamingHelper.closePip(requireContext()) }
        viewModel.goodsShare.observe(viewLifecycleOwner) { shareGoodsContent(it) }
        viewModel.activityShare.observe(viewLifecycleOwner) { shareActivityContent(it) }
        viewModel.goodsAction.observe(viewLifecycleOwner) { navigateByAction(it) }
        viewModel.activityActionGuest.observe(viewLifecycleOwner) { concatNavigate(it) }
        viewModel.goodsActionGuest.observe(viewLifecycleOwner) { concatNavigate(it) }
        viewModel.trackAdded.observe(viewLifecycleOwner) { showSnackbar(MessageBuilder.BottomBarMode) }
        viewModel.trackRemoved.observe(viewLifecycleOwner) { showSnackbar(MessageBuilder.BottomDefaultMode) }
        viewModel.purchaseEmpty.observe(viewLifecycleOwner) {
            showWarringDialog(ViewUtils.getString(requireContext(), R.string.goods_video_goods_sold_out))
        }
        viewModel.pageTitle.observe(viewLifecycleOwner) {
            showWarringDialog(it)
        }
        viewModel.singleEvent.observe(viewLifecycleOwner) {
            showWarringDialog(it)
        }

        registerReceiver()
    }

    private fun registerReceiver() {
        val filter = IntentFilter().apply {
            // These are the only two actions videoStateReceiver handles. Anything else is ignored
            // by its when.
            addAction("action_video_state")
            addAction("action_pip_ready")
        }
        localBroadcastManager.registerReceiver(videoStateReceiver, filter)
    }

    /**
     * If PiP is supported, the full/PiP page opens first, and the action runs only after that page
     * broadcasts "action_pip_ready". Otherwise the action runs at once. The coroutine belongs to
     * the view lifecycle, so a wait that is still pending ends when the view is destroyed.
     */
    private fun concatNavigate(pair: Pair<ActionResult, GoodsVideoFullAndPipParameter>) {
        cancelIfActive(actionJob)
        // A fresh deferred is needed for each call, because once a CompletableDeferred completes
        // it stays completed.
        actionJob = CompletableDeferred()
        val actionResult = pair.first
        val parameter = pair.second
        ActivityUtils.runIfPipSupported(
            requireActivity(),
            {
                viewLifecycleOwner.lifecycleScope.launch {

                    viewModel.markStarted()

                    navigateToFullAndPipPage(parameter)

                    // Suspends until the receiver completes this deferred. If "action_pip_ready"
                    // never arrives, navigateByAction is never reached.
                    actionJob.await()

                    navigateByAction(actionResult)
                }
            },
            {
                navigateByAction(actionResult)
            }
        )
    }

    private fun setupRecyclerView() = with(binding.videos) {
        adapter = this@GoodsVideoFragment.adapter
        // With no item animator, list changes apply without animation, and fixed size skips
        // re-measuring the RecyclerView when its contents change.
        itemAnimator = null
        setHasFixedSize(true)
        addItemDecoration(GoodsVideoItemDecoration(requireContext()))
        // The scroll callbacks and playNextVideo rely on this layout manager type through their
        // safe casts.
        layoutManager = AutoPlayLayoutManager(requireContext(), LinearLayoutManager.VERTICAL)
    }

    private val videoStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts with no intent or no action are dropped.
            intent?.action?.let { action ->
                when (action) {
                    "action_pip_ready" -> {
                        // complete returns false and changes nothing if the deferred is already
                        // done.
                        actionJob.complete(true)
                    }
                    "action_video_state" -> {
                        // Without the state extra the broadcast is ignored. A video id of -1 (the
                        // default when it is missing) is ignored as well.
                        val videoState: VideoState =
                            intent.getParcelableExtra("extra_video_state")
                                ?: return
                        val videoId: Long =
                            intent.getLongExtra("extra_video_id", -1L)
                        if (videoId != -1L) {
                            viewModel.updateVideoState(videoId, videoState)
                            handleVideoState(videoState, videoId)
                        }
                    }
                }
            }
        }
    }

    /**
     * A countdown is kept only for the video at the list's current playing position. For example,
     * with position 3 playing and a CountDown arriving for the video at index 5, that video is set
     * to Ended. Ids not found in the list (-1) are skipped.
     */
    private fun handleVideoState(videoState: VideoState, videoId: Long) {
        if (videoState is VideoState.CountDown) {
            viewModel.indexOfVideoId(videoId).let { targetPosition ->
                if (targetPosition == -1) return

                if (targetPosition != binding.videos.currentPlayingPosition) {
                    viewModel.updateVideoState(videoId, VideoState.Ended.instance)
                }
            }
        }
    }

    private fun handleAutoPlay(autoPlay: Boolean) {
        // The list's auto-play flag is set either way, but playback only resumes when auto-play is
        // turned on.
        binding.videos.setAutoPlay(autoPlay)
        if (autoPlay) {
            playIfVisible()
        }
    }

    /**
     * Only a holder that is laid out at the current playing position is recycled. The unchecked
     * cast assumes every holder there is a BaseEnvelopeViewHolder.
     */
    fun pauseCurrentVideo() {
        binding.videos.findViewHolderForAdapterPosition(binding.videos.currentPlayingPosition)
            ?.let {
                (it as BaseEnvelopeViewHolder).recycle()
            }
    }

    /**
     * Also public, so the host can resume playback, for example when the fragment becomes visible
     * again.
     */
    fun playIfVisible() {
        // Plays only when the view model allows it and the page is not hidden. The holder must
        // already be laid out, or nothing happens.
        if (viewModel.isIdle() && !isHidden) {
            binding.videos.findViewHolderForAdapterPosition(binding.videos.currentPlayingPosition)
                ?.let {
                    (it as BaseEnvelopeViewHolder).bind()
                }
        }
    }

    /**
     * Playback in the list stops before the PiP page is told to switch to the new parameters under
     * "action_change_video".
     */
    private fun changePipVideo(params: GoodsVideoFullAndPipParameter) {
        pauseCurrentVideo()
        localBroadcastManager.sendBroadcast(
            Intent("action_change_video")
                .putExtra("goods_video_full_and_pip_params", params)
        )
    }

    /**
     * Does nothing if the layout manager is not an AutoPlayLayoutManager.
     */
    private fun playNextVideo(targetPosition: Int) {
        (binding.videos.layoutManager as? AutoPlayLayoutManager)
            ?.smoothScrollAndPlay(binding.videos, targetPosition)
    }

    /**
     * The playing position is updated even when the target holder is not laid out yet. In that
     * case only the index changes and nothing is bound.
     */
    private fun playCurrentVideo(targetPosition: Int) {
        pauseCurrentVideo()
        binding.videos.also {
            it.currentPlayingPosition = targetPosition
            (it.findViewHolderForAdapterPosition(targetPosition) as BaseEnvelopeViewHolder?)?.bind()
        }
    }

    private fun enterPipMode(parameter: GoodsVideoFullAndPipParameter) {
        // As in concatNavigate, markStarted is called before the page opens. The block runs only
        // through openPipSettingsOrRun.
        ActivityUtils.openPipSettingsOrRun(requireActivity()) {
            viewModel.markStarted()
            navigateToFullAndPipPage(parameter)
        }
    }

    private fun launchPipActivity() {
        // When preparedLoggedIn fires, this asks GoodsVideoFullAndPipActivity to close its page.
        GoodsVideoFullAndPipActivity.sendClosePage(requireContext())
    }

    /**
     * In-list playback is paused so that only the new page plays. Passing 0, 0 turns off the
     * transition animation.
     */
    private fun navigateToFullAndPipPage(parameter: GoodsVideoFullAndPipParameter) {
        pauseCurrentVideo()
        startActivity(GoodsVideoFullAndPipActivity.createIntent(requireContext(), parameter))
        requireActivity().overridePendingTransition(0, 0)
    }

    /**
     * resetPage = true asks the view model to load from the first page again, unlike the load-more
     * call.
     */
    fun reloadVideos() {
        viewModel.loadVideos(resetPage = true)
    }

    companion object {
        val TAG: String = GoodsVideoFragment::class.java.simpleName

        fun newInstance(params: GoodsVideoPageParameters): GoodsVideoFragment {
            val fragment = GoodsVideoFragment()
            // The parameters are stored in the arguments bundle under "goods_video_params".
            fragment.arguments = bundleOf(
                "goods_video_params" to params
            )
            return fragment
        }
    }

    /**
     * Hides the progress indicator, then jumps to the first item and starts playing it.
     */
    fun restartFromFirst() {
        setProgressVisible(false)
        binding.videos.scrollToPositionAndPlay(0)
    }

    private fun shareActivityContent(pair: Pair<String, String>) {
        val (url, title) = pair
        AppLinkLauncher.shareText(requireContext(), url, title)
    }

    /**
     * The share text is built from the goods info and short URL. A missing picture is passed on as
     * an empty string.
     */
    private fun shareGoodsContent(pair: Pair<ShortShareUrlResult.SharedGoodsInfo, String>) {
        val (sharedGoodsInfo, shareUrl) = pair
        val shareText = ShareTextHelper.instance.buildGoodsShareMessage(requireContext(), sharedGoodsInfo, shareUrl, false)
        AppLinkLauncher.shareText(
            requireContext(),
            shareText,
            sharedGoodsInfo.picture ?: ""
        )
    }

    /**
     * Registering the listener again for the same key replaces the earlier one. It is bound to
     * viewLifecycleOwner, so it is dropped with the view. When the dialog is dismissed, the view
     * model clears its pending purchase.
     */
    private fun showPurchaseDialog(purchaseData: PurchaseData) {
        pauseCurrentVideo()
        childFragmentManager.setFragmentResultListener(
            "request_key_purchase_dismiss",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.resetPendingPurchase()
        }

        PurchaseDialog.newInstance(
            actionType = PurchaseDialog.PurchaseAction.ADD_TO_CART,
            purchaseData = purchaseData
        ).show(childFragmentManager)
    }

    /**
     * Has no effect when the host activity is not a BaseDrawerActivity.
     */
    private fun handleMomoLoading(loading: Boolean) {
        when (loading) {
            true -> (requireActivity() as? BaseDrawerActivity)?.showProgressDialog()
            false -> (requireActivity() as? BaseDrawerActivity)?.dismissProgressDialog()
        }
    }

    /**
     * The parent must listen on "request_key_goods_video". The result value is stored in the
     * bundle under "bundle_key_goods_video_result".
     */
    private fun postFragmentResult(result: GoodsVideoFragmentResult) {
        setFragmentResult(
            "request_key_goods_video",
            bundleOf("bundle_key_goods_video_result" to result)
        )
    }

    private fun showNetworkErrorAlert() {
        ConfirmDialogBuilder(requireContext())
            .setMessage(R.string.network_error_message)
            .addCloseButton(R.string.text_sure)
            .show()
    }

    private fun showSnackbar(message: MessageBuilder) {
        message.show(binding.root)
    }

    /**
     * Shared by the sold-out message, page-title messages and single events. Each call opens a new
     * dialog with one close button.
     */
    private fun showWarringDialog(message: String) {
        ConfirmDialogBuilder(requireContext())
            .setMessage(message)
            .addCloseButton(R.string.text_sure)
            .show()
    }

    /**
     * This class's simple name is passed as fromWhere, which identifies the calling page.
     */
    private fun navigateByAction(actionResult: ActionResult) {
        PageType.navigateWithUpdateCheck(
            requireContext(),
            actionResult,
            fromWhere = GoodsVideoFragment::class.java.simpleName
        )
    }
}
