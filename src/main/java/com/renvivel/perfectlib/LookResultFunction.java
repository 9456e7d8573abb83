package com.renvivel.perfectlib;

import java.util.List;

/**
 * Stateless. The whole List goes to queryMetadataList in one call.
 */
public final class LookResultFunction implements io.reactivex.functions.Function {
    public static final LookResultFunction INSTANCE = new LookResultFunction();

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return LookHandler.queryMetadataList((List) obj);
    }
}
