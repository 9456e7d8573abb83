package app.sync2

import androidx.compose.foundation.MutatePriority as Priority
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicReference

/**
 * A mutex that coordinates the order of executed mutating-actions with priorities.
 *
 * Mutations are executed one at a time.
 * Once a mutation is enqueued, any enqueued mutation of lower or equal priority, will be cancelled.
 * If an enqueued mutation has higher priority, the new mutation will be aborted (rx-wise: `take-latest`).
 */
class PriorityMutex {
    private val current = AtomicReference<Mutation?>(null)
    private val mutex = Mutex()

    suspend fun <T> withPriority(priority: Priority, block: suspend () -> T): T =
        coroutineScope {
            // The Job of this coroutineScope, so cancelling it stops both the wait for the lock
            // and a running block.
            val next = Mutation(priority, coroutineContext[Job]!!)
            replaceCurrent(next)

            mutex.withLock {
                try {
                    block()
                } finally {
                    // Clears only if no newer mutation has replaced this one in the meantime.
                    current.compareAndSet(next, null)
                }
            }
        }

    /**
     * Tries to acquire the lock and run the [block] immediately.
     *
     * This method will not enqueue an action, which means that any
     * current enqueued or running mutation will not be cancelled.
     */
    fun tryWithLock(block: () -> Unit): Boolean =
        mutex.tryLock()
            .also { isLocked ->
                if (isLocked) {
                    try {
                        block()
                    } finally {
                        mutex.unlock()
                    }
                }
            }

    private fun replaceCurrent(next: Mutation) {
        var currentCancellee: Mutation?
        do {
            currentCancellee = current.get()
            // Equal priority also wins, because hasPriorityOver uses >=. A lower-priority caller
            // is cancelled here, before it ever waits on the lock.
            if (currentCancellee != null && !next.hasPriorityOver(currentCancellee)) {
                throw CancellationException("Current mutation had a higher priority")
            }
        } while (!current.compareAndSet(currentCancellee, next))
        // The old job is cancelled only after the swap succeeds, so a losing caller never cancels
        // anything.
        currentCancellee?.cancelJob()
    }

    private class Mutation(val priority: Priority, val job: Job) {
        fun hasPriorityOver(other: Mutation): Boolean = priority >= other.priority

        fun cancelJob() {
            job.cancel()
        }
    }
}
