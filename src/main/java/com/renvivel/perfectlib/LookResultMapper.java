package com.renvivel.perfectlib;

import com.google.common.base.Function;
import look.LookResponse;

/**
 * Implements com.google.common.base.Function, not io.reactivex.functions.Function, so it fits the other function interface.
 */
public final class LookResultMapper implements Function {

    public static final LookResultMapper INSTANCE = new LookResultMapper();

    public LookResultMapper() {}

    public static Function create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object result) {
        return LookHandler.toLookInfos((LookResponse.Result)result);
    }
}
