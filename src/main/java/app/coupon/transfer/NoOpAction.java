/*
 * Zero-argument callback that does nothing and returns Unit. INSTANCE is the card's default when
 * no recent-transfer click handler is passed.
 */
package app.coupon.transfer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }
}
