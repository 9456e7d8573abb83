package concurrent

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread: posted to the main looper, so it can be called from any thread.
 */
object MainThreadExecutor {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(block: () -> Unit) {
        handler.post(block)
    }
}
