/*
 * Renders TransferCouponTextFieldCard with every argument null, false or zero and a final mask of
 * 255. TransferCouponTextFieldCardSingletons wraps INSTANCE as lambda1 under key -273409584, which
 * matches the trace call. There is no scope receiver, so the skip test masks with 11 and compares
 * with 2. The Object overload unboxes and forwards.
 */
package app.coupon.transfer;

import functions.Function2;

import jvm.Lambda;

import runtime.Composer;
import runtime.ComposerKt;

import core.Unit;

// Renders the text field card with all parameters left at their defaults
public final class TransferCouponTextFieldCardLambda extends Lambda implements Function2 {
    public static final TransferCouponTextFieldCardLambda INSTANCE = new TransferCouponTextFieldCardLambda();

    public TransferCouponTextFieldCardLambda() {
        // The 2 matches the two parameters of invoke.
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-273409584, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.ComposableSingletons$TransferCouponTextFieldCardKt.lambda-1.<anonymous> (TransferCouponTextFieldCard.kt:33)");
        }
        // The trailing 0 and 255 go with the eight null or false arguments, so keep them aligned
        // with them.
        TransferCouponTextFieldCardKt.TransferCouponTextFieldCard(null, null, null, null, null, false, null, null, composer, 0, 255);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null changed throws NullPointerException on unboxing.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
