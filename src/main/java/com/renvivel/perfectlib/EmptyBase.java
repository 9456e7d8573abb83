/*
 * Abstract base with no state or behavior; subclasses inherit only its no-argument constructor.
 */
package com.renvivel.perfectlib;

public abstract class EmptyBase {
    public EmptyBase() {
    }
}
