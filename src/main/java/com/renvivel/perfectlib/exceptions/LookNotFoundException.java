package com.renvivel.perfectlib.exceptions;

/** A look guid that neither the database nor the server knows. */
public class LookNotFoundException extends RuntimeException {
    public LookNotFoundException(String message) {
        super(message);
    }
}
