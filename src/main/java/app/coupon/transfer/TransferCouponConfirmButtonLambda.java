/*
 * Draws the confirm-transfer label inside a button row. TransferCouponTextFieldCardSingletons
 * wraps INSTANCE as lambda2 under key -1855533157, which matches the key in the trace call below.
 * Unlike the plain label lambdas, this text call sets a size argument and a font weight. The
 * Object overload unboxes and forwards to the typed invoke.
 */
package app.coupon.transfer;

import functions.Function3;

import unit.TextUnitKt;

import jvm.Intrinsics;
import jvm.Lambda;

import runtime.Composer;
import runtime.ComposerKt;

import com.dorviria.mobile.shoppingv2.android.R;

import material.TextKt;

import res.StringResources_androidKt;

import core.Unit;

import font.FontWeight;

import layout.RowScope;

// Content of the confirm button: the "confirm transfer" label in a larger, weighted font
public final class TransferCouponConfirmButtonLambda extends Lambda implements Function3 {
    public static final TransferCouponConfirmButtonLambda INSTANCE = new TransferCouponConfirmButtonLambda();

    public TransferCouponConfirmButtonLambda() {
        // The 3 matches invoke's three parameters.
        super(3);
    }

    public final void invoke(RowScope Button, Composer composer, int changed) {
        Intrinsics.h(Button, "$this$Button");
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 81) == 16 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1855533157, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.ComposableSingletons$TransferCouponTextFieldCardKt.lambda-2.<anonymous> (TransferCouponTextFieldCard.kt:207)");
        }
        // Compared with the plain labels, this call passes 17 through TextUnitKt.f and passes
        // FontWeight.b.a(). It also passes 199680 and 131030 where the others pass 0 and 131070,
        // so change these flag values together with the arguments they accompany.
        TextKt.b(StringResources_androidKt.a(R.string.confirm_transfer, composer, 0), null, 0L, TextUnitKt.f(17), null, FontWeight.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // A wrong type throws ClassCastException, and a null changed throws NullPointerException.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
