/*
 * Shows a live stream in a small floating view over the current activity, lets the user drag it
 * and snap it to a side edge, and opens the full live room on a tap. showPip picks the views,
 * wires the player callbacks, adds the view to the window manager and starts a giveaway countdown.
 * The manager observes the activity's lifecycle: it removes the view on pause and rebuilds it on
 * resume, unless the activity is LiveActivityV2. Position, flags and playback state live in the
 * shared LiveRoomState, so they outlast any single manager.
 */
package com.dorviria.mobile.shoppingv2.android.modules.livev2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dorviria.mobile.shoppingv2.android.common.ec.ActivityNavigator
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2
import com.dorviria.module.live.LivePlayerView
import databinding.PipLandscapeBinding
import databinding.PipPortraitBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import liveroom.LiveRoomState
import media.FlipLayoutState
import timer.countdownFlow
import util.runSafely
import kotlin.math.abs

class PipLiveManagerV2(private val activity: AppCompatActivity) : DefaultLifecycleObserver {
    /**
     * These params are used only for the first addView. attachToWindow then swaps in the shared
     * LiveRoomState params, which carry the saved position and gravity.
     */
    private val layoutParams: WindowManager.LayoutParams =
        WindowManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

    private val windowManager by lazy {
        activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    }

    private val portraitBinding by lazy {
        PipPortraitBinding.inflate(activity.layoutInflater)
    }

    private val landscapeBinding by lazy {
        PipLandscapeBinding.inflate(activity.layoutInflater)
    }

    /**
     * The lazy value is chosen once, on first access, from the orientation at that moment. If the
     * orientation is "1" it uses the portrait root, otherwise the landscape root. Later calls
     * reuse that root even if the orientation changes.
     */
    private val pipLayout by lazy {
        if (LiveRoomState.getOrientation() == "1") portraitBinding.root else landscapeBinding.root
    }

    init {
        activity.lifecycle.addObserver(this)
    }

    private lateinit var playerView: LivePlayerView

    private lateinit var ivClosed: ImageView

    /**
     * This runs during construction, so the lazy windowManager is resolved here. If the window
     * manager is null, the metrics stay at zero and the width is 0.
     */
    private val screenWidth = DisplayMetrics().also {
        windowManager?.defaultDisplay?.getMetrics(it)
    }.widthPixels

    /**
     * Set by the player's playing, none, stop and pause callbacks. The ten-second tick loop reads
     * it and skips ticks while it is false.
     */
    private var isPlaying = false
    private var isConnected = false
    private var job: Job? = null
    private var trueViewJob: Job? = null
    private var giveawayCountDownJob: Job? = null

    private fun cancelJob() {
        job?.cancel()
    }

    override fun onPause(owner: LifecycleOwner) {
        if (activity !is LiveActivityV2 && LiveRoomState.isPipShowing) {
            removePipView()
        }
        trueViewJob?.let {
            it.cancel()
            kw.a_2.a.r("MoLog").a("Pip true view job cancel")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (activity !is LiveActivityV2) {
            // Writes the stored position back before the view is rebuilt below.
            if (LiveRoomState.isPipActive()) LiveRoomState.setPipPosition(LiveRoomState.getPipPosition())
            if (LiveRoomState.isPipActive() || LiveRoomState.isPipShowing) {
                // Clears the active flag first, then removes any attached view so showPip can add
                // it again without a duplicate.
                LiveRoomState.setPipActive(false)
                removePipView()
                showPip()
            }
        }
    }

    private fun removePipView() {
        // removeViewImmediate throws if the view is not attached, and runSafely wraps that call.
        runSafely {
            windowManager?.removeViewImmediate(pipLayout)
        }
        giveawayCountDownJob?.cancel()
    }

    fun showPip() {
        LiveRoomState.setLastShowTime(System.currentTimeMillis())
        // The call order matters. initViews assigns playerView and sets gravity on the shared
        // params, and the steps that follow rely on both.
        initViews()
        attachToWindow()
        setupDrag()
        if (playerView.isBind()) {
            LiveRoomState.playLive()
        } else {
            LiveRoomState.getMediaPlayer().p(playerView)
        }
        // Each show starts a new collector. The previous one is cancelled only through
        // removePipView.
        giveawayCountDownJob = activity.lifecycleScope.launch {
            countdownFlow(LiveRoomState.getGiveawayCountdown()).collect {
                kw.a_2.a.a("countdown: $it")
                LiveRoomState.setCountdown(it)
            }
        }
    }

    private fun attachToWindow() {
        (pipLayout.parent as? ViewGroup)?.removeAllViews()
        windowManager?.addView(pipLayout, layoutParams)
        windowManager?.updateViewLayout(pipLayout, LiveRoomState.getPipLayoutParams())
    }

    fun closePip() {//即時關閉PIP
        cancelJob()
        trueViewJob?.let {
            it.cancel()
            kw.a_2.a.r("MoLog").a("Pip true view job cancel")
        }
        LiveRoomState.isPipShowing = false
        LiveRoomState.resetPipState()
        // Calls p with null on the media player, the reverse of the p(playerView) call in showPip.
        LiveRoomState.getMediaPlayer().p(null)
        removePipView()
        activity.apply {
            if (this is HomeActivityV2) this.onPipClosed()
        }
    }

    private fun openLiveRoom() {
        ActivityNavigator.startLiveActivity(
            fromActivity = activity,
            streamId = LiveRoomState.getStreamId(),
            mediaPlayType = LiveRoomState.getCurrentKey(),
            orientation = "${LiveRoomState.getOrientation()}".toInt(),
            isFromSmallLiveRoom = false,
            forceLandScape = false
        )
        removePipView()
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun setupDrag() {
        playerView.setOnTouchListener(object : View.OnTouchListener {
            private var startX: Int = 0
            private var startY: Int = 0
            private var touchStartX: Float = 0.toFloat()
            private var touchStartY: Float = 0.toFloat()

            override fun onTouch(view: View, event: MotionEvent?): Boolean {

                event?.run {
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            LiveRoomState.getPipLayoutParams().also {
                                startX = it.x
                                startY = it.y
                            }
                            touchStartX = event.rawX
                            touchStartY = event.rawY
                            return true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            LiveRoomState.getPipLayoutParams().also {
                                // With BOTTOM|START gravity, x counts from the left edge, so a
                                // finger moving right raises x by the same amount.
                                it.x = startX + (event.rawX - touchStartX).toInt()
                                // y counts up from the bottom, so the finger delta is reversed.
                                // For example, with startY 100 and a touch at rawY 800 that moves
                                // to 850, y becomes 100 + (800 − 850) = 50, and the window moves
                                // down 50 px.
                                it.y = startY + (touchStartY - event.rawY).toInt()
                                windowManager?.updateViewLayout(pipLayout, it)
                            }
                            return true
                        }
                        MotionEvent.ACTION_UP -> {
                            //放開時貼齊左右邊緣，幾乎沒移動則視為點擊
                            val x = event.rawX.toInt()
                            val xDifference = abs((event.rawX - touchStartX).toInt())
                            val yDifference = abs((event.rawY - touchStartY).toInt())
                            LiveRoomState.getPipLayoutParams().also {
                                // The side is chosen by where the finger is released, not by the
                                // window's position. On a 1080 px screen, a release at rawX 400
                                // snaps to x = 0, while a release at 700, or exactly at 0, snaps
                                // to 1080 minus the layout width.
                                if (x > 0 && x < screenWidth / 2) {
                                    it.x = 0
                                } else {
                                    it.x = screenWidth - pipLayout.width
                                }
                                it.y = startY + (touchStartY - event.rawY).toInt()
                                windowManager?.updateViewLayout(pipLayout, it)
                                // A release that moved less than 10 px on both axes counts as a
                                // tap and opens the live room.
                                if (xDifference < 10 && yDifference < 10) openLiveRoom()
                            }

                            return true
                        }
                    }
                }
                // Actions other than down, move and up are not consumed.
                return false
            }
        })
    }


