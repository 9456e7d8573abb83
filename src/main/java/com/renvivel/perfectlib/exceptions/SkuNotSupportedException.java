package com.renvivel.perfectlib.exceptions;

/** A SKU that this SDK's version or settings can't apply. */
public class SkuNotSupportedException extends RuntimeException {
    public SkuNotSupportedException(String message) {
        super(message);
    }
}
