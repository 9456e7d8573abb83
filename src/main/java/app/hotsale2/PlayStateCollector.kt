/*
 * Forwards each PlaybackState emitted by a flow to the fragment's handlePlayState. Equality rests
 * on a function reference to that method, so collectors built for the same fragment compare equal.
 */
package app.hotsale2

import com.dorviria.mobile.shoppingv2.android.live.player.PlaybackState
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class PlayStateCollector(
    private val fragment: LiveStreamingFragment) : FlowCollector<PlaybackState>, FunctionAdapter {
    /**
     * Each read builds a new reference that identifies the fragment and handlePlayState. Both
     * equals and hashCode depend on it.
     */
    override val functionDelegate: Function<*>
        get() = AdaptedFunctionReference(2, fragment, LiveStreamingFragment::class.java, "handlePlayState", "handlePlayState(Lcom/dorviria/mobile/shoppingv2/android/live/player/PlaybackState;)V", 4)

    override suspend fun emit(value: PlaybackState) {
        fragment.handlePlayState(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any other FlowCollector that is also a FunctionAdapter is compared by its delegate, not
        // by its class.
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
