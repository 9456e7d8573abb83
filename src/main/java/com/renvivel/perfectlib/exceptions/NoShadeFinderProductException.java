package com.renvivel.perfectlib.exceptions;

/** The shade finder has no product to match a skin tone against. */
public class NoShadeFinderProductException extends RuntimeException {
    public NoShadeFinderProductException(String message) {
        super(message);
    }

    public NoShadeFinderProductException(String message, Throwable cause) {
        super(message, cause);
    }
}
