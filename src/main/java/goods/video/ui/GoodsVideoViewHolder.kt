/*
 * Drives one list item that plays a product video in an embedded YouTube player and shows the
 * product, like and end-screen controls around it. Per-video state and the mute flag live in the
 * injected VideoPlayerController, and this holder exposes them by delegation. bindVideo sets the
 * video and wires the buttons, and initYouTubePlayer creates the player and its listeners. bind
 * then launches a coroutine that restores or starts playback, and recycle launches one that hides
 * the player and pauses it. Player callbacks write the shared state: a pause stores the position,
 * progress ticks store Playing, and the end switches to CountDown or Ended and shows the end
 * overlay.
 */
package goods.video.ui

import alarm.isPipSupported
import android.animation.Animator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.goods.video.GoodsVideoListener
import app.goods.video2.VideoPlayerController
import app.goods.video3.YouTubePlayerControls
import app.goods.video4.VideoContent
import app.text.cancelJob
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.goods.video.EMPTY_GOODS_VIDEO
import com.dorviria.mobile.domain.data.model.goods.video.GoodsVideo
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.video.repository.VideoState
import com.dorviria.module.base.ui.EllipsizeEdgeTextView
import com.dorviria.module.base.ui.ProgressButton
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import dagger.hilt.android.EntryPointAccessors
import util.ViewUtils
import caltavia.BaseEnvelopeViewHolder
import resources.FragmentResourceUtils
import extensions.getString
import app.view.hide
import app.view.show
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import video.list.VideoLinkListener

/**
 * Subclasses supply the concrete views, and bindVideo, initYouTubePlayer, bind and recycle all use
 * those views directly.
 */
