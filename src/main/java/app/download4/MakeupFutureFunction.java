/*
 * A stateless Guava AsyncFunction shared through INSTANCE, usable with Futures.transformAsync.
 * Each MakeupRequest from the previous future is chained into the future that
 * MakeupDownloadTask.loadTemplate returns.
 */
package app.download4;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;
import com.google.common.util.concurrent.ListenableFuture;

public final class MakeupFutureFunction implements com.google.common.util.concurrent.AsyncFunction {
    public static final MakeupFutureFunction INSTANCE = new MakeupFutureFunction();

    public MakeupFutureFunction() {
    }

    public static com.google.common.util.concurrent.AsyncFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public ListenableFuture apply(Object input) {
        return MakeupDownloadFactory.MakeupDownloadTask.loadTemplate((MakeupRequest) input);
    }
}
