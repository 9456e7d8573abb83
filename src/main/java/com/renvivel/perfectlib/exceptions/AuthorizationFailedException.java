package com.renvivel.perfectlib.exceptions;

/** The SDK's server refused its key: an answer code of 600 or above, which it carries (603: the licence expired). */
public class AuthorizationFailedException extends RuntimeException {
    private final int statusCode;

    public AuthorizationFailedException(int statusCode) {
        super("Authorization failed. statusCode=" + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
