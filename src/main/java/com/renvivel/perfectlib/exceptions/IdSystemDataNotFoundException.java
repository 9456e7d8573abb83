package com.renvivel.perfectlib.exceptions;

/** An id-system component (pattern, palette, look part) that neither the database nor the server holds. */
public class IdSystemDataNotFoundException extends RuntimeException {
    public IdSystemDataNotFoundException(String message) {
        super(message);
    }
}
