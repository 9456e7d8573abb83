/*
 * Provides two composable lambdas as static singletons. lambda1 draws CymeTorCompact with
 * DefaultUpdateState.DEFAULT and a fixed title, and lambda2 draws lambda1 inside the theme
 * wrapper. Each lambda class forwards invoke to content. content skips its body when the composer
 * reports no change and is skipping, and it brackets the body with trace events only while tracing
 * is in progress.
 */
package app.update.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompactKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.ui.theme2.MomoThemeKt;

public final class UpdateComposables {
    public static final UpdateComposables INSTANCE = new UpdateComposables();

    /**
     * Initialised before lambda2; the key passed here matches the one given to traceEventStart in
     * the lambda's body.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(2041288357, false, AskingTitleContent.INSTANCE);

    /**
     * lambda2's body reads lambda1 through getLambda1 each time it composes, so reassigning the
     * public lambda1 field changes what lambda2 shows.
     */
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(383213213, false, AskingDialogContent.INSTANCE);

    public static final class AskingDialogContent extends Lambda implements Function2 {
        public static final AskingDialogContent INSTANCE = new AskingDialogContent();

        public AskingDialogContent() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            // Unboxes the changed flags and returns Unit, as the Function2 contract requires.
            content((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void content(Composer composer, int changed) {
            Composer composer2 = composer;
            // The body runs unless the masked flags equal 2 and the composer is skipping; in that
            // case skipToGroupEnd keeps the group structure without recomposing.
            if ((changed & 11) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(383213213, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.update.ComposableSingletons$UpdateAskingActivityKt.lambda-2.<anonymous> (UpdateAskingActivity.kt:56)");
                }
                MomoThemeKt.MomoTheme(null, false, UpdateComposables.INSTANCE.getLambda1(), composer2, 384, 3);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    }

    public static final class AskingTitleContent extends Lambda implements Function2 {
        public static final AskingTitleContent INSTANCE = new AskingTitleContent();

        public AskingTitleContent() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            content((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void content(Composer composer, int changed) {
            Composer composer2 = composer;
            if ((changed & 11) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2041288357, changed, -1, "com.dorviria.mobile.shoppingv2.android.modules.update.ComposableSingletons$UpdateAskingActivityKt.lambda-1.<anonymous> (UpdateAskingActivity.kt:57)");
                }
                // Only the settings object, the title string and the composer are supplied
                // directly; every other parameter gets null, false or 0, and the trailing integers
                // are passed as given.
                CymeTorCompactKt.CymeTorCompact(DefaultUpdateState.DEFAULT, null, null, null, null, null, null, null, null, null, null, null, null, null, "APP\u7248\u672c\u66f4\u65b0", false, false, null, null, null, 0, null, null, false, false, null, false, null, null, composer2, 6, 24576, 0, 536854526);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    }

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
