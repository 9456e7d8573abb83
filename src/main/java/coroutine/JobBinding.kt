package coroutine

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

/**
 * Reports how this job ends into [errorMessage]: when it fails (not when it is cancelled), the
 * failure's message, or "" when it has none, is posted there. A normal completion posts nothing.
 */
infix fun Job.bindTo(errorMessage: MutableLiveData<String>): Job = apply {
    invokeOnCompletion { cause ->
        if (cause != null && cause !is CancellationException) {
            errorMessage.postValue(cause.message ?: "")
        }
    }
}
