package text

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Job

/**
 * Cancels the job when [trigger] is next set (a value it already holds does not count); the job stops watching it
 * once it completes. Call it on the main thread.
 */
fun Job.cancelOnChange(trigger: LiveData<Any>): Job {
    var skipCurrent = trigger.isInitialized
    val observer = Observer<Any> {
        if (skipCurrent) skipCurrent = false else cancel()
    }
    trigger.observeForever(observer)
    invokeOnCompletion { Handler(Looper.getMainLooper()).post { trigger.removeObserver(observer) } }
    return this
}
