package com.renvivel.perfectlib.internal;

/**
 * Raised when a task was cancelled: whoever catches it leaves the task's callback uncalled.
 */
public class SkipCallbackException extends RuntimeException {
    public SkipCallbackException(String message) {
        super(message);
    }

    public SkipCallbackException(String message, Throwable cause) {
        super(message, cause);
    }
}
