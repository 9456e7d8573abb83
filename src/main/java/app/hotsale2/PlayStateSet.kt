package app.hotsale2

/**
 * Changes of the live player's playback that the live page reacts to: the player became ready,
 * or the bit rate switched (with the switch status).
 */
sealed class PlayStateSet {

    object OnPlayerReady : PlayStateSet()

    data class OnSwitchBitRateStue(val status: Int) : PlayStateSet()
}
