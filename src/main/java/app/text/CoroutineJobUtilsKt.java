/*
 * Helpers around coroutine Jobs: cancelling a collection of jobs while skipping null or finished
 * ones, and mirroring whether one job is still running into a LiveData busy flag.
 */
package app.text;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlin.Unit;

import java.util.Collection;
import java.util.Iterator;

public abstract class CoroutineJobUtilsKt {
    /**
     * Null entries are allowed, because each one goes through cancelIfActive.
     */
    public static final void cancelAll(Collection<? extends Job> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Iterator<? extends Job> it = collection.iterator();
        while (it.hasNext()) {
            cancelIfActive((Job) it.next());
        }
    }

    public static final void cancelIfActive(Job job) {
        // Null jobs, and jobs that are no longer active, are left alone.
        if (!(job != null && job.isActive())) {
            job = null;
        }
        if (job != null) {
            job.cancel(null);
        }
    }

    public static final void trackBusyCompletion(Job job, final MutableLiveData<Boolean> isBusy) {
        Intrinsics.checkNotNullParameter(job, "<this>");
        Intrinsics.checkNotNullParameter(isBusy, "isBusy");
        // The flag turns true at once, and the completion handler below turns it false whether the
        // job finishes, fails or is cancelled; if the job is already complete, the handler runs
        // immediately.
        isBusy.setValue(Boolean.TRUE);
        job.invokeOnCompletion(new Function1() {
            public final void reset(Throwable cause) {
                isBusy.setValue(Boolean.FALSE);
            }

            @Override
            public Object invoke(Object obj) {
                reset((Throwable) obj);
                return Unit.INSTANCE;
            }
        });
    }
}
