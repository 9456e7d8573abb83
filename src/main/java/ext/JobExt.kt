package ext

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

/** Shows [loading] while this job runs: true while it is active, false once it ends. */
fun Job.addTo(loading: MutableLiveData<Boolean>): Job {
    if (isActive) loading.value = true
    invokeOnCompletion { loading.postValue(false) }
    return this
}

/** Runs [block]; an exception it throws (a link that does not parse) is dropped. */
inline fun safeRun(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
    }
}
