package com.renvivel.perfectlib.exceptions;

/** A look that this SDK's version or settings can't apply. */
public class LookNotSupportedException extends RuntimeException {
    public LookNotSupportedException(String message) {
        super(message);
    }
}
