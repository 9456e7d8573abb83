package app.hotsale2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.text.isLandscape
import app.text.isPortrait
import com.dorviria.mobile.shoppingv2.android.live.player.PlaybackState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 直播播放 fragment。
 */
class LiveStreamingFragment :
    BaseBindingFragment<FragmentLiveBnBinding>()

{

    // 依直播方向調整播放區寬高比
    private fun updateLiveRatio(isLiveLandscape: Boolean) {
        binding.root.constraint {
            // Ratio is width:height.
            val ratio = if (isLiveLandscape) "16:9" else "9:16"
            setDimensionRatio(binding.liveContainer.id, ratio)
        }
    }

    private fun collectStates(fragment: Fragment, minState: Lifecycle.State) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below minState and starts again from scratch when the state
            // is reached again.
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                // 組合播放器狀態與直播方向
                val playbackState = player.playbackState
                // Combine emits nothing until both sources have a value, so the background keeps
                // its current visibility until then.
                combine(
                    flow {
                        // Only Playing and Stopped emit. Other states keep the last value, so
                        // buffering does not bring the background back.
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
                    isPlaying && (isPortrait() && !isLiveLandscape || isLandscape() && isLiveLandscape)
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
                // This is the repeating scope, so anything launched in it stops below minState.
                detailViewModel.observeEvents(this)
            }
        }
    }

    private fun collectLiveEvents(fragment: Fragment, minState: Lifecycle.State) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                val envelops = liveViewModel.envelopFlow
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
            // Not tied to a minimum state. It collects until the view is destroyed, even while
            // stopped.
            player.streamingState.collect(::handleStreamingState)
        }
    }

    private fun observeLiveViewModel() {
        liveViewModel.momoLoading.observe(viewLifecycleOwner, ::handleMomoLoading)
        liveViewModel.purchaseData.observe(viewLifecycleOwner, ::showPurchaseDialog)
        liveViewModel.uiMode.observe(viewLifecycleOwner, ::changeUiMode)
        liveViewModel.hotSaleGoods.observe(viewLifecycleOwner, ::showHotSaleGoodsDialog)
        liveViewModel.isLiveLandscape.observe(viewLifecycleOwner, ::handleLiveOrientation)
        liveViewModel.loginAction.observe(viewLifecycleOwner, ::navigateToLogin)
        liveViewModel.shareParams.observe(viewLifecycleOwner, ::shareLiveStreaming)
    }

}
