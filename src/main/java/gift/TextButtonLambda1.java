/*
 * Content lambda taking a v0_2 row scope, a composer and a flags int, which draws a single text
 * child. GiftPagerComposables stores it as textButtonContent.
 */
package gift;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import ui.layout.intrinsic.v0_2;

import oa0.Unit;

import app.sync2.e2_2;

public final class TextButtonLambda1 extends Lambda implements Function3 {

    public static final TextButtonLambda1 INSTANCE = new TextButtonLambda1();

    public TextButtonLambda1() {
        super(3);
    }

    @Override // bb0.Function3
    public Object x0(Object obj, Object obj2, Object obj3) {
        Content((v0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.a;
    }

    public final void Content(v0_2 rowScope, Composer composer, int i) {
        Intrinsics.h(rowScope, "$this$TextButton");
        // With three parameters the mask is 81 and the skip value 16: for example i = 16, or i =
        // 18 since 18 & 81 = 16, combined with composer.i() being true.
        if ((i & 81) == 16 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1106440332, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.ComposableSingletons$GiftPagerPageKt.lambda-1.<anonymous> (GiftPagerPage.kt:129)");
        }
        // The only child is e2_2.b with the string R.string.text_ok, looked up through l2.g_2.a
        // with the composer. Every other argument is passed as null, zero or false.
        e2_2.b(l2.g_2.a(R.string.text_ok, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
