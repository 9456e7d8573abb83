/*
 * Links one player to a per-stream state flow and ties both to a lifecycle owner. The chosen LIVE
 * or VOD player writes into the playback flow it is given, and playStateFlow and playerEventFlow
 * are mapped from that flow for the live page. startStreaming signs in anonymously if there is no
 * Firebase user, resolves and shares a state flow for the stream id, and collects it. Each state
 * it collects is published to streamingStateFlow and then makes the player either select the
 * stream or resume. setPlayerType must come before the playback calls, which do nothing while no
 * player exists.
 */
package com.dorviria.mobile.shoppingv2.android.live.player

import android.content.Context
import alarm.ContextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.hotsale2.PlayStateSet
import app.live.player.LivePlayerCallback
import app.live.player.NoOpLivePlayerCallback
import app.live.player.StreamType
import app.live.player.StreamUrlProvider
import app.text.AppFunctionState
import app.text.cancelJob
import com.galsaro.molog.MoLogEventHelper
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.dorviria.mobile.shoppingv2.android.live.VideoQuality
import com.tencent.rtmp.ui.TXCloudVideoView
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class MomoStreamingCore(
    private val context: Context,
    private val streamingEventService: StreamUrlProvider,
    private val firebaseAuth: FirebaseAuth,
) : DefaultLifecycleObserver {
    companion object {
        /**
         * Keeps the shared upstream alive for 30 000 ms after its last collector leaves, so a
         * quick restart for the same id can reuse it.
         */
        private const val LIVE_STREAM_TIMEOUT = 30_000L
    }

    /**
     * The player implementations are handed this MutableStateFlow and write to it. The core only
     * reads it, apart from its Ended starting value.
     */
    private val _playbackState: MutableStateFlow<PlaybackState> = MutableStateFlow(PlaybackState.Ended.INSTANCE)
    val playbackStateFlow: StateFlow<PlaybackState> = _playbackState.asStateFlow()

    /** Readiness as the live page reacts to it: ready each time the player connects. */
    val playStateFlow: Flow<PlayStateSet> =
        playbackStateFlow.filterIsInstance<PlaybackState.Connected>().map { PlayStateSet.OnPlayerReady }

    /** Player events the live page hands to its playing listener. */
    val playerEventFlow: Flow<app.hotsale2.StreamingState> = playbackStateFlow.mapNotNull { state ->
        when (state) {
            is PlaybackState.Loading -> app.hotsale2.StreamingState.OnShowLoading(playerType ?: StreamType.LIVE)
            is PlaybackState.Ended -> app.hotsale2.StreamingState.PlayerReleased
            is PlaybackState.Warning -> app.hotsale2.StreamingState.OnRecieveMessage(state.warningCode, 0)
            else -> null
        }
    }

    /**
     * Only the collector in startStreaming assigns this flow after it starts as Offline.
     */
    private val _streamingState: MutableStateFlow<StreamingState> = MutableStateFlow(StreamingState.Offline.INSTANCE)
    val streamingStateFlow: StateFlow<StreamingState> = _streamingState.asStateFlow()

    /**
     * Only TencentLivePlayer receives this flow, so a VOD player never updates it.
     */
    private val _liveEventState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val liveEventStateFlow: StateFlow<Any?> = _liveEventState.asStateFlow()

    /**
     * Stays null until switchPlayer runs, and until then every playback method does nothing.
     */
    internal var player: LivePlayerCallback? = null
    internal var playerType: StreamType? = null
    var listenJob: Job? = null
    private var streamingFlow: SharedFlow<StreamingState>? = null
    private var qualityLocked: Boolean = false
    private var stateJob: Job? = null
    private var playbackJob: Job? = null
    /**
     * Resolved from the context once. If it is null, the observers, the lifecycle callbacks and
     * startStreaming all do nothing until rebindLifecycle supplies an owner.
     */
    private var lifecycleOwner: LifecycleOwner? = ContextUtils.findLifecycleOwner(context)
    /**
     * Compared with the requested id in startStreaming to decide whether a new flow must be
     * resolved.
     */
    private var currentStreamId: String = ""

    init {
        // Runs after the property initializers above, so lifecycleOwner is already set when it
        // registers.
        observeStates()
    }

    val videoQuality: VideoQuality?
        get() = player?.getDefaultQuality()

    fun attachView(view: TXCloudVideoView) = player?.attachView(view)

    fun stop() = player?.pause2()

    fun stopStreaming() {
        // Also stops the nested collector, because that collector is a child of listenJob.
        listenJob?.cancel()
        player?.resume()
    }

    fun play() = player?.start()

    fun pause() {
        player?.stop()
    }

    fun setMuted(muted: Boolean) {
        player?.setMuted(muted)
    }

    fun setPlayerType(playerType: StreamType) {
        switchPlayer(playerType)
    }

    internal fun switchPlayer(type: StreamType) {
        // Requesting the current type again keeps the existing player. For example, calling
        // setPlayerType(VOD) twice builds only one TencentVodPlayer.
        if (this.playerType == type) return

        this.playerType = type
        // The outgoing player gets resume() before the new instance replaces it.
        player?.resume()
        player =
            when (type) {
                StreamType.LIVE ->
                    if (AppFunctionState.isFunctionEnabled("txLive")) {
                        NoOpLivePlayerCallback.INSTANCE
                    } else {
                        TencentLivePlayer(context, _playbackState, _liveEventState)
                    }

                StreamType.VOD -> TencentVodPlayer(context, _playbackState)
            }
    }

    fun setVideoQuality(quality: VideoQuality) {
        // While the lock is set, quality requests are ignored.
        if (qualityLocked) return

        player?.setQuality(quality)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner?.lifecycle?.removeObserver(this)

        // On destroy, LIVE leaves the listener running, while VOD cancels it through
        // stopStreaming.
        when (playerType) {
            StreamType.LIVE -> {
                // Do nothing
            }
            StreamType.VOD -> {
                stopStreaming()
            }
            else -> {}
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // A null playerType falls through to pause(), which does nothing because no player exists
        // yet.
        if (playerType == StreamType.LIVE) {
            stopStreaming()
        } else {
            pause()
        }
    }

    fun rebindLifecycle(owner: LifecycleOwner) {
        // Cancels the debug collectors bound to the old owner before observeStates launches new
        // ones in the new owner's scope. listenJob is not moved and stays in the old scope.
        stateJob?.cancelJob()
        playbackJob?.cancelJob()
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = owner
        observeStates()
    }

    private fun observeStates() {
        lifecycleOwner?.lifecycle?.addObserver(this)
        stateJob =
            lifecycleOwner?.lifecycleScope?.launch {
                // Index 0 is the StateFlow's current value at subscription, so only later changes
                // get logged.
                playbackStateFlow.collectIndexed { index, value ->
                    // Skip the initial value
                    if (index == 0) {
                        return@collectIndexed
                    }
                    MoLogEventHelper.debug(
                        JsonObject().apply {
                            addProperty("type", "streaming_debug")

                            // The log value holds the owner class, this instance's string without
                            // its package prefix, the stream id and the state class name.
                            addProperty(
                                "value",
                                """
                                |${lifecycleOwner?.javaClass?.simpleName}
                                |${this@MomoStreamingCore.toString().removePrefix("com.dorviria.mobile.shoppingv2.android.live.player.")} 
                                |$currentStreamId
                                |playback:${value::class.java.simpleName}
                                """.trimMargin(),
                            )
                        },
                    )
                }
            }

        // Mirrors the playback logger, but for the stream state, and tags each entry "firestore".
        playbackJob =
            lifecycleOwner?.lifecycleScope?.launch {
                streamingStateFlow.collectIndexed { index, value ->
                    // Skip the initial value
                    if (index == 0) {
                        return@collectIndexed
                    }

                    MoLogEventHelper.debug(
                        JsonObject().apply {
                            addProperty("type", "streaming_debug")

                            addProperty(
                                "value",
                                """
                                |${lifecycleOwner?.javaClass?.simpleName}
                                |${this@MomoStreamingCore.toString().removePrefix("com.dorviria.mobile.shoppingv2.android.live.player.")} 
                                |$currentStreamId
                                |firestore:${value::class.java.simpleName}
                                """.trimMargin(),
                            )
                        },
                    )
                }
            }
    }

    fun startStreaming(id: String) {
        // Only one listener runs at a time. Cancellation is cooperative, so the ensureActive check
        // below is what stops an outdated launch.
        listenJob?.cancel()

        listenJob = lifecycleOwner?.lifecycleScope?.launch {
            if (firebaseAuth.currentUser == null) {
                // A failed sign-in is only logged, and the listener carries on without a user.
                runCatching {
                    firebaseAuth.signInAnonymously().await()
                }.exceptionOrNull()?.let {
                    Logger.log(it.toString())
                }
            }
            // Throws if startStreaming was called again while the sign-in was suspended.
            ensureActive()

            // The same id reuses the existing shared flow and its replayed state. A new id
            // resolves a fresh flow.
            if (currentStreamId != id) {
                lifecycleOwner?.lifecycleScope?.let {
                    // If resolveUrl returns null, streamingFlow becomes null and the collector
                    // below does nothing. Upstream errors are logged and then end the flow. replay
                    // = 1 gives a new collector the latest state at once.
                    streamingFlow =
                        (streamingEventService
                            .resolveUrl(id) as Flow<StreamingState>?)
                            ?.catch { Logger.logError(it) }
                            ?.shareIn(it, SharingStarted.WhileSubscribed(LIVE_STREAM_TIMEOUT), replay = 1)
                }
                // The id is recorded even when no scope was available to build the flow.
                currentStreamId = id
            }

            // The collector is a child of listenJob, so cancelling listenJob stops it as well.
            launch {
                    Logger.tag("MomoStreaming").log("Start listen streaming event")

                    // Each state is published before the player reacts. Offline and Finished make
                    // the player select this id again, and every other state calls resume().
                    streamingFlow?.collect {
                        Logger.tag("MomoStreaming").log(it::class.java.simpleName)
                        _streamingState.value = it

                        when (it) {
                            StreamingState.Offline.INSTANCE -> player?.selectStream(id)
                            StreamingState.Finished.INSTANCE -> player?.selectStream(id)
                            else -> player?.resume()
                        }
                    }
                }
        }
    }
}
