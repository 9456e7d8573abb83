// Stand-in for the makeup SDK's exception raised when a task was cancelled (com.renvivel.perfectlib.internal, not in the tree): only the members its callers in the tree use.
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
