/*
 * Composable lambda that draws DraggableCard with its parameters left to defaults.
 * DraggableCardSingletons holds it as lambda1 under the same key 975366498.
 */
package app.member.list;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function2;

import cb0.Lambda;

import oa0.Unit;

public final class DraggableCardLambda1 extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final DraggableCardLambda1 INSTANCE = new DraggableCardLambda1();

    public DraggableCardLambda1() {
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
            ComposerKt.V(975366498, changed, -1, "com.example.mobile.shoppingv2.android.compose.member.list.ComposableSingletons$DraggableCardKt.lambda-1.<anonymous> (DraggableCard.kt:30)");
        }
        // 31 sets default bits 0 to 4, covering the five leading arguments, including the explicit
        // false.
        DraggableCardKt.DraggableCard(false, null, null, null, null, composer, 0, 31);
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
