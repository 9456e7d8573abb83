package app.download3;

import b70.g_2;
import b70.h_2;
import g70.c_2;
import t60.ListenableFuture;

/**
 * Contract for a download that can be observed, awaited, cancelled, and queried for progress.
 */
public interface Download {

    h_2 observe(c_2 consumer);

    h_2 observeWith(c_2 consumer, g_2 scheduler);

    ListenableFuture listen(ProgressCallback callback);

    boolean cancel();

    h_2 observeDefault();

    double getProgress();

    boolean isCancelled();
}
