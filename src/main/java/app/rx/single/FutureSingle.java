/*
 * Turns a Future into a source of one value. d hands the observer a t70.b_2 wrapper, then blocks
 * the calling thread on future.get, with the timeout when unit is set and with no limit otherwise.
 * A thrown Throwable, including a timeout or interruption, goes to observer.g unless deferred.d()
 * returns true. A null result becomes a NullPointerException; any other value is passed to
 * deferred.b.
 */
package app.rx.single;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureSingle<T> extends b70.b_2 {

    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureSingle(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @SuppressWarnings("null")
    @Override
    public void d(a80.a_2 observer) {
        t70.b_2 deferred = new t70.b_2(observer);
        observer.e(deferred);

        T v;

        try {
            // A null unit ignores timeout, so a timeout of 5 with a null unit still waits with no
            // limit.
            if (unit != null) {
                v = future.get(timeout, unit);
            } else {
                v = future.get();
            }
        } catch (Throwable ex) {
            f70.a_2.b(ex);
            if (!deferred.d()) {
                observer.g(ex);
            }
            return;
        }

        if (v == null) {
            observer.g(new NullPointerException("The future returned null"));
        } else {
            deferred.b(v);
        }
    }
}
