// Stand-in for the makeup SDK's error a module of another version raises (com.renvivel.perfectlib.exceptions, not in the tree): only the members its callers in the tree use.
package com.renvivel.perfectlib.exceptions;

/**
 * Thrown when a makeup SDK module reports another version than the SDK's core expects.
 */
public class VersionMismatchError extends Error {
    public VersionMismatchError(String message) {
        super(message);
    }
}
