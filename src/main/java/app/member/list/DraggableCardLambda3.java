/*
 * Empty two-argument composable lambda that draws nothing. Besides the skip check it only calls V
 * and U around an empty body, and DraggableCardSingletons wraps it as lambda3 under key
 * -120824279.
 */
package app.member.list;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function2;

import cb0.Lambda;

import oa0.Unit;

public final class DraggableCardLambda3 extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final DraggableCardLambda3 INSTANCE = new DraggableCardLambda3();

    public DraggableCardLambda3() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-120824279, changed, -1, "com.example.mobile.shoppingv2.android.compose.member.list.ComposableSingletons$DraggableCardKt.lambda-3.<anonymous> (DraggableCard.kt:41)");
        }
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
