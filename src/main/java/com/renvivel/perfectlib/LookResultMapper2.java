package com.renvivel.perfectlib;

/**
 * Stateless, so the single static instance is reused. Each input must be a
 * RequestTask.Response.
 */
public final class LookResultMapper2 implements io.reactivex.functions.Function {
    public static final LookResultMapper2 instance;

    static {
        instance = new LookResultMapper2();
    }

    public static io.reactivex.functions.Function instance() {
        return LookResultMapper2.instance;
    }

    @Override
    public Object apply(final Object o) {
        return LookHandler.isResponseModified((app.download3.RequestTask.Response)o);
    }
}
