/*
 * Draws the OK label for a dialog's text button. TransferCouponScreenSingletons registers INSTANCE
 * as lambda2 under key 374052084, which this code repeats in its trace call. The output matches
 * TransferCouponOkButtonLambda's, and only the key separates the two. The Object overload unboxes
 * its arguments and calls the typed invoke.
 */
package app.coupon.transfer;

import functions.Function3;

import jvm.Intrinsics;
import jvm.Lambda;

import runtime.Composer;
import runtime.ComposerKt;

import com.dorviria.mobile.shoppingv2.android.R;

import material.TextKt;

import res.StringResources_androidKt;

import core.Unit;

import layout.RowScope;

// Content of the dialog's OK text button: a single "OK" label
public final class TransferCouponOkDialogLambda extends Lambda implements Function3 {
    public static final TransferCouponOkDialogLambda INSTANCE = new TransferCouponOkDialogLambda();

    public TransferCouponOkDialogLambda() {
        // The 3 matches invoke's parameter count.
        super(3);
    }

    public final void invoke(RowScope TextButton, Composer composer, int changed) {
        Intrinsics.h(TextButton, "$this$TextButton");
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 81) == 16 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(374052084, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.ComposableSingletons$TransferCouponScreenKt.lambda-2.<anonymous> (TransferCouponScreen.kt:247)");
        }
        // The text_ok resource is read through the composer, and all other text arguments are zero
        // or null.
        TextKt.b(StringResources_androidKt.a(R.string.text_ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
