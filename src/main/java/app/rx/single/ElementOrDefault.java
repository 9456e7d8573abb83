/*
 * Passes at most one element from source on to a single observer. ElementSubscriber holds the
 * first element in value, and a second element ends the stream with an IllegalArgumentException.
 * On completion it sends the held value, or defaultValue when none arrived, to onSuccess. If both
 * are null, a NoSuchElementException is sent instead. The done flag stops any later element or
 * completion from producing a second result.
 */
package app.rx.single;

import b70.h_2;
import b70.n_2;
import b70.q_2;

import java.util.NoSuchElementException;

import t70.c_2;

public final class ElementOrDefault<T> extends h_2 {
    public final b70.b_2 source;

    public final T defaultValue;

    public ElementOrDefault(b70.b_2 source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void h(q_2 observer) {
        source.c(new ElementSubscriber(observer, defaultValue));
    }

    public static final class ElementSubscriber implements n_2, e70.b_2 {
        public final q_2 downstream;

        public final Object defaultValue;

        public a80.b_2 subscription;

        /**
         * Null means no element has been seen yet, so a null element cannot be told apart from no
         * element.
         */
        public Object value;

        public boolean done;

        public ElementSubscriber(q_2 downstream, Object defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void c(Object t) {
            if (done) {
                return;
            }
            // A second element sets done, replaces the subscription with CANCELLED so that f()
            // reports true, and sends the error in place of any value.
            if (value != null) {
                done = true;
                subscription.e();
                subscription = c_2.CANCELLED;
                downstream.a(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }

            value = t;
        }

        @Override
        public void d() {
            subscription.e();
            subscription = c_2.CANCELLED;
        }

        @Override
        public boolean f() {
            return subscription == c_2.CANCELLED;
        }

        @Override
        public void e(a80.b_2 subscription) {
            if (c_2.b(this.subscription, subscription)) {
                this.subscription = subscription;
                downstream.b(this);
                subscription.a(Long.MAX_VALUE);
            }
        }

        @Override
        public void g(Throwable t) {
            // Once a result has already gone out, the error goes to x70.a_2.r rather than
            // downstream, so the observer never gets two outcomes.
            if (done) {
                x70.a_2.r(t);
                return;
            }
            done = true;
            subscription = c_2.CANCELLED;
            downstream.a(t);
        }

        @Override
        public void c() {
            if (done) {
                return;
            }
            done = true;
            subscription = c_2.CANCELLED;

            Object v = value;

            // Cleared before delivery so the subscriber no longer holds the element.
            value = null;

            if (v == null) {
                v = defaultValue;
            }

            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.a(new NoSuchElementException());
            }
        }
    }
}