    private fun initViews() {
        if (LiveRoomState.getOrientation() == "1") {
            ivClosed = portraitBinding.imgClosePip
            playerView = portraitBinding.liveView
        } else {
            ivClosed = landscapeBinding.imgClosePip
            playerView = landscapeBinding.liveView
        }

        // The listener ignores clicks that come within 700 ms of the last accepted one. A new
        // listener is made on each initViews, so the timer starts again at 0, and the first click
        // always passes.
        ivClosed.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(view: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 700) {
                    closePip()
                    LiveRoomState.setCountdown(-1L)
                    lastClickTime = currentTime
                }
            }
        })

        playerView.initialize(mediaType = "0", forceStop = false, orientation = FlipLayoutState.DEFAULT)

        // The callbacks are registered again on every showPip, each one replacing the one before
        // it on the same player view.
        playerView.setOnConnected {
            isConnected = false
            playerView.insertDebugMsg("transportControls playFromMediaId")
            LiveRoomState.playLive()
        }

        playerView.setOnPlaying {
            if (!(LiveRoomState.isTrueViewShowing()) && !(isConnected)) {
                cancelJob()
                // The cast throws ClassCastException if the player's context is not a
                // FragmentActivity. launchWhenStarted pauses the loop while the lifecycle is below
                // STARTED.
                job = (playerView.context as FragmentActivity).lifecycleScope.launchWhenStarted {
                    delay(1000L)
                    //每秒累加目前 key 的計時
                    while (true) {
                        with(LiveRoomState.getCountdownMap()) {
                            val modalValue = this[LiveRoomState.getCurrentKey()]
                            // A key with no entry is stored as 0 on the first tick. Each later
                            // tick adds 1000 ms, so the entry reads 0, 1000, 2000, and so on.
                            this[LiveRoomState.getCurrentKey()] = modalValue?.plus(1000L) ?: 0L
                        }
                        delay(1000L)
                    }
                }
                if (LiveRoomState.getPlayState() == 2)
                    LiveRoomState.startPlayback()
            }
            isPlaying = true
            LiveRoomState.refreshLiveState()
            // The running loop is cancelled before a new one starts, so repeated playing events do
            // not stack tick loops.
            trueViewJob?.cancel()
            trueViewJob = activity.lifecycleScope.launchWhenStarted {
                while(this.isActive){
                    if (isPlaying){
                        LiveRoomState.tick()
                    }
                    delay(10_000L)
                }
            }
        }

        playerView.setOnNone {
            cancelJob()
            isPlaying = false
        }

        // Buffering stops the per-key counter but leaves isPlaying unchanged, so the ten-second
        // tick loop keeps ticking.
        playerView.setOnBuffering {
            cancelJob()
        }

        playerView.setOnStop {
            cancelJob()
            isPlaying = false
        }

        playerView.setOnPause {
            cancelJob()
            isPlaying = false
        }

        // This changes the shared params object that attachToWindow and the drag handler pass to
        // updateViewLayout. It makes x and y offsets from the left and bottom edges.
        LiveRoomState.getPipLayoutParams().gravity = Gravity.BOTTOM or Gravity.START
    }
}
