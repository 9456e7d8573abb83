package com.renvivel.perfectlib.exceptions;

/**
 * Thrown when a makeup SDK module reports another version than the SDK's core expects.
 */
public class VersionMismatchError extends Error {
    public VersionMismatchError(String message) {
        super(message);
    }
}
