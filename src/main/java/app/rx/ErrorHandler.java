/*
 * Consumer that sorts each Throwable it receives. The two exception types tested in
 * isUndeliverable are wrapped and passed to the thread's uncaught-exception dispatch. Other
 * throwables are unwrapped one level, then dropped if they are I/O, socket or interrupt errors, or
 * otherwise logged wrapped in WrappedException.
 */
package app.rx;

import java.io.IOException;
import java.net.SocketException;
import java.util.concurrent.ExecutionException;

import app.cache.Logger;
import app.concurrent.ThreadUtils;
import rxfunctions.Consumer;

public final class ErrorHandler implements Consumer {
    public static boolean isUndeliverable(Throwable throwable) {
        return throwable instanceof com.renvivel.thirdparty.io.reactivex.exceptions.c_2
                || throwable instanceof com.renvivel.thirdparty.io.reactivex.exceptions.d_2;
    }

    public static Throwable unwrap(Throwable throwable) {
        // Only one level is removed, so a wrapper whose cause is itself a wrapper stays wrapped. A
        // null cause yields null, which falls through to the logging branch.
        if (throwable instanceof com.renvivel.thirdparty.io.reactivex.exceptions.e_2 || throwable instanceof ExecutionException) {
            return throwable.getCause();
        }
        return throwable;
    }

    public void handle(Throwable throwable) {
        if (isUndeliverable(throwable)) {
            ThreadUtils.dispatchUncaughtException(new WrappedException(throwable));
            return;
        }
        final Throwable unwrapped = unwrap(throwable);
        if (unwrapped instanceof SocketException || unwrapped instanceof IOException) {
            // Network and I/O errors are ignored.
        } else if (unwrapped instanceof InterruptedException) {
            // Interruptions are ignored.
        } else {
            Logger.error("ErrorHandler", "Unhandled exception. Log for debugging.", new WrappedException(unwrapped));
        }
    }

    @Override
    public void accept(Object throwable) { handle((Throwable) throwable); }

    public static class WrappedException extends RuntimeException {
        public WrappedException(Throwable throwable) {
            super(throwable);
        }
    }

}
