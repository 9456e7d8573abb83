/*
 * Thread checks built on AppContext.isMainThread: assertBackgroundThread throws AssertionError on
 * the main thread, and dispatchUncaughtException hands a throwable to the current thread's
 * handler.
 */
package app.concurrent;

import app.AppContext;

public abstract class ThreadUtils {

    public static boolean isMainThread() {
        return AppContext.isMainThread();
    }

    public static void assertBackgroundThread() {
        if (isMainThread()) {
            throw new AssertionError("You must call this method on a worker thread.");
        }
    }

    /**
     * The current thread keeps running afterwards, and when the handler is null the throwable is
     * dropped.
     */
    public static void dispatchUncaughtException(Throwable t) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, t);
        }
    }
}
