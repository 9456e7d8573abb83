package compose.list

import androidx.compose.animation.core.animate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * State of MomocoPullRefresh: how far the header (of the measured [height]) is pulled into view.
 * [progress] runs from 0 (hidden) to 1 (fully shown); a release past the header height calls
 * onRefresh, and while [refreshing] the header stays fully shown.
 */
class MomocoPullRefreshState(
    private val animationScope: CoroutineScope,
    private val onRefreshState: State<() -> Unit>,
) {
    /** Measured height of the header in pixels; 0 until the first measure. */
    var height by mutableIntStateOf(0)

    private var _refreshing by mutableStateOf(false)

    val refreshing: Boolean
        get() = _refreshing

    private var distancePulled by mutableFloatStateOf(0f)
    private var position by mutableFloatStateOf(0f)
    private var animationJob: Job? = null

    val progress: Float
        get() = if (height <= 0) 0f else (position / height).coerceIn(0f, 1f)

    val thresholdReached: Boolean
        get() = height > 0 && distancePulled * DRAG_MULTIPLIER >= height

    /** Takes a pull delta; returns the part of it consumed. Nothing is consumed while refreshing. */
    fun onPull(pullDelta: Float): Float {
        if (refreshing) return 0f
        val newOffset = (distancePulled + pullDelta).coerceAtLeast(0f)
        val consumed = newOffset - distancePulled
        distancePulled = newOffset
        animationJob?.cancel()
        position = distancePulled * DRAG_MULTIPLIER
        return consumed
    }

    /** Ends a pull: past the threshold onRefresh is called; the header then settles. */
    fun onRelease(): Float {
        if (refreshing) return 0f
        if (thresholdReached) {
            onRefreshState.value()
        }
        if (!refreshing) {
            animateTo(0f)
        }
        distancePulled = 0f
        return 0f
    }

    fun setRefreshing(refreshing: Boolean) {
        if (_refreshing != refreshing) {
            _refreshing = refreshing
            distancePulled = 0f
            animateTo(if (refreshing) height.toFloat() else 0f)
        }
    }

    private fun animateTo(target: Float) {
        animationJob?.cancel()
        animationJob = animationScope.launch {
            animate(initialValue = position, targetValue = target) { value, _ ->
                position = value
            }
        }
    }

    private companion object {
        const val DRAG_MULTIPLIER = 0.5f
    }
}

/**
 * Remembers a MomocoPullRefreshState; the current refreshing flag reaches it after each
 * composition, and the latest onRefresh is always the one called.
 */
@Composable
fun rememberMomocoPullRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
): MomocoPullRefreshState {
    val scope = rememberCoroutineScope()
    val onRefreshState = rememberUpdatedState(onRefresh)
    val state = remember(scope) { MomocoPullRefreshState(scope, onRefreshState) }
    SideEffect {
        state.setRefreshing(refreshing)
    }
    return state
}
