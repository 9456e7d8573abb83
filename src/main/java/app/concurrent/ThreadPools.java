package app.concurrent;

import app.AppContext;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/**
 * The executors the makeup SDK hands its future callbacks to: ANY runs a callback on whichever
 * thread completes the future, MAIN on the main thread.
 */
public final class ThreadPools {
    public static final Executor ANY = MoreExecutors.directExecutor();
    public static final Executor MAIN = AppContext::runOnMainThread;

    private ThreadPools() {
    }
}