abstract class GoodsVideoViewHolder(
    view: View,
    private val eventListener: GoodsVideoListener,
    private val videoCacheStorage: VideoPlayerController,
    val tracker: VideoLinkListener
) : BaseEnvelopeViewHolder(view), VideoPlayerController {

    /**
     * Mute and per-video state are read and written only through videoCacheStorage, so any holder
     * given the same controller sees the same flag and states.
     */
    override fun isMuted(): Boolean = videoCacheStorage.isMuted()

    override fun setMute(mute: Boolean) {
        videoCacheStorage.setMute(mute)
    }

    override fun getVideoState(videoId: Long) = videoCacheStorage.getVideoState(videoId)

    override fun getPlaybackPosition(videoId: Long) = videoCacheStorage.getPlaybackPosition(videoId)

    override fun setVideoState(videoId: Long, state: VideoState) {
        videoCacheStorage.setVideoState(videoId, state)
    }

    abstract val titleView: EllipsizeEdgeTextView
    abstract val buttonTitleView: TextView
    abstract val playButton: ImageView
    abstract val replayButton: TextView
    abstract val endOverlay: View
    abstract val pipButton: ImageView
    abstract val fullScreenButton: ImageView
    abstract val likesGroup: Group
    abstract val goodsImageView: ImageView
    abstract val likeTextView: TextView
    abstract val countDownButton: ProgressButton
    abstract val likeTouchArea: View
    abstract val likeAnimationView: LottieAnimationView
    abstract val labelView: TextView
    abstract val thumbnailView: ImageView
    abstract val youTubePlayerView: YouTubePlayerView

    /**
     * Set from content.isLastVideo in bindVideo. When true, the end of playback leads to Ended
     * with no countdown, and updatePlaybackControls keeps the countdown button hidden.
     */
    private var isAd: Boolean = false

    /**
     * Starts as EMPTY_GOODS_VIDEO until bindVideo runs. Player callbacks and click listeners read
     * this property when they fire, so they act on whatever video is bound at that moment.
     */
    var video: GoodsVideo = EMPTY_GOODS_VIDEO
        private set

    /**
     * Cached by onReady or by the ready callback. While it is null, awaitYouTubePlayer has to wait
     * for the player view.
     */
    private var youTubePlayer: YouTubePlayer? = null
    private var playerUi: YouTubePlayerControls? = null

    /**
     * Only one pending play and one pending pause coroutine are kept. bind and recycle cancel both
     * before launching, so a late play cannot undo a pause that was just requested, and a late
     * pause cannot undo a play.
     */
    private var playJob: Job? = null
    private var pauseJob: Job? = null

    /**
     * Looked up on every access from the item view's tree. When no lifecycle owner is found, bind
     * and recycle launch nothing and store null in the job field.
     */
    private val lifecycleScope: CoroutineScope? get() = itemView.findViewTreeLifecycleOwner()?.lifecycleScope

    /**
     * Added as a player listener in initYouTubePlayer. bind and recycle read its video id, state
     * and current second to choose between play, load and pause.
     */
    private val playbackTracker = YouTubePlayerTracker()

    /**
     * Resumes at once with the cached player. Otherwise it waits for the view's ready callback and
     * caches the player it delivers, so the suspended caller continues only once a player exists.
     */
    private suspend fun awaitYouTubePlayer(): YouTubePlayer = suspendCoroutine { continuation ->
        youTubePlayer?.let { player ->
            continuation.resume(player)
        } ?: youTubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(player: YouTubePlayer) {
                youTubePlayer = player
                continuation.resume(player)
            }
        })
    }

    /**
     * Creates the player with a custom control overlay, adds the tracker, and ties the player view
     * to its view tree's lifecycle. If the view is not attached yet, that lifecycle step waits for
     * attachment.
     */
    fun initYouTubePlayer() {
        val listener = object : AbstractYouTubePlayerListener() {
            override fun onReady(player: YouTubePlayer) {
                youTubePlayer = player
                // The overlay reports preparation to the listener with the current video and
                // forwards its mute toggle to setMute, which stores the flag in videoCacheStorage.
                playerUi = YouTubePlayerControls(
                    youTubePlayerView,
                    player,
                    { eventListener.onVideoPrepared(video) },
                    { muted -> setMute(muted as Boolean) }
                )
                youTubePlayerView.setCustomPlayerUi(playerUi!!.rootView)
            }

            override fun onStateChange(player: YouTubePlayer, state: PlayerState) {
                when (state) {
                    PlayerState.PAUSED -> {
                        // Stores the tracker's current second with the Paused state for this video
                        // id.
                        setVideoState(video.id, VideoState.Paused(playbackTracker.currentSecond))
                    }
                    PlayerState.ENDED -> {
                        // ENDED can be reported more than once. Only the first report while the
                        // state is neither Ended nor CountDown shows the end screen and starts the
                        // countdown, so the timer is not restarted.
                        val endState = getVideoState(video.id)
                        if (endState != VideoState.Ended.instance && endState != VideoState.CountDown.instance) {
                            // With isAd false the state becomes CountDown, so
                            // updatePlaybackControls(true) shows the countdown, replay button and
                            // end overlay and starts the timer. With isAd true the state becomes
                            // Ended and the countdown button stays hidden.
                            setVideoState(video.id, if (isAd) VideoState.Ended.instance else VideoState.CountDown.instance)
                            updatePlaybackControls(true)
                            setThumbnailVisible(true)
                        }
                    }
                    else -> {}
                }
            }

            override fun onCurrentSecond(player: YouTubePlayer, second: Float) {
                // Progress ticks that arrive after the end would otherwise overwrite Ended or
                // CountDown with Playing.
                val tickState = getVideoState(video.id)
                if (tickState != VideoState.Ended.instance && tickState != VideoState.CountDown.instance) {
                    setVideoState(video.id, VideoState.Playing(second))
                }
            }
        }

        // controls(0) turns off the player's own controls, which leaves the custom overlay set in
        // onReady as the only on-screen controls.
        val options = IFramePlayerOptions.Builder().controls(0).build()
        youTubePlayerView.initialize(listener, options)
        // Registering the tracker as a listener keeps its state, video id and current second in
        // step with the player.
        youTubePlayerView.addYouTubePlayerListener(playbackTracker)

        // The lifecycle owner is found only through the view tree, so observing has to wait until
        // the view is attached. The attach listener removes itself, so the observer is added just
        // once.
        if (ViewCompat.isAttachedToWindow(youTubePlayerView)) {
            youTubePlayerView.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(youTubePlayerView)
        } else {
            youTubePlayerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    youTubePlayerView.removeOnAttachStateChangeListener(this)
                    view.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(youTubePlayerView)
                }

                override fun onViewDetachedFromWindow(view: View) {
                    // no-op
                }
            })
        }
    }

    /**
     * Resolved through the Hilt entry point when the holder is constructed. It formats the like
     * count that bindVideo puts in labelView.
     */
    private val titleFormatter = EntryPointAccessors.fromApplication(
        view.context,
        VideoItemSource::class.java
    ).videoItem

    /**
     * The stored state decides the path. CountDown restores the end screen without touching the
     * player. Any other state shows the player and starts or resumes playback.
     */
    override fun bind() {
        pauseJob?.cancelJob()
        playJob?.cancelJob()

        playJob = lifecycleScope?.launch {
            when (getVideoState(video.id)) {
                VideoState.CountDown.instance -> {
                    // 視頻結束且正在倒數 → 顯示倒數與結束畫面
                    updatePlaybackControls(true)
                    setThumbnailVisible(true)
                    setPlayButtonVisible(false)
                }
                else -> {
                    youTubePlayerView.show()
                    setThumbnailVisible(false)
                    setPlayButtonVisible(false)

                    // A null youtubeId becomes an empty string, and a negative stored position
                    // becomes 0, so playback never starts before zero. For example, a stored
                    // position of -1 gives startSecond 0.
                    val videoId = video.youtubeId ?: ""
                    val startSecond = getPlaybackPosition(video.id).let { if (it < 0f) 0f else it }
                    // Playing is written before awaiting the player, so any state read during the
                    // wait already sees playback.
                    setVideoState(video.id, VideoState.Playing(startSecond))

                    val player = awaitYouTubePlayer()

                    // Mute is reapplied from the stored flag on every bind, so the setting carries
                    // across items.
                    playerUi?.setMuted(isMuted())
                    if (isMuted()) player.mute() else player.unMute()

                    // The existing player is reused when possible. If the same video is already
                    // playing, it is left alone. If it is paused at exactly startSecond, it just
                    // resumes. Any other case, such as a pause at 12.5 with startSecond 30 or a
                    // different video, loads from startSecond.
                    val sameVideo = playbackTracker.videoId == videoId
                    when {
                        sameVideo && playbackTracker.state == PlayerState.PLAYING -> {
                            // 已播放中
                        }
                        sameVideo && playbackTracker.state == PlayerState.PAUSED -> {
                            if (playbackTracker.currentSecond == startSecond) {
                                player.play()
                            } else {
                                player.loadVideo(videoId, startSecond)
                            }
                        }
                        else -> player.loadVideo(videoId, startSecond)
                    }
                }
            }
        }
    }

    /**
     * The UI reset runs inside the coroutine, and the player is paused only when it is not already
     * paused or ended. updatePlaybackControls(false) turns a CountDown state into Ended, so a
     * recycled item that was counting down comes back through bind's playing branch and reloads
     * the video instead of showing the countdown.
     */
    override fun recycle() {
        playJob?.cancelJob()
        pauseJob.cancelJob()

        pauseJob = lifecycleScope?.launch {
            youTubePlayerView.hide()
            updatePlaybackControls(false)
            setThumbnailVisible(true)
            setPlayButtonVisible(true)

            val player = awaitYouTubePlayer()
            when (playbackTracker.state) {
                PlayerState.PAUSED, PlayerState.ENDED -> return@launch
                else -> player.pause()
            }
        }
    }

    /**
     * Sets the bound video and ad flag, loads both images, and resets the UI to the thumbnail and
     * play button. It also replaces every click listener, and each listener reads video at click
     * time.
     */
    open fun bindVideo(position: Int, content: VideoContent) {
        video = content.content
        isAd = content.isLastVideo

        Glide.with(thumbnailView)
            .load(video.videoImageUrl)
            .placeholder(R.drawable.main_page_load_default)
            .into(thumbnailView)

        // 顯示讚數群組
        likesGroup.visibility = if (video.hasLikes) View.VISIBLE else View.GONE
        labelView.text = titleFormatter.formatLikeCount(video)

        bindVideoClick()

        // isLike is compared with true, so a null value shows as not liked: the animation sits at
        // its start and the text is gray.
        setLikeProgress(video.isLike == true)
        setLikeTextColor(video.isLike == true)

        // The image is center-cropped, then given rounded corners with a 4 dp radius converted to
        // pixels and rounded to an int.
        Glide.with(goodsImageView)
            .load(video.goodsImageUrl)
            .placeholder(R.drawable.main_page_load_default)
            .centerCrop()
            .transform(
                com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dpToPx(4f).roundToInt())
            )
            .into(goodsImageView)

        titleView.text = video.title
        buttonTitleView.text = video.buttonTitle

        // 初始 UI
        setThumbnailVisible(true)
        setPlayButtonVisible(true)
        // Each bindVideo starts in the idle look. Hiding the controls also cancels the timer and
        // turns a stored CountDown into Ended.
        updatePlaybackControls(false)

        // 倒數按鈕
        countDownButton.onFinishedListener = {
            setThumbnailVisible(true)
            updatePlaybackControls(false)
            eventListener.onVideoClick(video)
        }

        // Each button keeps its own last-click time in a local captured by its listener. A tap
        // within 700 ms of the previous accepted tap on the same button is ignored; for example,
        // taps at 1000 and 1500 run only the first.
        var lastPlayNextClick = 0L
        countDownButton.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastPlayNextClick) > 700L) {
                setThumbnailVisible(false)
                updatePlaybackControls(false)
                eventListener.onVideoClick(video)
                tracker.onLinkCopy(
                    it.getString(R.string.ev_video_play_next, video.getEvValue)
                )
                lastPlayNextClick = currentTime
            }
        }

        var lastReplayClick = 0L
        replayButton.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastReplayClick) > 700L) {
                // Ending the countdown first makes the state Ended, so bind() below takes the
                // playing branch and reloads the video instead of restoring the end screen.
                endCountDownIfActive()
                setThumbnailVisible(false)
                updatePlaybackControls(false)
                bind()
                tracker.onLinkCopy(
                    it.getString(R.string.ev_video_replay, video.getEvValue)
                )
                lastReplayClick = currentTime
            }
        }

        var lastFullScreenClick = 0L
        fullScreenButton.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastFullScreenClick) > 700L) {
                eventListener.onVideoProgress(video)
                tracker.onLinkCopy(
                    it.getString(R.string.ev_video_full_screen, video.getEvValue)
                )
                lastFullScreenClick = currentTime
            }
        }

        // Shown only when the context reports PiP support. Its click calls onVideoSeek on the
        // listener and logs the PiP event.
        pipButton.visibility = if (pipButton.context.isPipSupported) View.VISIBLE else View.GONE
        var lastPipClick = 0L
        pipButton.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastPipClick) > 700L) {
                eventListener.onVideoSeek(video)
                tracker.onLinkCopy(
                    it.getString(R.string.ev_video_pip, video.getEvValue)
                )
                lastPipClick = currentTime
            }
        }

        var lastPlayClick = 0L
        playButton.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastPlayClick) > 700L) {
                eventListener.onVideoPrepared(video)
                tracker.onLinkCopy(
                    it.getString(R.string.ev_video_play, video.getEvValue)
                )
                lastPlayClick = currentTime
            }
        }

        // Passes the video's getMdiv value to the tracker once per bindVideo call.
        tracker.onLinkOpen(content.content.getMdiv)
    }

    /**
     * When the listener reports no video playing, a tap only calls onVideoRelease. Otherwise,
     * while the like animation is idle, an unliked video turns the text cerise, plays the
     * animation and logs a like. A liked or null isLike skips the animation and calls
     * onVideoFullscreen directly.
     */
    private fun bindVideoClick() {
        var lastLikeClick = 0L
        likeTouchArea.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastLikeClick) > 700L) {
                if (!eventListener.isVideoPlaying) {
                    eventListener.onVideoRelease()
                } else {
                    if (!likeAnimationView.isAnimating) {
                        if (video.isLike == false) {
                            setLikeTextColor(true)
                            likeAnimationView.playAnimation()
                            tracker.onLinkCopy(
                                it.getString(R.string.ev_video_like, video.getEvValue)
                            )
                        } else {
                            eventListener.onVideoFullscreen(video)
                            tracker.onLinkCopy(
                                it.getString(R.string.ev_video_dislike, video.getEvValue)
                            )
                        }
                    }
                }
                lastLikeClick = currentTime
            }
        }
    }

    /**
     * The animation end is the only place an unliked tap reaches onVideoFullscreen. Each call adds
     * another listener, so calling this twice would report every end twice.
     */
    fun addLikeAnimationListener() {
        likeAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) { eventListener.onVideoFullscreen(video) }
            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
    }

    private fun setLikeProgress(isLike: Boolean) {
        likeAnimationView.progress = if (isLike) 1.0f else 0.0f
    }

    private fun setLikeTextColor(isLike: Boolean) {
        likeTextView.setTextColor(
            FragmentResourceUtils.getColor(likeTextView,
                if (isLike) R.color.goods_video_cerise else R.color.goods_video_gray
            )
        )
    }

    /**
     * INVISIBLE rather than GONE keeps the button's layout space, so neighbouring views do not
     * shift.
     */
    private fun setPlayButtonVisible(isVisible: Boolean) {
        playButton.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * For ad items the countdown button stays hidden and its timer is never started. Otherwise,
     * showing starts the timer, while hiding turns CountDown into Ended and cancels the timer. The
     * replay button and end overlay follow isVisible in both cases.
     */
    private fun updatePlaybackControls(isVisible: Boolean) {
        if (isAd) {
            countDownButton.hide()
        } else {
            countDownButton.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            if (isVisible) {
                countDownButton.startTimer()
            } else {
                endCountDownIfActive()
                countDownButton.cancelTimer()
            }
        }

        replayButton.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        endOverlay.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A visible thumbnail gets an empty listener so it takes the taps itself. Because
     * setOnClickListener(null) leaves the view clickable, isClickable is also cleared when the
     * thumbnail is hidden.
     */
    private fun setThumbnailVisible(isVisible: Boolean) {
        thumbnailView.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        if (isVisible) {
            // 僅攔截點擊
            thumbnailView.setOnClickListener { }
        } else {
            thumbnailView.setOnClickListener(null)
            thumbnailView.isClickable = false
        }
    }

    /**
     * Only a CountDown state changes. Playing, Paused, Ended or any other state is left as it is.
     */
    private fun endCountDownIfActive() {
        if (getVideoState(video.id) == VideoState.CountDown.instance) {
            setVideoState(video.id, VideoState.Ended.instance)
        }
    }
}
