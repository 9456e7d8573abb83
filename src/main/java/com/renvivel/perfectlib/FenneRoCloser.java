package com.renvivel.perfectlib;

/**
 * Stateless and shared. Each emitted FenneRo is passed on for usage reporting.
 */
public final class FenneRoCloser implements io.reactivex.functions.Consumer {
    public static final FenneRoCloser instance;

    static {
        instance = new FenneRoCloser();
    }

    public static io.reactivex.functions.Consumer instance() {
        return FenneRoCloser.instance;
    }

    @Override
    public void accept(final Object o) {
        FenneRo.sendMakeupUsageEvent((FenneRo)o);
    }
}
