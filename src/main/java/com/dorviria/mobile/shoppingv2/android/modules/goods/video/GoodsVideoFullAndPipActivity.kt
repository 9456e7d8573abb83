/*
 * Plays a YouTube video either full screen or in a picture-in-picture window, driven by a
 * parcelable parameter object read from the launching intent. loadParameters attaches one player
 * listener, loads the video through a cancellable coroutine that waits for the player, and then
 * applies the requested display mode. Every mode change goes through the currentDisplayMode
 * delegate, which restyles the system bars. Playback progress, pauses and endings go out as local
 * broadcasts tagged with the parameter's videoId. A local receiver registered in onCreate and
 * removed in onDestroy accepts close and change-video requests.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.GoodsVideoPipBinding
import app.text.cancelJob
import app.text.ConstraintLayoutExt
import androidx.constraintlayout.widget.ConstraintSet
import resources.FragmentResourceUtils
import app.view.hide
import app.view.show
import alarm.NetworkChecker
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.video.repository.VideoState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import live.LiveStreamingHelper

/**
 * Activity that handles full screen youtube watching and picture in picture
 */
class GoodsVideoFullAndPipActivity : AppCompatActivity() {

    /**
     * Internal so DisplayModeProperty can read its root. It is inflated in onCreate before any
     * display mode is assigned, because each assignment touches it.
     */
    internal lateinit var binding: GoodsVideoPipBinding
    /**
     * Holds the pending or running load. Each loadVideo2 call cancels the previous job and
     * replaces it, so only the latest request loads.
     */
    private var loadJob: Job? = null
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Set once the player listener is added, so a new intent does not add another one.
     */
    private var playerListenerAdded = false
    /**
     * Holds the last accepted parameters. applyIntent compares YouTube ids against them, and
     * sendVideoState reads videoId from them.
     */
    private var parameters: GoodsVideoFullAndPipParameter? = null
    private val broadcastManager by lazy { LocalBroadcastManager.getInstance(this) }
    private val tracker = VideoZoneTracker(this)

    /**
     * Starts at None, passed to the delegate's constructor, so no afterChange work runs before
     * binding exists.
     */
    private var currentDisplayMode: VideoDisplayMode by DisplayModeProperty(VideoDisplayMode.None.INSTANCE, this)

