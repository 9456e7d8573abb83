package com.renvivel.perfectlib.exceptions;

/** A SKU guid that neither the database nor the server knows. */
public class SkuNotFoundException extends RuntimeException {
    public SkuNotFoundException(String message) {
        super(message);
    }
}
