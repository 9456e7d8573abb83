/*
 * Renders MomoTheme around lambda1 from GiftBoxComposableSingletons, so the scaffold from
 * GiftBoxLambda1 is drawn inside that theme. It uses the same flag check, trace calls and invoke
 * unboxing as GiftBoxLambda1 and is itself stored as lambda2.
 */
package app.giftbox.navigation;

import app.ui.theme2.MomoThemeKt;

import b1.Composer;
import b1.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GiftBoxLambda2 extends Lambda implements Function2 {
    public static final GiftBoxLambda2 INSTANCE = new GiftBoxLambda2();

    public GiftBoxLambda2() {
        super(2);
    }

    public final void render(Composer composer, int changed) {
        if (((changed & 11) ^ 2) != 0 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(-19874868, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.giftbox.ComposableSingletons$GiftBoxActivityKt.lambda-2.<anonymous> (GiftBoxActivity.kt:61)");
            }
            // The getter is read at render time, when class initialization has already filled
            // lambda1. The first two arguments are passed as null and false.
            MomoThemeKt.MomoTheme(null, false, GiftBoxComposableSingletons.INSTANCE.getLambda1(), composer, 384, 3);
            if (ComposerKt.K()) {
                ComposerKt.U();
                return;
            }
            return;
        }
        composer.J();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
