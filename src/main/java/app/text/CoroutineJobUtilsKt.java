package app.text;

import androidx.lifecycle.MutableLiveData;

import bb0.Function1;
import cb0.Intrinsics;
import nb0.Job;
import oa0.Unit;

import java.util.Collection;
import java.util.Iterator;

public abstract class CoroutineJobUtilsKt {
    public static final void cancelAll(Collection<? extends Job> collection) {
        Intrinsics.h(collection, "<this>");
        // Each element goes through cancelIfActive, so null elements are skipped rather than
        // failing.
        Iterator<? extends Job> it = collection.iterator();
        while (it.hasNext()) {
            cancelIfActive((Job) it.next());
        }
    }

    public static final void cancelIfActive(Job job) {
        // Null jobs, and jobs for which job.c() is false, are left alone.
        if (!(job != null && job.c())) {
            job = null;
        }
        if (job != null) {
            Job.DefaultImpls.a(job, null, 1, null);
        }
    }

    public static final void trackBusyCompletion(Job job, final MutableLiveData<Boolean> isBusy) {
        Intrinsics.h(job, "<this>");
        Intrinsics.h(isBusy, "isBusy");
        // TRUE is passed before the handler is registered, so the FALSE for a job that has already
        // finished cannot be overwritten by it.
        isBusy.q(Boolean.TRUE);
        job.invokeOnCompletion(new Function1() {
            // Runs on every completion, whether normal, cancelled or failed. The cause is ignored.
            public final void reset(Throwable cause) {
                isBusy.q(Boolean.FALSE);
            }

            @Override
            public Object invoke(Object obj) {
                reset((Throwable) obj);
                return Unit.INSTANCE;
            }
        });
    }
}
