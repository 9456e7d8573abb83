/*
 * Empty composable lambda with a v0_2 receiver. After its skip check it only brackets an empty
 * body with V and U, so it draws nothing; DraggableCardSingletons wraps it as lambda2.
 */
package app.member.list;

import b1.Composer;
import b1.ComposerKt;

import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import ui.layout.intrinsic.v0_2;

import oa0.Unit;

public final class DraggableCardLambda2 extends Lambda implements Function3<v0_2, Composer, Integer, Unit> {
    public static final DraggableCardLambda2 INSTANCE = new DraggableCardLambda2();

    public DraggableCardLambda2() {
        super(3);
    }

    @Override
    public Unit invoke(v0_2 scope, Composer composer, Integer changed) {
        invoke(scope, composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(v0_2 scope, Composer composer, int changed) {
        Intrinsics.h(scope, "$this$null");
        // 81 keeps the lowest bit and the 16 and 64 bits of the second slot. A result of 16 with i
        // true skips through J.
        if ((changed & 81) == 16 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-18833084, changed, -1, "com.example.mobile.shoppingv2.android.compose.member.list.ComposableSingletons$DraggableCardKt.lambda-2.<anonymous> (DraggableCard.kt:40)");
        }
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
