/*
 * RxJava mapping step that runs SkuHandler.syncSkusByList for each emitted List, with the handler,
 * Cancelables, two AtomicIntegers, progress callback and scale fixed at construction, and emits
 * that call's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.Cancelables;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class SkuListMapper3 implements io.reactivex.functions.Function {
    /**
     * errors and counter are both AtomicInteger; the constructor takes counter third and errors
     * last, so swapping them at a call site still compiles.
     */
    public final AtomicInteger errors;
    /**
     * Passed unchanged to syncSkusByList; this class does not read or change it.
     */
    public final double scale;
    public final Cancelables store;
    public final app.download3.ProgressCallback request;
    public final AtomicInteger counter;
    public final SkuHandler handler;

    public SkuListMapper3(final SkuHandler handler, final Cancelables store, final AtomicInteger atomicInteger, final app.download3.ProgressCallback download, final double scale, final AtomicInteger errors) {
        this.handler = handler;
        this.store = store;
        this.counter = atomicInteger;
        this.request = download;
        this.scale = scale;
        this.errors = errors;
    }

    public static io.reactivex.functions.Function create(final SkuHandler handler, final Cancelables cancelables, final AtomicInteger atomicInteger, final app.download3.ProgressCallback download, final double scale, final AtomicInteger errors) {
        return new SkuListMapper3(handler, cancelables, atomicInteger, download, scale, errors);
    }

    @Override
    public Object apply(final Object o) {
        return SkuHandler.syncSkusByList(this.handler, this.store, this.counter, this.request, this.scale, this.errors, (List)o);
    }
}
