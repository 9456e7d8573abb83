/*
 * Content for the crossfade under the form. It receives the crossfade's Boolean target as enabled
 * and composes a Button wired to the captured onConfirmClick with that flag. The Button gets a
 * RoundedCornerShape, colors built with Palette.getPalette26() and Palette.getPalette13(), and the
 * content from ComposableSingletons$TransferCouponTextFieldCardKt.getLambda1().
 */
package app.coupon.transfer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.ui.theme2.Palette;

import functions.Function0;
import functions.Function3;

import internal.Lambda;

import kotlin.Unit;

import material.ButtonColors;
import material.ButtonDefaults;
import material.ButtonKt;

import runtime.Composer;
import runtime.ComposerKt;

import shape.RoundedCornerShape;
import shape.RoundedCornerShapeKt;

import unit.Dp;

public final class ToggleContent extends Lambda implements Function3 {
    public final int $bits;
    public final Function0 $onConfirmClick;

    public ToggleContent(Function0 function0, int i) {
        super(3);
        this.$onConfirmClick = function0;
        this.$bits = i;
    }

    @Override
    public Object invoke(Object bool, Object gVar, Object num) {
        invoke(((Boolean) bool).booleanValue(), (Composer) gVar, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean enabled, Composer composer, int i) {
        int i2;
        // When slot 0 (mask 14) of i is empty, enabled is compared with the composer: 4 if it
        // changed, 2 if not.
        if ((i & 14) == 0) {
            i2 = i | (composer.changed(enabled) ? 4 : 2);
        } else {
            i2 = i;
        }
        // Skips only when bit 0 is clear, the enabled slot reads 2 or 6 and the next slot's low
        // bit is set (mask 91, expected 18), and the composer is skipping.
        if ((i2 & 91) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-245020277, i2, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.TransferCouponTextFieldCard.<anonymous>.<anonymous>.<anonymous> (TransferCouponTextFieldCard.kt:193)");
            }
            Modifier modifier = SizeKt.fillMaxWidth$default(SizeKt.i(Modifier.Companion, Dp.g(48)), 0.0F, 1, null);
            RoundedCornerShape shape = RoundedCornerShapeKt.c(Dp.g(24));
            ButtonColors colors = ButtonDefaults.INSTANCE.a(0L, 0L, Palette.getPalette26(), Palette.getPalette13(), composer, ButtonDefaults.$stable << 12 | 3456, 3);
            // $bits >> 21 & 14 moves the card's confirm-callback slot (bits 22-24) into the
            // Button's slot 0. i2 << 6 & 896 moves enabled from bits 1-3 to bits 7-9, its third
            // slot. For example, enabled changed gives 4, which shifts to 256.
            ButtonKt.Button(this.$onConfirmClick, modifier, enabled, null, null, shape, null, colors, null, ComposableSingletons$TransferCouponTextFieldCardKt.INSTANCE.getLambda1(), composer, this.$bits >> 21 & 14 | 805330992 | i2 << 6 & 896, 328);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
