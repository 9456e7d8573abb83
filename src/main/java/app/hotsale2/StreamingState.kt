package app.hotsale2

import android.util.Size
import app.live.player.StreamType

/**
 * Changes of the live stream that the live page hands on to its playing listener: the player's
 * state codes, the video size, a switch to or from picture-in-picture, the player's release, a
 * stream switch, loading, player messages, and the error and fallback notices.
 */
sealed class StreamingState {

    /** The player reported the state [code]. */
    data class OnStreamingStateChanged(val code: Int) : StreamingState()

    /** The video size changed; a null size is not a valid report. */
    data class OnVideoSizeChanged(val videoSize: Size?) : StreamingState()

    /**
     * The stream switched to ([isPip] true) or from picture-in-picture. [mBackupUrl] is the
     * stream to fall back to when the switch did not succeed.
     */
    data class PipChangeScreen(
        val isPip: Boolean,
        val isClickPip: Boolean,
        val isNewWindowCreated: Boolean,
        val isLowBandWidth: Boolean,
        val mBackupUrl: String?
    ) : StreamingState()

    /** The player was released. */
    object PlayerReleased : StreamingState()

    /** Another stream is playing now. */
    object OnStreamSwitch : StreamingState()

    /** The player is loading a stream of [streamType]. */
    data class OnShowLoading(val streamType: StreamType) : StreamingState()

    /** A player message, [what] with its [extra] value. */
    data class OnRecieveMessage(val what: Int, val extra: Int) : StreamingState()

    /** The error notice can be closed. */
    object HideErrorlayout : StreamingState()

    /** The viewer came back to the live stream from a video. */
    object BackFromVideosite : StreamingState()

    /** The automatic fallback stream changed to [status]. */
    data class ChangeAutoBackUpStreaming(val status: Int) : StreamingState()
}
