/*
 * Builds one shared two-argument function in the static initializer from BottomBarContent.INSTANCE
 * and hands it out through getBottomBarContent. Invoking it with a Composer and an int flag value
 * routes to renderBottomBar, which either returns early or draws the compact bottom bar with
 * BottomNavItem.EmptyNavItem and nulls for the other item arguments. When ComposerKt.K() is true,
 * the drawing is bracketed by ComposerKt.V and ComposerKt.U.
 */
package app.browser.compose;

import b1.Composer;
import b1.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;

import i1.ComposableLambdaKt;

import kotlin.Unit;

/**
 * 呈現單元的共用設定。
 */
public final class BrowserComposables {

    public static final BrowserComposables INSTANCE = new BrowserComposables();

    /**
     * Public and not final, so any code can replace the function that getBottomBarContent returns.
     */
    public static Function2 bottomBarContent;

    static {
        // The key 1852224821 given here is also the first argument to ComposerKt.V in
        // renderBottomBar.
        bottomBarContent = ComposableLambdaKt.c(1852224821, false, BottomBarContent.INSTANCE);
    }

    public final Function2 getBottomBarContent() {
        return bottomBarContent;
    }

    public static final class BottomBarContent extends Lambda
            implements Function2 {

        public static final BottomBarContent INSTANCE = new BottomBarContent();

        @Override
        public Object invoke(@androidx.annotation.Nullable Object $composer, @androidx.annotation.Nullable Object p1) {
            renderBottomBar((Composer) $composer, ((Number)p1).intValue());
            return Unit.INSTANCE;
        }

        public final void renderBottomBar(@androidx.annotation.Nullable Composer $composer, int $changed) {
            // $composer is dereferenced only when ($changed & 11) == 2: values 2 and 6 pass that
            // test, and if $composer.i() is also true, J() runs and nothing is drawn; a value of 3
            // gives 3 and goes straight to drawing.
            if(($changed & 11) == 2 && $composer.i() ) {
                $composer.J();
                return;
            }
            if(ComposerKt.K()){
                ComposerKt.V(1852224821, $changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.browser.ComposableSingletons$BrowserActivityKt.lambda-1.<anonymous> (BrowserActivity.kt:120)");
            }
            MomoBottomBarKt.materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem.INSTANCE, null, null,
                    null, null, null, null, null, null, $composer, 6, 510);
            if(ComposerKt.K()){
                ComposerKt.U();
            }
        }

        public BottomBarContent() {
            super(2);
        }
    }}
