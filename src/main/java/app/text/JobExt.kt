package app.text

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job

/** Kotlin names of CoroutineJobUtilsKt.cancelIfActive: cancels the job if it is still active. */
fun Job?.cancelJob() = CoroutineJobUtilsKt.cancelIfActive(this)

/** Kotlin name of CoroutineJobUtilsKt.trackBusyCompletion: isBusy is true until the job completes. */
infix fun Job.bindJob(isBusy: MutableLiveData<Boolean>) = CoroutineJobUtilsKt.trackBusyCompletion(this, isBusy)

/** Same as bindJob. */
infix fun Job.linkJob(isBusy: MutableLiveData<Boolean>) = CoroutineJobUtilsKt.trackBusyCompletion(this, isBusy)

/** Same as bindJob. */
infix fun Job.trackJob(isBusy: MutableLiveData<Boolean>) = CoroutineJobUtilsKt.trackBusyCompletion(this, isBusy)

/** Same as bindJob: isBusy is true now and back to false when the job completes, however it ends. */
infix fun Job.observeJob(isBusy: MutableLiveData<Boolean>) = CoroutineJobUtilsKt.trackBusyCompletion(this, isBusy)

/** Same as bindJob. */
infix fun Job.trackLoading(isBusy: MutableLiveData<Boolean>) = CoroutineJobUtilsKt.trackBusyCompletion(this, isBusy)

/** Kotlin name of CoroutineJobUtilsKt.cancelAll: cancels each job still active. */
fun Collection<Job>.cancelAll() = CoroutineJobUtilsKt.cancelAll(this)
