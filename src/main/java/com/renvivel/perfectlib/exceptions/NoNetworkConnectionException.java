package com.renvivel.perfectlib.exceptions;

/** The SDK needed its server and the device has no network connection. */
public class NoNetworkConnectionException extends RuntimeException {
    public NoNetworkConnectionException(Throwable cause) {
        super(cause);
    }
}
