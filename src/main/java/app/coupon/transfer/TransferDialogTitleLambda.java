/*
 * Draws the transfer dialog's title from the transfer_dialog_title resource.
 * TransferCouponScreenSingletons wraps INSTANCE as lambda4 under key 2058187898, which is the key
 * in this trace call. The skip test uses 11 and 2 because there is no scope argument. The Object
 * overload unboxes and forwards to the typed invoke.
 */
package app.coupon.transfer;

import functions.Function2;

import jvm.Lambda;

import runtime.Composer;
import runtime.ComposerKt;

import com.dorviria.mobile.shoppingv2.android.R;

import material.TextKt;

import res.StringResources_androidKt;

import core.Unit;

// Title text of the transfer dialog
public final class TransferDialogTitleLambda extends Lambda implements Function2 {
    public static final TransferDialogTitleLambda INSTANCE = new TransferDialogTitleLambda();

    public TransferDialogTitleLambda() {
        // The 2 matches the two invoke parameters.
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(2058187898, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.ComposableSingletons$TransferCouponScreenKt.lambda-4.<anonymous> (TransferCouponScreen.kt:235)");
        }
        // Only the resource id is set, and the remaining text arguments are zero or null.
        TextKt.b(StringResources_androidKt.a(R.string.transfer_dialog_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A wrong type throws ClassCastException, and a null changed throws NullPointerException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
