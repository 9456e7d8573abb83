package io.privobex.android.sdk.messaging;

/**
 * Encapsulates the exception thrown if a request was rejected.
 */

public class RequestRejectedException extends Exception {

    /**
     * Only the cause is kept, so the message comes from the cause's toString, or is null.
     */
    public RequestRejectedException(Throwable cause) {
        super(cause);
    }
}
