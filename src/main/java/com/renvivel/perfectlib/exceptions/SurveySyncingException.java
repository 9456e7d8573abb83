package com.renvivel.perfectlib.exceptions;

/** The skin-care survey is asked for while its settings are still syncing. */
public class SurveySyncingException extends RuntimeException {
    public SurveySyncingException() {
        super();
    }
}
