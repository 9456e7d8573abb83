/*
 * Builds countdown flows that emit the remaining milliseconds about once per second and end with
 * 0. elapsedTicker measures against elapsedRealtime, so wall-clock changes do not shift it, and it
 * re-aligns each wait to the last emission, while oneShotAfter steps in fixed one-second delays.
 */
package alarm

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

// 每秒tick観察対応
fun elapsedTicker(ms: Long): Flow<Long> = flow {
    val endTime = SystemClock.elapsedRealtime() + ms
    var ttlMs = endTime - SystemClock.elapsedRealtime()
    // ttlMs is read right after endTime is set, so only a zero or negative ms reaches the else
    // branch.
    if (ttlMs > 0) {
        var start = SystemClock.elapsedRealtime()
        emit(ttlMs)
        while (true) {
            // With under a second left, only the remaining time is waited, so 2500 ms emits about
            // 2500, 1500 and 500, then 0 after a final half-second wait.
            val nextTime = if (ttlMs < 1000) {
                val elapse = SystemClock.elapsedRealtime() - start
                val next = ttlMs - elapse
                if (next < 0) 0 else next
            } else {
                // Time the collector spent in emit is subtracted so ticks stay on a one-second
                // grid; if that took over a second, whole seconds are added until the wait is
                // non-negative.
                var delayTime = 1000 - (SystemClock.elapsedRealtime() - start)
                while (delayTime < 0) {
                    delayTime += 1000
                }
                delayTime
            }
            delay(nextTime)
            ttlMs = endTime - SystemClock.elapsedRealtime()
            if (ttlMs > 0) {
                start = SystemClock.elapsedRealtime()
                emit(ttlMs)
            } else {
                emit(0)
                break
            }
        }
    } else {
        // ttl値は既に過ぎた状態
        emit(0)
    }
}

// Emits ms first, then the remaining whole seconds (in ms) once per second down to 0
fun oneShotAfter(ms: Long): Flow<Long> =
    ((ms.div(1000) - 1) downTo 0)
        .asFlow()
        .onEach { delay(1000) }
        .map { it * 1000L }
        .onStart { emit(ms) }
