/*
 * Stateless shared Function used as the mapping step for release failures.
 */
package com.renvivel.perfectlib;

/**
 * Maps a release failure Throwable to whatever FenneRo.onReleaseFailed returns.
 */
public final class MakeupErrorFunction implements io.reactivex.functions.Function {
    /**
     * One instance serves every caller because the class holds no fields.
     */
    public static final MakeupErrorFunction INSTANCE = new MakeupErrorFunction();

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Input that is not a Throwable fails the cast.
        return FenneRo.onReleaseFailed((Throwable) obj);
    }
}
