package extension

import androidx.lifecycle.MutableLiveData
import app.text.CoroutineJobUtilsKt
import kotlinx.coroutines.Job

/** Sets [isBusy] to true now and back to false when this job completes, however it ends. */
fun Job.observeJob(isBusy: MutableLiveData<Boolean>) {
    CoroutineJobUtilsKt.trackBusyCompletion(this, isBusy)
}
