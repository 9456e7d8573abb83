/*
 * Captures a LookHandler and a list so that LookHandler.deleteLooksInternal can run later on any
 * executor that accepts a Runnable.
 */
package com.renvivel.perfectlib;

import java.util.List;

public final class LookRunnable implements Runnable {
    public final LookHandler handler;
    public final List items;

    public LookRunnable(LookHandler handler, List items) {
        this.handler = handler;
        // Only the reference is stored, so the list is read when run executes, not when the
        // runnable is created.
        this.items = items;
    }

    public static Runnable create(LookHandler handler, List items) {
        return new LookRunnable(handler, items);
    }

    @Override
    public void run() {
        LookHandler.deleteLooksInternal(this.handler, this.items);
    }
}
