/*
 * Hosts a media-session video player inside a constraint layout and turns session callbacks into
 * overlay changes and host callbacks. When the media browser connects, the view installs the
 * session controller on the activity, feeds the controller's current metadata, playback state and
 * extras into an inner callback, and then registers that callback for live updates. The callback
 * drops repeated updates, shows or hides the loading, error and offline overlays, toggles
 * keep-screen-on, and pushes play times, titles and errors into LiveRoomState. For media whose ID
 * starts with "live:", an integer broadcasting state read from the extras selects online, offline,
 * waiting or ended handling. Lifecycle events hand this view to the shared UI container when it is
 * the now-playing view, and stop playback on pause.
 */
package com.dorviria.module.live

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import common.getString
import common.hide
import common.show
import debug.LiveModel
import io.privobex.android.sdk.media.b_2
import java.util.Date
import kw.a_2
import liveroom.LiveRoomState
import utils.isNotEmpty
import utils.loadDrawable

class LivePlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), b_2.e_2, DefaultLifecycleObserver {

    /**
     * Mode values compared against `mode`; isNowPlayingView checks PIP, and the banner setters
     * check PORTRAIT, PORTLAND and LANDSCAPE.
     */
    companion object {
        const val PIP = "0"
        const val PORTRAIT = "1"
        const val PORTLAND = "2"
        const val LANDSCAPE = "3"
        const val HOME = "4"
    }

    /**
     * Last broadcasting state that handleBroadcastState applied; 0 means none, so any later
     * non-zero state counts as a change.
     */
    private var broadcastingState: Int = 0

    /**
     * Cast on first use, so the view must be inflated with a FragmentActivity context or this
     * throws ClassCastException.
     */
    private val fragmentActivity: FragmentActivity by lazy { context as FragmentActivity }

    /**
     * Read from the activity on every access, so it reflects whatever controller
     * onMediaBrowserConnected last set, and may be null before that.
     */
    val mediaControllerCompat get() = MediaControllerCompat.getMediaController(fragmentActivity)

    var mode = ""
    var attached = false
    var isBind = false

    private var started = false

    /**
     * Set only when a non-null core arrives; onPause checks isInitialized before using it.
     */
    private lateinit var privobexMediaCore: b_2

    /**
     * Host hooks default to no-ops; the inner callback and handleBroadcastState invoke them as
     * session and broadcast states change.
     */
    var onConnected: () -> Unit = {}
    var online: () -> Unit = {}
    var offline: () -> Unit = {}
    var endEvent: () -> Unit = {}
    var waitForStream: () -> Unit = {}
    var onTitleUpdate: (String) -> Unit = {}
    var onVideoChange: () -> Unit = {}
    var onPlaying: () -> Unit = {}
    var onBuffering: () -> Unit = {}
    var onPause: () -> Unit = {}
    var onStop: () -> Unit = {}
    var onError: () -> Unit = {}
    var onNone: () -> Unit = {}

    /**
     * Caches the last metadata, playback state and extras so that broadcast handling can combine
     * them whichever one changes.
     */
    private val mediaControllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        private var lastMediaMetadata: MediaMetadataCompat? = null
        private var lastPlaybackState: PlaybackStateCompat? = null
        private var lastExtras: Bundle? = null

        // Only live media carries a broadcasting state; stopped, idle or failed playback forces the update
        private fun updateBroadcastState() {
            if (isLiveMedia(lastMediaMetadata)) {
                val state = lastPlaybackState?.state
                val forceUpdate = state == PlaybackStateCompat.STATE_STOPPED ||
                        state == PlaybackStateCompat.STATE_NONE ||
                        state == PlaybackStateCompat.STATE_ERROR
                handleBroadcastState(lastExtras, forceUpdate)
            }
        }

