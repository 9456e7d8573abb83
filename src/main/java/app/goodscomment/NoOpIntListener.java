/*
 * Supplies a shared Function1 that takes an Integer and does nothing. invoke unboxes the value and
 * returns Unit.INSTANCE, and the rating row falls back to this instance when no listener is given.
 */
package app.goodscomment;

import bb0.Function1;

import cb0.Lambda;

import oa0.Unit;

/** Default rating listener that ignores every change. */
public final class NoOpIntListener extends Lambda implements Function1<Integer, Unit> {
    public static final NoOpIntListener INSTANCE = new NoOpIntListener();

    public NoOpIntListener() {
        // super(1) gives the lambda an arity of one parameter.
        super(1);
    }

    public final void onValueChange(int i) {
    }

    @Override
    public Unit invoke(Integer num) {
        onValueChange(num.intValue());
        return Unit.INSTANCE;
    }
}
