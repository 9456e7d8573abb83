/*
 * One-argument callback that ignores its Boolean and returns Unit. INSTANCE is the card's default
 * focus callback, and invoke throws if given null while unboxing.
 */
package app.coupon.transfer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpBooleanConsumer extends Lambda implements Function1 {
    public static final NoOpBooleanConsumer INSTANCE = new NoOpBooleanConsumer();

    public NoOpBooleanConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        accept((Boolean) p1);
        return Unit.INSTANCE;
    }

    public final void accept(boolean it) {
    }
}
