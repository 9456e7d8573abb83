/*
 * Composable content for a v0_2 receiver, labelled for DraggableCard. It shows the customer
 * service section title from a string resource in palette color 11, with size from
 * TextUnitKt.f(19) and font weight b.a().
 */
package app.member.list;

import a3.TextUnitKt;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import ui.layout.intrinsic.v0_2;

import l2.StringResources_androidKt;

import oa0.Unit;

import t2.FontWeight;

import app.sync2.TextKt;

import theme.Palette;

public final class MemberCenterListItemLambda1 extends Lambda implements Function3<v0_2, Composer, Integer, Unit> {
    public static final MemberCenterListItemLambda1 INSTANCE = new MemberCenterListItemLambda1();

    public MemberCenterListItemLambda1() {
        super(3);
    }

    @Override
    public Unit invoke(v0_2 scope, Composer composer, Integer changed) {
        invoke(scope, composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(v0_2 scope, Composer composer, int changed) {
        Intrinsics.h(scope, "$this$DraggableCard");
        // The skip check uses 81 and 16 here, as in the other receiver lambdas: the scope's own
        // bits are not consulted.
        if ((changed & 81) == 16 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(1746615374, changed, -1, "com.example.mobile.shoppingv2.android.compose.member.list.ComposableSingletons$MemberCenterListItemKt.lambda-1.<anonymous> (MemberCenterListItem.kt:242)");
        }
        // The default mask 131026 is 8 less than the 131034 used in BiometricTipLambda1, which
        // clears bit 3 because fontSize, the fourth argument, is given here.
        TextKt.b(StringResources_androidKt.a(R.string.member_section_customer_service, composer, 0), null, Palette.getPalette11(), TextUnitKt.f(19), null, FontWeight.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
