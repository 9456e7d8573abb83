package com.renvivel.perfectlib;

/**
 * A task the SDK started that its caller may stop.
 */
public interface Cancelable {
    void cancel();
}
