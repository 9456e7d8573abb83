package com.renvivel.perfectlib;

/**
 * Maps a Throwable to whatever onStopTrackingError returns; one shared stateless instance.
 */
public final class ErrorMapperFunction implements io.reactivex.functions.Function {
    public static final ErrorMapperFunction instance = new ErrorMapperFunction();

    public static io.reactivex.functions.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return PerfectLib.onStopTrackingError((Throwable) obj);
    }
}
