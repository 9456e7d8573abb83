/*
 * Hands each Set emitted in an RxJava stream to PerfectLib.startEventTracking, through one shared
 * stateless instance.
 */
package com.renvivel.perfectlib;

import java.util.Set;

public final class ResetFunctionalitiesConsumer implements io.reactivex.functions.Consumer {
    public static final ResetFunctionalitiesConsumer instance = new ResetFunctionalitiesConsumer();

    public static io.reactivex.functions.Consumer create() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        PerfectLib.startEventTracking((Set) obj);
    }
}
