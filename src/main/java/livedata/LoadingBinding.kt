package livedata

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

/**
 * Ties a loading flag to a job: [loading] is true from now until the job ends (done, failed or cancelled), then false.
 */
fun Job.bindLoading(loading: MutableLiveData<Boolean>): Job {
    loading.value = true
    invokeOnCompletion { loading.postValue(false) }
    return this
}
