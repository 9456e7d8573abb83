/*
 * Packages one download progress event with its ProgressCallback, so that
 * ApplyEffectUtility.onLookProgress runs only when this Runnable is executed.
 */
package com.renvivel.perfectlib;

import app.download3.Event;
import app.download3.ProgressCallback;

public final class TaskRunnable implements Runnable {

    public final ProgressCallback callback;
    /**
     * The event is stored by reference, so each run reports the same event object.
     */
    public final Event.ProgressEvent event;

    public TaskRunnable(ProgressCallback callback, Event.ProgressEvent event) {
        this.callback = callback;
        this.event = event;
    }

    public static Runnable create(ProgressCallback callback, Event.ProgressEvent event) {
        return new TaskRunnable(callback, event);
    }

    @Override
    public void run() {
        ApplyEffectUtility.onLookProgress(this.callback, this.event);
    }
}
