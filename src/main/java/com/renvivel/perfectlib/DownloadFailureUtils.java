package com.renvivel.perfectlib;

import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** How the makeup SDK's SKU downloads answer a failed download. */
public final class DownloadFailureUtils {
    /** How often a download that timed out (too slow a connection) is started again. */
    public static final int SLOW_SPEED_RETRIES = 2;

    private DownloadFailureUtils() {
    }

    /**
     * For retryWhen: a download that failed because its connection was too slow (a read timed out) is
     * started again, at most SLOW_SPEED_RETRIES times; any other failure ends the download.
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> retryWhenSlowSpeedDownloading() {
        return errors -> errors.zipWith(Observable.range(1, SLOW_SPEED_RETRIES + 1), (error, attempt) -> {
            if (!isSlowSpeed(error) || attempt > SLOW_SPEED_RETRIES) throw error instanceof Exception ? (Exception) error : new RuntimeException(error);
            return attempt;
        });
    }

    private static boolean isSlowSpeed(Throwable error) {
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof SocketTimeoutException) return true;
        }
        return false;
    }
}
