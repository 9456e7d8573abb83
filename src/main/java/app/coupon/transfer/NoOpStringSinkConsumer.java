/*
 * One-argument callback that discards a String and returns Unit. INSTANCE is the card's default
 * phone-change callback. accept still throws on null, and invoke throws ClassCastException for any
 * non-String argument.
 */
package app.coupon.transfer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpStringSinkConsumer extends Lambda implements Function1 {
    public static final NoOpStringSinkConsumer INSTANCE = new NoOpStringSinkConsumer();

    public NoOpStringSinkConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        accept((String) p1);
        return Unit.INSTANCE;
    }

    public final void accept(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