    private val closeReceiver = object : BroadcastReceiver() {
        // Registered through LocalBroadcastManager, so it only receives broadcasts sent within
        // this process, such as those from sendClosePage.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                "action_close_page" -> {
                    finish()
                }
                "action_change_video" -> applyIntent(intent)
            }
        }
    }

    /**
     * Sets the mode before updating the buttons so both use the same value. The player then fills
     * the parent's height, and its width follows its constraints.
     */
    private fun switchToFullScreen() {
        currentDisplayMode = VideoDisplayMode.FullScreen.INSTANCE
        updateControls(currentDisplayMode)
        updateLayoutConstraints(0, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Acts only when a video was already loaded. Parameters are replaced even when the YouTube id
     * is unchanged, so later state broadcasts carry the new videoId.
     */
    private fun applyIntent(intent: Intent) {
        val currentVideoId = parameters?.youtubeId ?: return
        val params = getParametersFrom(intent) ?: return

        parameters = params
        val videoId = params.youtubeId
        val second = params.seconds

        // only load different video
        if (currentVideoId == videoId) return

        loadVideo2(videoId, second)
    }

    private fun enterPictureInPicture() {
        // The mode is set first so the system bars switch before the window shrinks. The player
        // then fills the width, and its height follows its constraints.
        currentDisplayMode = VideoDisplayMode.PictureInPicture.INSTANCE
        updateLayoutConstraints(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        // reset orientation first
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // API O and later pass a builder with a 16:9 aspect ratio and no custom actions; older
        // versions use the parameterless call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(
                PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(16, 9))
                    .setActions(emptyList())
                    .build()
            )
        } else {
            enterPictureInPictureMode()
        }
    }

    private fun updateControls(displayMode: VideoDisplayMode) {
        when (displayMode) {
            VideoDisplayMode.FullScreen.INSTANCE -> {
                binding.icPip.show()
                binding.icClose.show()
            }
            VideoDisplayMode.PictureInPicture.INSTANCE -> {
                binding.icPip.hide()
                binding.icClose.hide()
            }
            VideoDisplayMode.None.INSTANCE -> Unit
        }
    }

    private fun loadParameters(intent: Intent) {
        val params = getParametersFrom(intent)
        if (params == null) {
            finish()
            return
        }

        parameters = params

        val videoId = params.youtubeId
        val second = params.seconds
        val displayMode = params.displayMode

        // Guarded so that an intent arriving through onNewIntent does not attach a second
        // listener, which would double every broadcast.
        if (!playerListenerAdded) binding.youtube.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            // Remembers the last reported position because a PAUSED state change carries no time.
            // For example, after onCurrentSecond(12.5), a pause broadcasts Paused(12.5).
            private var lastSecond = 0F
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                lastSecond = second
                sendVideoState(VideoState.Playing(second))
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                when (state) {
                    PlayerConstants.PlayerState.PAUSED -> {
                        sendVideoState(VideoState.Paused(lastSecond))
                    }
                    // Full screen reports CountDown and closes the activity. Picture-in-picture
                    // reports Ended and stays open. In mode None, nothing is sent.
                    PlayerConstants.PlayerState.ENDED -> {
                        if (currentDisplayMode == VideoDisplayMode.FullScreen.INSTANCE) {
                            sendVideoState(VideoState.CountDown.instance)
                            finish()
                        } else if (currentDisplayMode == VideoDisplayMode.PictureInPicture.INSTANCE) {
                            sendVideoState(VideoState.Ended.instance)
                        }
                    }
                    else -> Unit
                }
            }
        })
        playerListenerAdded = true

        lifecycle.addObserver(binding.youtube)

        // Negative start times are clamped to zero, for example -1 becomes 0F.
        val start = if (second < 0) 0F else second

        loadVideo2(videoId, start)

        // The mode is applied after the load is queued. A None mode leaves the current mode
        // untouched.
        if (displayMode == VideoDisplayMode.FullScreen.INSTANCE) {
            LiveStreamingHelper.closePip(this)
            switchToFullScreen()
        } else if (displayMode == VideoDisplayMode.PictureInPicture.INSTANCE) {
            enterPictureInPicture()
        }
    }

    private fun loadVideo2(videoId: String, second: Float) {
        // Because the previous job is cancelled first, two quick requests made before the player
        // is ready load only the second video.
        loadJob?.cancelJob()
        loadJob = lifecycleScope.launch {
            val player = awaitYouTubePlayer()
            player.loadVideo(videoId, second)
        }
    }

    /**
     * A width or height of 0 is ConstraintSet's match-constraint size, so that axis follows the
     * view's constraints while the other matches the parent.
     */
    private fun updateLayoutConstraints(width: Int, height: Int) {
        ConstraintLayoutExt.updateConstraints(binding.root, true) {
            (it as ConstraintSet).constrainWidth(binding.youtube.id, width)
            it.constrainHeight(binding.youtube.id, height)
        }
    }

    /**
     * Returns the cached player, or suspends until the view delivers it. The delivered player is
     * cached so later loads skip the wait.
     */
    private suspend fun awaitYouTubePlayer() =
        youTubePlayer ?: suspendCoroutine {
            binding.youtube.getYouTubePlayerWhenReady(
                object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        this@GoodsVideoFullAndPipActivity.youTubePlayer = youTubePlayer
                        it.resume(youTubePlayer)
                    }
                }
            )
        }

    /**
     * Returns null when the extra is absent. The key must match the one used in createIntent.
     */
    private fun getParametersFrom(intent: Intent) =
        intent.getParcelableExtra<GoodsVideoFullAndPipParameter>("goods_video_full_and_pip_params")

    private fun registerCloseReceiver() {
        val filter = IntentFilter().apply {
            addAction("action_change_video")
            addAction("action_close_page")
        }
        broadcastManager.registerReceiver(closeReceiver, filter)
    }

    private fun sendVideoState(videoState: VideoState) {
        // The broadcast is tagged with videoId, a separate field from the youtubeId used for
        // loading. Nothing is sent until parameters exist.
        val videoId = parameters?.videoId ?: return
        val intent = Intent("action_video_state")
            .putExtra("extra_video_state", videoState)
            .putExtra("extra_video_id", videoId)
        broadcastManager.sendBroadcast(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoodsVideoPipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView because it may assign the display mode, and the delegate reads
        // binding.root.
        loadParameters(intent)
        binding.icPip.visibility =
            if (NetworkChecker.isPipSupported(this)) View.VISIBLE else View.GONE

        // Debounces clicks: one counts only if more than CLICK_INTERVAL ms have passed since the
        // last counted click. For example, clicks at 1000 and 1500 ms yield one, while clicks at
        // 1000 and 1800 ms yield two. The time is recorded even when canEnterPip refuses.
        var lastClickTime = 0L
        binding.icPip.setOnClickListener {
            val timeMillis = System.currentTimeMillis()
            if (timeMillis - lastClickTime > CLICK_INTERVAL) {
                if (NetworkChecker.canEnterPip(this)) {
                    tracker.trackButtonClick(FragmentResourceUtils.getString(it, R.string.ev_video_pip_invideo))
                    enterPictureInPicture()
                }
                lastClickTime = timeMillis
            }
        }

        var lastCloseClickTime = 0L
        // Uses the same debounce as the PiP button, with its own timestamp.
        binding.icClose.setOnClickListener {
            val timeMillis = System.currentTimeMillis()
            if (timeMillis - lastCloseClickTime > CLICK_INTERVAL) {
                tracker.trackButtonClick(FragmentResourceUtils.getString(it, R.string.ev_video_close))
                finish()
                lastCloseClickTime = timeMillis
            }
        }

        registerCloseReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        broadcastManager.unregisterReceiver(closeReceiver)
        // Resetting to None through the delegate sets AppConfig's popupShownFlow back to false and
        // reapplies light system bars.
        currentDisplayMode = VideoDisplayMode.None.INSTANCE
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) return
        loadParameters(intent)
    }

    /**
     * Keeps the mode in sync when the system enters or leaves picture-in-picture. Leaving always
     * returns to full screen.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        if (isInPictureInPictureMode) {
            currentDisplayMode = VideoDisplayMode.PictureInPicture.INSTANCE
            updateControls(currentDisplayMode)
            // Other components learn through this local broadcast that the window is now in
            // picture-in-picture.
            val intent = Intent("action_pip_ready")
            broadcastManager.sendBroadcast(intent)
        } else {
            currentDisplayMode = VideoDisplayMode.FullScreen.INSTANCE
            updateControls(currentDisplayMode)
        }
    }

    override fun onResume() {
        super.onResume()
        // In full screen, resuming in any other orientation requests user-controlled landscape and
        // reapplies the full-screen constraints.
        if (currentDisplayMode == VideoDisplayMode.FullScreen.INSTANCE && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
            updateLayoutConstraints(0, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object {

        /**
         * Send intent to finish this activity
         */
        fun sendClosePage(context: Context) {
            // Received by the closeReceiver of a running instance, which then finishes.
            val intent = Intent("action_close_page")
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }

        /**
         * Create intent to launch this activity
         */
        fun createIntent(context: Context, params: GoodsVideoFullAndPipParameter): Intent {
            return Intent(context, GoodsVideoFullAndPipActivity::class.java)
                .putExtra("goods_video_full_and_pip_params", params)
        }
    }
}

/**
 * Minimum gap in milliseconds between accepted clicks on the PiP and close buttons.
 */
private const val CLICK_INTERVAL = 700L
