/*
 * Emits one layout node holding five children: three blocks decorated through ia.b_2.c with a
 * style from ha.b_2.a, alternating with two plain elements sized with 23 and 22.
 * GiftDetailComposables exposes it as placeholderContent. The node follows a fixed sequence. Its
 * measure policy and modifier are computed first, then the node is opened and its policy, locals
 * and key hash are written. The children come last, inside matched open and close calls.
 */
package gift;

import b1.Composer;
import b1.ComposerKt;
import b1.f2_2;
import b1.i3_2;
import b1.u_2;

import bb0.Function0;
import bb0.Function2;
import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import f2.c0_2;
import f2.v_2;

import ui.layout.intrinsic.l_2;
import ui.layout.intrinsic.z0_2;

import oa0.Unit;

public final class GiftDetailLambda2 extends Lambda implements Function2 {

    public static final GiftDetailLambda2 INSTANCE = new GiftDetailLambda2();

    public GiftDetailLambda2() {
        super(2);
    }

    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(1248464456, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.gift.ComposableSingletons$GiftDetailScreenKt.lambda-2.<anonymous> (GiftDetailScreen.kt:79)");
        }
        androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_7;
        androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.e_2.j(companion, a3.g_2.g(15), a3.g_2.g(12));
        // The three z calls made before the children are matched by the three P calls after them,
        // and G by t. Adding or removing children must keep that nesting balanced.
        composer.z(-483455358);
        c0_2 measurePolicy = k0.k_2.a(k0.c_2.a.h(), n1.b_2.a.k(), composer, 0);
        composer.z(-1323940314);
        int compositeKeyHash = b1.i_2.a(composer, 0);
        u_2 currentLocals = composer.p();
        h2.g_2.a_2 uiNode = h2.g_2.k0;
        Function0 constructor = uiNode.a();
        Function3 skippableContent = v_2.b(paddedModifier);
        // If composer.j() is not a b1.e_2, b1.i_2.c() is called before the node is started.
        if (!(composer.j() instanceof b1.e_2)) {
            b1.i_2.c();
        }
        composer.G();
        // The constructor from uiNode.a() is passed to D only when composer.f() is true; otherwise
        // r() is called.
        if (composer.f()) {
            composer.D(constructor);
        } else {
            composer.r();
        }
        Composer updater = i3_2.a(composer);
        i3_2.c(updater, measurePolicy, uiNode.e());
        i3_2.c(updater, currentLocals, uiNode.g());
        Function2 setCompositeKeyHash = uiNode.b();
        // The key hash is written only when updater.f() is true or the value from A() differs from
        // compositeKeyHash, so an unchanged hash triggers no write.
        if (updater.f() || !Intrinsics.c(updater.A(), compositeKeyHash)) {
            updater.s(compositeKeyHash);
            updater.e(compositeKeyHash, setCompositeKeyHash);
        }
        // Children are emitted only after the node's policy, locals and hash have been set.
        skippableContent.x0(f2_2.a(f2_2.b(composer)), composer, 0);
        composer.z(2058660585);
        k0.m_2 columnScope = k0.m_2.a;
        // Each of the three decorated blocks follows one pattern: a modifier chain from companion,
        // then ia.b_2.c with true and a fresh ia.a_2.a(highlight, ...) built for that block.
        androidx.compose.ui.e_2 headerModifier = androidx.compose.foundation.layout.f_2.i(androidx.compose.foundation.layout.f_2.h(companion, 0.0f, 1, null), a3.g_2.g(25));
        ha.b_2.a_2 highlight = ha.b_2.a;
        z0_2.a(ia.b_2.c(headerModifier, true, 0L, null, ia.a_2.a(highlight, null, 0.0f, composer, 8, 3), null, null, 54, null), composer, 0);
        z0_2.a(androidx.compose.foundation.layout.f_2.i(companion, a3.g_2.g(23)), composer, 6);
        // The middle block uses the fixed value 158 and is passed through GraphicsLayerClipA
        // before decoration.
        z0_2.a(ia.b_2.c(androidx.compose.ui.graphics.b_2.a(androidx.compose.foundation.layout.f_2.i(androidx.compose.foundation.layout.f_2.h(companion, 0.0f, 1, null), a3.g_2.g(158)), GraphicsLayerClipA.INSTANCE), true, 0L, null, ia.a_2.a(highlight, null, 0.0f, composer, 8, 3), null, null, 54, null), composer, 0);
        z0_2.a(androidx.compose.foundation.layout.f_2.i(companion, a3.g_2.g(22)), composer, 6);
        // The last block takes its size from l_2.c with columnScope and 1.0f rather than a fixed
        // value, and goes through GraphicsLayerClipB.
        z0_2.a(ia.b_2.c(androidx.compose.ui.graphics.b_2.a(l_2.c(columnScope, androidx.compose.foundation.layout.f_2.h(companion, 0.0f, 1, null), 1.0f, false, 2, null), GraphicsLayerClipB.INSTANCE), true, 0L, null, ia.a_2.a(highlight, null, 0.0f, composer, 8, 3), null, null, 54, null), composer, 0);
        // Closing calls run in reverse of the opening ones: P for the innermost z, then t for G,
        // then P twice for the outer z calls.
        composer.P();
        composer.t();
        composer.P();
        composer.P();
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
