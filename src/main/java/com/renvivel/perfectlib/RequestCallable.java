/*
 * Callable that postpones FenneRoInternal.fetchRequest for the captured Request until call(),
 * returning that method's result unchanged; each call invokes it again.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

public final class RequestCallable implements Callable {
    public final Requests.Request request;

    public RequestCallable(Requests.Request request) {
        this.request = request;
    }

    public static Callable create(Requests.Request request) {
        return new RequestCallable(request);
    }

    @Override
    public Object call() {
        return FenneRoInternal.fetchRequest(this.request);
    }
}
