/*
 * RxJava consumer that finishes SDK initialization. It holds the Configuration and the
 * SettableFuture that init must settle, and when the set of available Functionality values arrives
 * it hands all three to PerfectLib.finishInit.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Consumer;

import java.util.Set;

public final class ConfigurationFutureConsumer implements Consumer {
    public final Configuration configuration;
    public final com.google.common.util.concurrent.SettableFuture future;

    public ConfigurationFutureConsumer(Configuration configuration,
            com.google.common.util.concurrent.SettableFuture future) {
        this.configuration = configuration;
        this.future = future;
    }

    public static Consumer create(Configuration configuration,
            com.google.common.util.concurrent.SettableFuture future) {
        return new ConfigurationFutureConsumer(configuration, future);
    }

    @Override
    public void accept(Object o) {
        // This is a raw, unchecked cast, so the element types are not checked here and a wrong
        // element type only shows up where finishInit reads the elements.
        Set<Functionality> set = (Set) o;
        PerfectLib.finishInit(configuration, future, set);
    }
}
