package app.purchase2;

import oa0.v_2;

/**
 * A one-argument function that ignores its Throwable and calls d() on the stored callback; invoke
 * always returns v_2.a.
 */
public final class CancelHandler extends cb0.r_2 implements bb0.l_2 {
    public final ResponseCallback callback;

    public CancelHandler(ResponseCallback callback) {
        super(1);
        this.callback = callback;
    }

    public final void cancel(Throwable cause) {
        this.callback.d();
    }

    @Override
    public Object invoke(Object p1) {
        cancel((Throwable) p1);
        return v_2.a;
    }

}
