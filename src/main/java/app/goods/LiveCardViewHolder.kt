package app.goods

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import dagger.hilt.android.EntryPointAccessors
import goods.video.items.VideoCardItem
import app.home.common.LikeAnimator
import app.home.common.LiveGaTracker
import app.live.player.StreamType
import app.search.text.BaseViewHolder
import app.view.hide
import app.view.show
import app.util.dpToPx
import extensions.getString
import alarm.ContextUtils
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.live.VideoQuality
import com.dorviria.mobile.shoppingv2.android.live.player.MomoStreamingCore
import com.dorviria.mobile.shoppingv2.android.live.player.PlaybackState
import com.dorviria.mobile.shoppingv2.android.live.player.StreamingState
import com.dorviria.mobile.shoppingv2.android.modules.livev2.PlayingWaveView
import com.tencent.rtmp.ui.TXCloudVideoView
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Card that plays a livestream inline.
 *
 * Takes its [MomoStreamingCore] from [StreamingCoreProvider] (via [EntryPointAccessor]),
 * renders into the [TXCloudVideoView] with id `livePlayerView`, drives the
 * [PlayingWaveView] / [LottieAnimationView] overlays from the playback state, and forwards
 * taps on the cover image and stream snapshots to [onActionClick].
 *
 * Lifecycle:
 * - If the view is already attached, the player is started synchronously.
 * - Otherwise an [View.OnAttachStateChangeListener] is registered; the player is started
 *   the first time the view is attached.
 *
 * Stop semantics:
 * - [togglePlayback] pauses a VOD or stops a live stream.
 * - [scheduleStreamRestart] restarts the live stream one second later.
 */
