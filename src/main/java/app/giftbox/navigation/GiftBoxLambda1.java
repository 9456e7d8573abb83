/*
 * Renders GiftBoxScaffold as a two-argument composable body: invoke unboxes the Composer and the
 * int flags, calls render and returns Unit. It is wrapped as lambda1 in
 * GiftBoxComposableSingletons, which GiftBoxLambda2 places inside MomoTheme.
 */
package app.giftbox.navigation;

import b1.Composer;
import b1.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GiftBoxLambda1 extends Lambda implements Function2 {
    public static final GiftBoxLambda1 INSTANCE = new GiftBoxLambda1();

    public GiftBoxLambda1() {
        super(2);
    }

    /**
     * The body runs unless changed & 11 equals 2 and composer.i() is true. For example, changed 3
     * gives 3 ^ 2 = 1, so it renders, while changed 2 gives 0, and the outcome then depends on
     * composer.i().
     */
    public final void render(Composer composer, int changed) {
        // Skipped when nothing changed and the composer allows skipping
        if (((changed & 11) ^ 2) != 0 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(1069800132, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.giftbox.ComposableSingletons$GiftBoxActivityKt.lambda-1.<anonymous> (GiftBoxActivity.kt:62)");
            }
            GiftBoxScaffoldKt.GiftBoxScaffold(composer, 0);
            if (ComposerKt.K()) {
                ComposerKt.U();
                return;
            }
            return;
        }
        // Only the skip branch reaches this line, and it calls composer.J() without rendering the
        // scaffold.
        composer.J();
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