        // An update counts as a duplicate only when both media ID and display title match the
        // previous one; a new title alone still passes.
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            if (metadata != null) {
                if (
                    lastMediaMetadata != null &&
                    TextUtils.equals(
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),
                        lastMediaMetadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                    ) &&
                    TextUtils.equals(
                        metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE),
                        lastMediaMetadata?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE)
                    )
                ) {
                    // duplicate
                    return
                }

                // The title sent to the host comes from the description title, not the display
                // title used in the duplicate check.
                if (isNotEmpty(metadata.description.title)) {
                    onVideoChange.invoke()
                    onTitleUpdate.invoke("${metadata.description.title}")
                    a_2.a.a("直播標題: ${metadata.description.title}")
                }

                // Keeps existing extras if any, else takes the controller's, else an empty bundle,
                // so handleBroadcastState never reads null here.
                lastExtras = lastExtras ?: mediaControllerCompat?.extras ?: Bundle()
                lastMediaMetadata = metadata
                updateBroadcastState()
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            if (state != null) {
                // Repeats are detected by state code plus active queue item, so a changed position
                // or error message with the same state is ignored.
                if (lastPlaybackState != null &&
                    lastPlaybackState?.state == state.state &&
                    lastPlaybackState?.activeQueueItemId == state.activeQueueItemId
                ) {
                    // duplicate
                    return
                }
                lastPlaybackState = state

                // A non-empty error message takes precedence over the state code: overlays switch
                // to the error view and the state switch below is skipped.
                if (isNotEmpty(state.errorMessage)) {
                    val error = state.errorMessage.toString()
                    findViewById<FrameLayout>(R.id.loadingBarProgressColumn).hide()
                    handleError(error)
                    if (isLiveMedia(lastMediaMetadata)) {
                        lastExtras = lastExtras ?: mediaControllerCompat?.extras ?: Bundle()
                        // Forced update, so an offline or ended state in the extras is shown even
                        // though playback failed.
                        handleBroadcastState(lastExtras, true)
                    }
                    if (keepScreenOn) {
                        keepScreenOn = false
                    }
                    return
                }

                // Any non-error update clears a previously shown error overlay.
                if (findViewById<FrameLayout>(R.id.errorMessageColumn).visibility != View.GONE) {
                    findViewById<FrameLayout>(R.id.errorMessageColumn).hide()
                }

                when (state.state) {
                    PlaybackStateCompat.STATE_PLAYING -> {
                        logMsg("STATE_PLAYING")
                        findViewById<FrameLayout>(R.id.errorMessageColumn).hide()
                        findViewById<FrameLayout>(R.id.onLineOfflineColumn).hide()
                        findViewById<FrameLayout>(R.id.loadingBarProgressColumn).hide()
                        // Play start time and title are recorded on every transition into playing,
                        // not only the first one.
                        LiveRoomState.setPlayStartTime(System.currentTimeMillis())
                        onPlaying.invoke()
                        if (!keepScreenOn) {
                            keepScreenOn = true
                        }
                        lastMediaMetadata?.let { LiveRoomState.setTitle("${it.description.title}") }
                    }
                    PlaybackStateCompat
                            .STATE_PAUSED -> {
                        logMsg("STATE_PAUSED")
                        findViewById<FrameLayout>(R.id.loadingBarProgressColumn).hide()
                        if (keepScreenOn) {
                            keepScreenOn = false
                        }
                        onPause.invoke()
                        // Pausing and stopping both clear the shared room state, so the next play
                        // records a fresh start time.
                        LiveRoomState.reset()
                    }
                    PlaybackStateCompat.STATE_STOPPED -> {
                        logMsg("STATE_STOPPED")
                        findViewById<FrameLayout>(R.id.loadingBarProgressColumn).hide()
                        if (isLiveMedia(lastMediaMetadata)) {
                            lastExtras = lastExtras ?: mediaControllerCompat?.extras
                            handleBroadcastState(lastExtras, true)
                        }
                        if (keepScreenOn) {
                            keepScreenOn = false
                        }
                        onStop.invoke()
                        LiveRoomState.reset()
                    }
                    PlaybackStateCompat.STATE_BUFFERING -> {
                        logMsg("STATE_BUFFERING")
                        // Buffering only shows the spinner; the playing, paused, stopped and error
                        // paths hide it again.
                        findViewById<FrameLayout>(R.id.loadingBarProgressColumn).show()
                        onBuffering.invoke()
                    }
                    PlaybackStateCompat.STATE_NONE -> {
                        logMsg("STATE_NONE")
                        if (keepScreenOn) {
                            keepScreenOn = false
                        }
                        onNone.invoke()
                    }
                }
            }
        }

        // Shows the error overlay and notifies the host before mapping the code, so onError fires
        // even for unknown codes.
        private fun handleError(msg: String?) {
            findViewById<FrameLayout>(R.id.errorMessageColumn).show()
            onError.invoke()

            // Known codes map to specific strings; any other code, including null, falls back to
            // common_error. SLOW_INTERNET_SPEED is also reported to LiveRoomState.
            val errorMessage = when (msg) {
                "TOO_MANY_REQUESTS" -> {
                    getString(R.string.too_many_requests)
                }

                "TEMPORARILY_UNAVAILABLE" -> {
                    getString(R.string.common_error)
                }


                "NETWORK_ERROR" -> {
                    getString(R.string.network_no_connection)

                }

                "MEDIA_PERMISSION_DENIAL" -> {
                    getString(R.string.access_permission_denial)
                }

                "INTERNAL_ERROR" -> {
                    getString(R.string.common_error)
                }

                "DATA_DESERIALIZE_ERROR" -> {
                    getString(R.string.common_error)
                }

                "SLOW_INTERNET_SPEED" -> {
                    LiveRoomState.reportSlowInternet()
                    getString(R.string.slow_internet_speed)
                }

                "NOT_FOUND" -> {
                    getString(R.string.content_no_exist)
                }

                "NOT_PUBLIC" -> {
                    getString(R.string.content_no_public)
                }

                else -> {
                    getString(R.string.common_error)
                }
            }

            findViewById<TextView>(R.id.errorMessage).text = errorMessage
            // A null message is reported and logged as an empty string.
            LiveRoomState.reportError(msg ?: "")
            logMsg(msg ?: "")
        }

        override fun onExtrasChanged(extras: Bundle?) {
            // Null extras fall back to the controller's own extras, which may also be null;
            // handleBroadcastState then reads state 0.
            lastExtras = extras ?: mediaControllerCompat?.extras
            updateBroadcastState()
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            if (event == "EVENT_MEDIA_BROWSER_SERVICE_ERROR") {
                handleError(extras?.getString("KEY_MEDIA_BROWSER_ERROR_REASON"))
            } else if (event == "live_statistics_ccu") {
                // The viewer count is stored under the event name itself as its key; missing
                // extras give 0.
                val ccu = extras?.getInt(event) ?: 0
                ccuUpdate(ccu)
            }
        }
    }

    var customLiveBanner = false
    var ccuUpdate: (Int) -> Unit = {}

    private var lastDebugMessage = ""
    private val debugMessages = mutableListOf<String>()
    /**
     * Called with the message count after each debug list submission.
     */
    var debugInsert: (Int) -> Unit = {}

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.player_container, this, true)
    }


    /**
     * Lifecycle observation is tied to window attachment, so only attached views receive onStart,
     * onResume and onPause.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logMsg("onAttachedToWindow")
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logMsg("onDetachedFromWindow")
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        attached = false
        // Leaving the window clears the shared room state.
        LiveRoomState.reset()
    }

    override fun getAdContainer(): ViewGroup? = null
    override fun getVideoContainer(): ViewGroup = findViewById<FrameLayout>(R.id.videoSurfaceView)

    /**
     * The order matters: the controller is set first, then its current metadata, state and extras
     * are pushed through the callback before it is registered. Metadata goes first so that
     * isLiveMedia already sees it when the state and extras are handled. If core is null, a null
     * controller is set, so no callback is registered.
     */
    override fun onMediaBrowserConnected(core: b_2?) {
        logMsg("onConnected")
        isBind = true
        LiveRoomState.setMode(mode)
        if (core != null) {
            privobexMediaCore = core
        }

        MediaControllerCompat.setMediaController(fragmentActivity, core?.o())
        mediaControllerCallback.run {
            onMetadataChanged(mediaControllerCompat?.metadata)
            onPlaybackStateChanged(mediaControllerCompat?.playbackState)
            onExtrasChanged(mediaControllerCompat?.extras)
            mediaControllerCompat?.registerCallback(mediaControllerCallback)
        }
        onConnected.invoke()
    }

    override fun onMediaBrowserConnectionFailed() {
        logMsg("onMediaBrowserConnectionFailed")
        isBind = false
    }

    override fun onMediaBrowserConnectionSuspended() {
        logMsg("onMediaBrowserConnectionSuspended")
        isBind = false
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        attachUiContainer()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Skipped when onStart already attached; it runs only if started was cleared by onPause
        // without a new onStart.
        if (started) return
        attachUiContainer()
    }

    /**
     * Clears started so that the next onResume reattaches, then stops playback and empties the
     * video container, but only while attached.
     */
    override fun onPause(owner: LifecycleOwner) {
        started = false
        if (!attached) return
        logMsg("transportControls: stop")
        mediaControllerCompat?.transportControls?.stop()
        if (::privobexMediaCore.isInitialized) {
            privobexMediaCore.p(null)
        }
        videoContainer.removeAllViews()
    }

    /**
     * Clears binding so attachUiContainer can run again, and unregisters the callback, which also
     * resets broadcastingState.
     */
    override fun onUnbind(core: b_2?) {
        logMsg("onUnBind")
        isBind = false
        if (core != null) {
            privobexMediaCore = core
        }
        onNone.invoke()
        unregisterMediaCallback()
        LiveRoomState.reset()
    }

    /**
     * Always intercepting means child views never receive touch events; they all go to this view's
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    /**
     * With a media ID known to LiveRoomState, playback is stopped rather than paused; playVideo
     * then restarts it from that ID.
     */
    fun pauseOrStopVideo() {
        if (LiveRoomState.hasMediaId()) {
            logMsg("transportControls: stop")
            mediaControllerCompat?.transportControls?.stop()
        } else {
            logMsg("transportControls: pause")
            mediaControllerCompat?.transportControls?.pause()
        }
    }

    fun playVideo() {
        if (LiveRoomState.hasMediaId()) {
            logMsg("transportControls: playFromMediaId")
            mediaControllerCompat?.transportControls?.playFromMediaId(LiveRoomState.mediaId(), null)
        } else {
            logMsg("transportControls: play")
            mediaControllerCompat?.transportControls?.play()
        }
    }

    /**
     * Passes this view to the shared container only when it should show playback, is attached and
     * is not yet bound; the bound flag is set by onMediaBrowserConnected.
     */
    fun attachUiContainer() {
        if (isNowPlayingView && attached && !isBind) {
            logMsg("setUiContainer (view)")
            LiveRoomState.uiContainer().p(this)
        }
    }

    /**
     * Leaving the room disables every view; with now-playing enabled only the PIP view qualifies,
     * otherwise only non-PIP views do. For example, mode "1" with now-playing disabled gives true.
     */
    val isNowPlayingView: Boolean
        get() = when {
            (LiveRoomState.isLeaving()) -> false

            LiveRoomState.nowPlayingEnabled -> mode == PIP

            else -> mode != PIP
        }

    private var debugMsgEnabled: Boolean = false
    /**
     * Each log line is tagged with the class name, instance hash and mode, so messages from
     * several player views can be told apart.
     */
    fun logMsg(msg: String) {
        a_2.a.r(LivePlayerView::class.java.simpleName + " " + this.hashCode() + " " + mode + " ").a(msg)
        insertDebugMsg(msg)
    }

    /**
     * Only runs when enabled in initialize; an identical consecutive message is skipped. "hh" with
     * "a" gives a 12-hour clock.
     */
    fun insertDebugMsg(msg: String) {
        if (debugMsgEnabled && msg != lastDebugMessage) {
            lastDebugMessage = msg
            val time = "${
                DateFormat.format(
                    "yyyy-MM-dd hh:mm:ss a",
                    Date()
                )
            }    $msg"
            debugMessages.add(time)
            // A copy of the list is submitted, and debugInsert then receives the new count.
            debugAdapter.submitMessages(debugMessages.toList()) { debugInsert.invoke(debugMessages.size) }
        }
    }

    /**
     * Sets the mode used by the banners and isNowPlayingView; the default mode is empty, which
     * matches none of the banner cases.
     */
    fun initialize(mode: String, isLoaded: Boolean, debugMsgEnabled: Boolean = false) {
        this.debugMsgEnabled = debugMsgEnabled
        this.mode = mode

        // When not yet loaded, the spinner, error text and banner start hidden.
        if (!isLoaded) {
            findViewById<ProgressBar>(R.id.loadingBarProgress).hide()
            findViewById<TextView>(R.id.errorMessage).hide()
            findViewById<ImageView>(R.id.ivLiveBanner).hide()
        }
    }

    /**
     * Unless forced, only state 1 (live) is applied. For example, extras holding 2 with
     * forceUpdate false return at once, while 2 forced after a previous 1 stores 2 and shows the
     * offline overlay. A repeated value returns early, and an unknown value is stored but changes
     * nothing visible.
     */
    fun handleBroadcastState(extras: Bundle?, forceUpdate: Boolean) {
        val broadcastState = extras?.getInt("broadcastingStateV2", 0) ?: 0

        if (broadcastState != 1 && !forceUpdate) return

        val previousBroadCastState = broadcastingState
        broadcastingState = broadcastState

        if (broadcastingState == previousBroadCastState) return

        a_2.a.a("handleBroadCastStateV2----- $broadcastState")

        when (broadcastState) {
            1 -> {
                logMsg("LIVE_EXTRA_BROADCAST_STATE_LIVE")
                online.invoke()
                findViewById<FrameLayout>(R.id.errorMessageColumn).hide()
                findViewById<FrameLayout>(R.id.onLineOfflineColumn).hide()
            }
            2 -> {
                logMsg("LIVE_EXTRA_EVENT_STATE_READY")
                offline.invoke()
                findViewById<FrameLayout>(R.id.errorMessageColumn).hide()
                findViewById<FrameLayout>(R.id.onLineOfflineColumn).show()
                if (!customLiveBanner) setOfflineBanner()
            }

            3 -> {
                logMsg("LIVE_EXTRA_BROADCAST_STATE_WAIT_STREAM")
                waitForStream.invoke()
                findViewById<FrameLayout>(R.id.errorMessageColumn).hide()
                findViewById<FrameLayout>(R.id.onLineOfflineColumn).show()
                if (!customLiveBanner) setOfflineBanner()
            }

            4 -> {
                logMsg("LIVE_EXTRA_EVENT_STATE_ENDED")
                endEvent.invoke()
                findViewById<FrameLayout>(R.id.errorMessageColumn).hide()
                findViewById<FrameLayout>(R.id.onLineOfflineColumn).show()
                if (!customLiveBanner) setEndBanner()
            }
        }
    }

    /**
     * Null metadata or a missing media ID counts as not live.
     */
    fun isLiveMedia(metaData: MediaMetadataCompat?): Boolean {
        return metaData?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.startsWith("live:") ?: false
    }

    /**
     * PIP, HOME and any other mode leave the banner image unchanged; a custom banner skips this
     * call entirely.
     */
    fun setEndBanner() {
        when (mode) {
            PORTRAIT -> findViewById<ImageView>(R.id.ivLiveBanner) .setImageDrawable(loadDrawable(context, R.drawable.live_bg_end))

            LANDSCAPE,
            PORTLAND -> findViewById<ImageView>(R.id.ivLiveBanner) .setImageDrawable(loadDrawable(context, R.drawable.live_bg_end_land_new))
        }
    }

    fun setOfflineBanner() {
        when (mode) {
            PORTRAIT -> findViewById<ImageView>(R.id.ivLiveBanner) .setImageDrawable(loadDrawable(context, R.drawable.live_bg_offline))

            LANDSCAPE,
            PORTLAND -> findViewById<ImageView>(R.id.ivLiveBanner) .setImageDrawable(loadDrawable(context, R.drawable.live_bg_offline_land))
        }
    }

    /**
     * Created on first debug message, holding the timestamped list that insertDebugMsg submits.
     */
    val debugAdapter by lazy { LiveModel() }

    /**
     * Resetting broadcastingState makes the first state after rebinding count as a change.
     * Unregister exceptions are printed and swallowed so unbinding continues.
     */
    fun unregisterMediaCallback() {
        broadcastingState = 0
        mediaControllerCompat?.apply {
            try {
                unregisterCallback(mediaControllerCallback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
