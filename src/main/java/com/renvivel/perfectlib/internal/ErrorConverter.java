package com.renvivel.perfectlib.internal;

import java.util.concurrent.ExecutionException;

/** The error an SDK callback reports: the cause that a future's ExecutionException wraps, else the error itself. */
public final class ErrorConverter {
    private ErrorConverter() {
    }

    public static Throwable convert(Throwable error) {
        if (error instanceof ExecutionException && error.getCause() != null) {
            return error.getCause();
        }
        return error;
    }
}
