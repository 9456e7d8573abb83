/*
 * Captures a Configuration so the license check runs only when call() is invoked, on whatever
 * thread invokes it.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Defers PerfectLib.checkLicense for the captured configuration until call() runs.
 */
public final class ConfigCallable implements Callable<Object> {

    public final Configuration configuration;

    public ConfigCallable(final Configuration configuration) {
        this.configuration = configuration;
    }

    public static Callable<Object> create(final Configuration configuration) {
        return new ConfigCallable(configuration);
    }


    @Override
    public Object call() {
        // Nothing is cached, so each call() repeats the check.
        return PerfectLib.checkLicense(configuration);
    }
}