abstract class LiveCardViewHolder(
    view: View,
    val onActionClick: (ActionResult) -> Unit
) : BaseViewHolder<VideoCardItem>(view) {

    /**
     * Assigned only in init or on the first attach. togglePlayback, scheduleStreamRestart and the
     * click listeners read it, so calling them before the view has ever been attached throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var streamingCore: MomoStreamingCore
    private var restartJob: Job? = null
    /** Cover image shown while the stream is not playing. */
    abstract val coverImage: ImageView
    abstract val actionButton: ImageView
    abstract val muteButton: ImageView
    abstract val playerView: TXCloudVideoView
    abstract val waveView: PlayingWaveView
    private var playerImageUrl = ""
    private var playerAction = ActionResult()
    // Lottie animation played by waveController
    abstract val lottieView: LottieAnimationView
    private val viewModel: StreamingCoreProvider
    private var muted: Boolean = false
    /**
     * Because this is lazy, lottieView is first read on the first startWaveAnim or stopWaveAnim
     * call, not during construction.
     */
    private val waveController by lazy { LikeAnimator(lottieView) }
    private var videoId = ""

    init {
        // The view's context must resolve to an Activity, otherwise this throws.
        val activity = ContextUtils.findActivity(view.context)!!
        viewModel = EntryPointAccessors.fromActivity(activity, StreamingCoreProvider::class.java)

        if (ViewCompat.isAttachedToWindow(itemView)) {
            streamingCore = viewModel.streamingCore
            streamingCore.playerType = StreamType.LIVE
            streamingCore.play()
            streamingCore.attachView(view.findViewById(R.id.livePlayerView))
            streamingCore.setVideoQuality(VideoQuality.SMOOTH)
            view.findViewTreeLifecycleOwner()?.let { owner ->
                owner.lifecycleScope.launchWhenStarted {
                    // Collection is cancelled on every pause and restarted on every resume, so
                    // state changes arriving while paused are not handled.
                    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        streamingCore.playbackStateFlow.collect { state -> handlePlaybackState(state) }
                    }
                }
                owner.lifecycleScope.launchWhenStarted {
                    owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        streamingCore.streamingStateFlow.collect { state ->
                            handleStreamingState(state)
                        }
                    }
                }

                owner.lifecycleScope.launchWhenStarted {
                    // Unlike the two collectors above, this one is not limited to RESUMED.
                    // launchWhenStarted only suspends it below STARTED. Because of flowOn,
                    // the JPEG encoding runs on Dispatchers.Default, while
                    // collect runs on the lifecycleScope dispatcher.
                    streamingCore.liveEventStateFlow
                        .map { bitmap ->
                            // JPEG-encode the frame and pass it on as a byte list
                            val stream = ByteArrayOutputStream()
                            (bitmap as Bitmap).compress(Bitmap.CompressFormat.JPEG, 90, stream)
                            stream.toByteArray().toList()
                        }
                        .flowOn(Dispatchers.Default)
                        .collect {
                            // The snapshot is written into whichever playerAction the latest bind
                            // stored. onActionClick receives that same object, not a copy.
                            playerAction.streamingSnapshot = it
                            onActionClick(playerAction)
                        }
                }
            }
        } else {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(attachedView: View) {
                    // Removed before anything else runs, so the start sequence happens only on the
                    // first attach. Later detach and reattach cycles do not start the player
                    // again.
                    itemView.removeOnAttachStateChangeListener(this)
                    streamingCore = viewModel.streamingCore
                    streamingCore.playerType = StreamType.LIVE
                    streamingCore.play()
                    streamingCore.attachView(view.findViewById(R.id.livePlayerView))
                    streamingCore.setVideoQuality(VideoQuality.SMOOTH)
                    view.findViewTreeLifecycleOwner()?.let { owner ->
                        owner.lifecycleScope.launchWhenStarted {
                            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                streamingCore.playbackStateFlow.collect { state -> handlePlaybackState(state) }
                            }
                        }
                        owner.lifecycleScope.launchWhenStarted {
                            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                                streamingCore.streamingStateFlow.collect { state ->
                                    handleStreamingState(state)
                                }
                            }
                        }
                        owner.lifecycleScope.launchWhenStarted {
                            streamingCore.liveEventStateFlow
                                .map { bitmap ->
                                    // JPEG-encode the frame and pass it on as a byte list
                                    val stream = ByteArrayOutputStream()
                                    (bitmap as Bitmap).compress(Bitmap.CompressFormat.JPEG, 90, stream)
                                    stream.toByteArray().toList()
                                }
                                .flowOn(Dispatchers.Default)
                                .collect {
                                    playerAction.streamingSnapshot = it
                                    onActionClick(playerAction)
                                }
                        }
                    }
                }

                override fun onViewDetachedFromWindow(attachedView: View) {
                }

            })
        }
        // Runs in both branches, before any attach. This only sets the toggle state, so the first
        // tap on muteButton calls setMuted(false).
        muted = true
    }

    private fun handlePlaybackState(state: PlaybackState) {
        when (state) {
            is PlaybackState.Loading -> {
                waveView.stopAnim()
            }

            is PlaybackState.Playing -> {
                startWaveAnim()
                waveView.startAnim()
            }

            is PlaybackState.Stopped -> {
                stopWaveAnim()
            }

            is PlaybackState.Ended -> {
                // Only the core is muted here. The muted flag and the muteButton icon are left
                // unchanged.
                streamingCore.setMuted(true)
            }

            is PlaybackState.Error -> {
                waveView.stopAnim()
            }

            else -> Unit
        }
    }

    private fun handleStreamingState(state: StreamingState) {
        when (state) {
            // Both Offline and Live reload and show the cover. Other streaming states leave it as
            // it is.
            StreamingState.Offline.INSTANCE, StreamingState.Live.INSTANCE -> {
                loadCoverImage()
            }
            else -> Unit
        }
    }

    /**
     * Restarts the live stream after one second, cancelling any pending restart. The restart is
     * skipped if by then the view is detached or its lifecycle is below STARTED.
     */
    fun scheduleStreamRestart() {
        restartJob?.cancel()
        val owner = itemView.findViewTreeLifecycleOwner()
        // With no lifecycle owner, restartJob becomes null and nothing is scheduled.
        restartJob = owner?.lifecycleScope?.launch {
            delay(1000)
            // The owner was captured when scheduling, so both checks run against it after the
            // delay, not against a fresh lookup.
            if (!itemView.isAttachedToWindow) return@launch
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                streamingCore.startStreaming(videoId)
            }
        }
    }

    private fun loadCoverImage() {
        coverImage.show()
        // 直播頻道的封面圖
        Glide.with(coverImage)
            .load(playerImageUrl)
            .placeholder(R.drawable.main_page_load_default)
            .centerCrop()
            .into(coverImage)

        // This counter is local to each loadCoverImage call, so the listener it replaces loses its
        // debounce state. Taps at 0 ms and 500 ms fire once. A tap at 701 ms fires again, because
        // the gap must exceed 700.
        var lastLiveLoadClick = 0L
        coverImage.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastLiveLoadClick > 700L) {
                onActionClick(playerAction)
                lastLiveLoadClick = now
            }
        }
    }

    /** Stops the active player. For VOD this pauses; for LIVE this calls `stopStreaming()`. */
    fun togglePlayback() {
        // Cancels a pending restart so it cannot start the stream again one second after this
        // stop.
        restartJob?.cancel()
        // Any type other than VOD, LIVE included, goes through stopStreaming.
        if (streamingCore.playerType == StreamType.VOD) {
            streamingCore.pause()
        } else {
            streamingCore.stopStreaming()
        }
    }

    /**
     * Starts the like animation and hides [coverImage] with a short `AutoTransition` so the
     * underlying [TXCloudVideoView] is revealed once playback starts.
     */
    private fun startWaveAnim() {
        waveController.playLike()

        val transition: Transition = AutoTransition()
        transition.duration = 100
        transition.addTarget(coverImage)
        // itemView must be a ViewGroup, otherwise the !! throws. Only coverImage is animated, over
        // 100 ms.
        TransitionManager.beginDelayedTransition((itemView as? ViewGroup)!!, transition)

        coverImage.hide()
    }

    /** Reverses [startWaveAnim]: the like animation is cancelled and the cover reappears. */
    private fun stopWaveAnim() {
        waveController.cancelLike()

        val transition: Transition = AutoTransition()
        transition.duration = 100
        transition.addTarget(coverImage)
        TransitionManager.beginDelayedTransition((itemView as? ViewGroup)!!, transition)

        coverImage.show()
    }

    override fun bind(position: Int, t: VideoCardItem) {
        // The wave view is set to a maximum of 8, with bars 2 dp wide.
        waveView.setMaxValue(8)
        waveView.setWaveWidth(2f.dpToPx())

        // With no liveInfo, the URL and videoId become empty and a default ActionResult is used.
        playerImageUrl = t.liveInfo?.playerImage.orEmpty()
        playerAction = t.liveInfo?.playerAction ?: ActionResult()
        loadCoverImage()
        videoId = t.liveInfo?.videoID.orEmpty()

        // Each bind creates new counters and listeners, so rebinding resets all three 700 ms
        // debounces.
        var playerClickTime = 0L
        playerView.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - playerClickTime > 700) {
                LiveGaTracker.sendLiveEvent(
                    itemView.context,
                    playerAction.type,
                    playerAction.value.orEmpty(),
                    getTrackingLabel(t)
                )
                // The player tap and actionButton both log the event and call stop(), not
                // stopStreaming. They also cancel restartJob.
                restartJob?.cancel()
                streamingCore.stop()
                playerClickTime = now
            }
        }

        var actionClickTime = 0L
        actionButton.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - actionClickTime > 700) {
                LiveGaTracker.sendLiveEvent(
                    itemView.context,
                    playerAction.type,
                    playerAction.value.orEmpty(),
                    getTrackingLabel(t)
                )
                restartJob?.cancel()
                streamingCore.stop()
                actionClickTime = now
            }
        }

        var muteClickTime = 0L
        muteButton.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - muteClickTime > 700) {
                if (muted) {
                    // unmute
                    muteButton.setImageResource(R.drawable.ic_live_unmute)
                    streamingCore.setMuted(false)
                    muted = false
                } else {
                    muteButton.setImageResource(R.drawable.ic_live_mute)
                    muted = true
                    streamingCore.setMuted(true)
                }
                muteClickTime = now
            }
        }
    }

    private fun getTrackingLabel(item: VideoCardItem): String {
        // Only the exact string "2" counts as landscape. Null liveInfo and any other value give
        // the portrait label.
        return if (item.liveInfo?.orientation == "2") {
            itemView.getString(R.string.ga_label_live_landscape_click)
        } else {
            itemView.getString(R.string.ga_label_live_portrait_click)
        }
    }
}
