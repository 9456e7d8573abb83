/*
 * Shows GiftDetailScreen with a GiftBoxDetailArgs built from an empty string, as a two-argument
 * function that GiftDetailComposables stores as detailScreenContent.
 */
package gift;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function2;

import cb0.Lambda;

import app.giftbox.navigation.GiftBoxDetailArgs;

import oa0.Unit;

public final class GiftDetailLambda1 extends Lambda implements Function2 {

    public static final GiftDetailLambda1 INSTANCE = new GiftDetailLambda1();

    public GiftDetailLambda1() {
        super(2);
    }

    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    public final void Content(Composer composer, int i) {
        // When the flags masked with 11 equal 2 (for example i = 2, or i = 6 since 6 & 11 = 2) and
        // composer.i() is true, composer.J() runs and nothing is drawn.
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        // V and U bracket the content under the same K() check, with the key 1876166824 that
        // GiftDetailComposables also uses.
        if (ComposerKt.K()) {
            ComposerKt.V(1876166824, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.ComposableSingletons$GiftDetailScreenKt.lambda-1.<anonymous> (GiftDetailScreen.kt:24)");
        }
        GiftDetailScreenKt.GiftDetailScreen(new GiftBoxDetailArgs(""), composer, 0);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
