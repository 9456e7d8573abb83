/*
 * Stateless RxJava Function that maps a look-list RequestTask.Response to the result of
 * LookHandler.handleLookListResponse.
 */
package com.renvivel.perfectlib;

import app.download3.RequestTask;
import io.reactivex.functions.Function;

public final class LookResultMapper3 implements Function {
    /**
     * Shared because it holds no state.
     */
    public static final LookResultMapper3 INSTANCE = new LookResultMapper3();

    public static Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return LookHandler.handleLookListResponse((RequestTask.Response) o);
    }
}
