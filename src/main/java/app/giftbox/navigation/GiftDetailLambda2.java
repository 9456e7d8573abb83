/*
 * A second body for GiftDetailScreen, identical to GiftDetailLambda1 apart from its key and trace
 * string, and stored as lambda2 in GiftDetailComposableSingletons.
 */
package app.giftbox.navigation;

import androidx.navigation.NavBackStackEntry;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function4;

import cb0.Intrinsics;
import cb0.Lambda;

import e0.d_2;

import gift.GiftDetailScreenKt;

import oa0.Unit;

public final class GiftDetailLambda2 extends Lambda implements Function4 {
    public static final GiftDetailLambda2 INSTANCE = new GiftDetailLambda2();

    public GiftDetailLambda2() {
        super(4);
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        render((d_2) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Runs with no skip check, so every call renders, and changed is handed only to ComposerKt.V
     * when ComposerKt.K() is true.
     */
    public final void render(d_2 composableScope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.h(composableScope, "$this$composable");
        Intrinsics.h(navBackStackEntry, "it");
        if (ComposerKt.K()) {
            ComposerKt.V(1496952182, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.giftbox.ComposableSingletons$GiftDetailNavigationKt.lambda-2.<anonymous> (GiftDetailNavigation.kt:28)");
        }
        // The z and P calls bracket the stored-value lookup, and a new GiftBoxDetailArgs is
        // created and handed to composer.s only when composer.A() equals Composer.a.a().
        composer.z(-492369756);
        Object remembered = composer.A();
        if (remembered == Composer.a.a()) {
            remembered = new GiftBoxDetailArgs(navBackStackEntry);
            composer.s(remembered);
        }
        composer.P();
        GiftDetailScreenKt.GiftDetailScreen((GiftBoxDetailArgs) remembered, composer, 6);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
