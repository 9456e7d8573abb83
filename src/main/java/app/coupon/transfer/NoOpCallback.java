/*
 * A shared, stateless do-nothing callback: invoke runs an empty body and returns Unit. CouponCard
 * puts it in place of onTransferToggle when that argument is defaulted.
 */
package app.coupon.transfer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    public final void run() {
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
