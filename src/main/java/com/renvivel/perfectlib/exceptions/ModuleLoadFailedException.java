package com.renvivel.perfectlib.exceptions;

/** An SDK module (face tracking, makeup …) that this build doesn't hold or couldn't load. */
public class ModuleLoadFailedException extends RuntimeException {
    public ModuleLoadFailedException(String message) {
        super(message);
    }

    public ModuleLoadFailedException(Throwable cause) {
        super(cause);
    }
}
