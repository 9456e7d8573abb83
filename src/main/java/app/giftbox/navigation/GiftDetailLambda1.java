/*
 * Destination body that shows GiftDetailScreen. invoke casts the scope, back stack entry, composer
 * and flags and calls render, which builds GiftBoxDetailArgs from the entry on the first pass and
 * reuses the stored object afterwards.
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

public final class GiftDetailLambda1 extends Lambda implements Function4 {
    public static final GiftDetailLambda1 INSTANCE = new GiftDetailLambda1();

    public GiftDetailLambda1() {
        super(4);
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        render((d_2) scope, (NavBackStackEntry) entry, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Unlike the GiftBox lambdas, this has no skip check, so every call reaches GiftDetailScreen.
     * The changed flags are passed only to ComposerKt.V, and only when ComposerKt.K() is true.
     */
    public final void render(d_2 composableScope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.h(composableScope, "$this$composable");
        Intrinsics.h(navBackStackEntry, "it");
        if (ComposerKt.K()) {
            ComposerKt.V(-1369697083, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.giftbox.ComposableSingletons$GiftDetailNavigationKt.lambda-1.<anonymous> (GiftDetailNavigation.kt:16)");
        }
        composer.z(-492369756);
        // Remembered across recompositions
        Object remembered = composer.A();
        // A new GiftBoxDetailArgs is made only when composer.A() returns Composer.a.a(). Any other
        // stored object is cast and reused, so the entry is not read again for the args.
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
