/*
 * A one-argument function that passes its String to Intrinsics.h, does nothing else and returns
 * Unit.a. titleTopBar substitutes its INSTANCE when onFilterItemClick is defaulted.
 */
package cyletor;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.Lambda;

import oa0.Unit;

public final class NoOpStringConsumer extends Lambda implements Function1 {
    public static final NoOpStringConsumer INSTANCE = new NoOpStringConsumer();

    public NoOpStringConsumer() {
        super(1);
    }

    public final void acceptText(String it) {
        Intrinsics.h(it, "it");
    }

    @Override
    public Object invoke(Object p1) {
        acceptText((String) p1);
        return Unit.a;
    }
}
