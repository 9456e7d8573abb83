/*
 * Decoration content for the phone field. Given innerTextField, it emits the phone hint while the
 * captured phone string is empty and then always invokes innerTextField. The card creates a fresh
 * decorator with the current phone string on each composition.
 */
package app.coupon.transfer;

import app.ui.theme2.Palette;

import com.dorviria.mobile.shoppingv2.android.R;

import functions.Function2;
import functions.Function3;

import internal.Intrinsics;
import internal.Lambda;

import kotlin.Unit;

import material.TextKt;

import resources.StringResources_androidKt;

import runtime.Composer;
import runtime.ComposerKt;

import unit.TextUnitKt;

public final class PhoneFieldDecorator extends Lambda implements Function3 {
    public final String $phone;

    @Override
    public Object invoke(Object obj, Object gVar, Object num) {
        invoke((Function2) obj, (Composer) gVar, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public PhoneFieldDecorator(String str) {
        super(3);
        this.$phone = str;
    }

    public final void invoke(Function2 innerTextField, Composer composer, int i) {
        int i2;
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        // If slot 0 (mask 14) of i is empty, the innerTextField instance is compared with the
        // composer: 4 when changed, 2 when not.
        if ((i & 14) == 0) {
            i2 = (composer.changedInstance(innerTextField) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Composes unless all of these hold: bit 0 is clear, the innerTextField slot reads 2 or 6,
        // and the next slot's low bit is set (mask 91, expected 18), and the composer allows
        // skipping.
        if ((i2 & 91) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-525645851, i2, -1, "com.dorviria.mobile.shoppingv2.android.compose.coupon.TransferCouponTextFieldCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransferCouponTextFieldCard.kt:159)");
            }
            composer.startReplaceableGroup(-132032844);
            // Hint shown while the field is empty
            if (this.$phone.length() == 0) {
                // The hint is emitted ahead of innerTextField, inside the same replaceable group.
                TextKt.b(StringResources_androidKt.stringResource(R.string.phone_textfield_hint, composer, 0), null, Palette.getPalette16(), TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            }
            composer.endReplaceableGroup();
            // Only innerTextField's own slot, i2 & 14, is forwarded as its flags.
            innerTextField.invoke(composer, Integer.valueOf(i2 & 14));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
