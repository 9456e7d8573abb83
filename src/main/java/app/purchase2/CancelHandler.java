package app.purchase2;

import kotlin.Unit;

/**
 * A one-argument function that ignores its Throwable and calls d() on the stored callback; invoke
 * always returns Unit.INSTANCE.
 */
public final class CancelHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ResponseCallback callback;

    public CancelHandler(ResponseCallback callback) {
        super(1);
        this.callback = callback;
    }

    public final void cancel(Throwable cause) {
        this.callback.dispose();
    }

    @Override
    public Object invoke(Object p1) {
        cancel((Throwable) p1);
        return Unit.INSTANCE;
    }

}
