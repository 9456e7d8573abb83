/*
 * Contract for a download that can be observed as an RxJava Single, awaited as a ListenableFuture
 * with progress callbacks, cancelled, or polled for its progress.
 */
package app.download3;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import com.google.common.util.concurrent.ListenableFuture;

public interface Download {

    Single observe(Consumer consumer);

    Single observeWith(Consumer consumer, Scheduler scheduler);

    ListenableFuture listen(ProgressCallback callback);

    boolean cancel();

    Single observeDefault();

    double getProgress();

    boolean isCancelled();
}
