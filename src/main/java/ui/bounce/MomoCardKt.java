/*
 * Composable card container that wraps caller content in a single layout node with a background
 * color and a shadow chosen by API level. On API 28 and above it uses a palette-colored shadow
 * followed by CardStyleBlock's rounded clip; below that it uses ShadowKt's elevation shadow with
 * an 8 dp rounded shape. The caller's modifier comes first in the chain, then the card styling,
 * then the background. A restart lambda re-invokes the composable with the same arguments and
 * flags.
 */
package ui.bounce;

import a3.Dp;

import android.os.Build;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import b1.Applier;
import b1.ComposablesKt;
import b1.Composer;
import b1.ComposerKt;
import b1.CompositionLocalMap;
import b1.RecomposeScopeImplKt;
import b1.ScopeUpdateScope;
import b1.SkippableUpdater;
import b1.Updater;

import bb0.Function0;
import bb0.Function2;
import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.compose.ModifierExtensionsKt;

import f2.LayoutKt;
import f2.MeasurePolicy;

import h2.ComposeUiNode;

import ui.layout.intrinsic.BoxKt;

import app.layout.Alignment;

import oa0.Unit;

import p1.ShadowKt;

import q0.RoundedCornerShapeKt;

import s1.Color;

import app.ui.theme2.MomoPalette;

public abstract class MomoCardKt {
    /**
     * Bit 0 of flags means the modifier was left at its default, so its slot is marked 6 and never
     * compared; otherwise the composer is asked, recording 4 or 2.
     */
    public static final void MomoCard(Modifier modifier, final Function2 content, Composer composer, final int changed, final int flags) {
        int $dirty = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer startedComposer = composer.h(-1876931892);
        int defaultModifier = flags & 1;
        Modifier currentModifier = modifier;
        if (defaultModifier != 0) {
            $dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            $dirty = (startedComposer.Q(modifier) ? 4 : 2) | changed;
        }
        if ((flags & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= startedComposer.C(content) ? 32 : 16;
        }
        // 91 covers bit 0 plus the low two bits of both slots; it equals 18 only when the slots
        // hold 2 and 16, which lets only J run.
        if (($dirty & 91) == 18 && startedComposer.i()) {
            startedComposer.J();
        } else {
            if (defaultModifier != 0) {
                // The default is swapped in only here, so flags passed unchanged to the restart
                // lambda make a defaulted modifier default again.
                currentModifier = Modifier.a_7;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-1876931892, $dirty, -1, "com.dorviria.mobile.shoppingv2.android.compose.common.MomoCard (MomoCard.kt:27)");
            }
            // On API 28 and above the shadow is applied before the clipping layer, so the shadow
            // is drawn first and the layer is clipped to the 8 dp corners.
            Modifier cardModifier = Build.VERSION.SDK_INT >= 28 ? GraphicsLayerModifierKt.a(ModifierExtensionsKt.coloredShadow(Modifier.a_7, MomoPalette.getPalette43(), Dp.g(3), Dp.g(3), Dp.g(10)), CardStyleBlock.instance) : ShadowKt.b(Modifier.a_7, Dp.g(3), RoundedCornerShapeKt.c(Dp.g(8)), false, 0L, 0L, 28, null);
            Modifier combined = currentModifier.q(cardModifier);
            // The background follows the card modifier in the chain, so on newer versions it is
            // painted inside the clipped layer.
            Modifier contentModifier = BackgroundKt.d(combined, Color.b.h(), null, 2, null);
            startedComposer.z(733328855);
            MeasurePolicy measurePolicy = BoxKt.h(Alignment.a.o(), false, startedComposer, 0);
            startedComposer.z(-1323940314);
            int compositeKeyHash = ComposablesKt.a(startedComposer, 0);
            CompositionLocalMap localMap = startedComposer.p();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.k0;
            Function0 factory = nodeCompanion.a();
            Function3 materializer = LayoutKt.b(contentModifier);
            if (!(startedComposer.j() instanceof Applier)) {
                ComposablesKt.c();
            }
            startedComposer.G();
            if (startedComposer.f()) {
                startedComposer.D(factory);
            } else {
                startedComposer.r();
            }
            Composer updater = Updater.a(startedComposer);
            Updater.c(updater, measurePolicy, nodeCompanion.e());
            Updater.c(updater, localMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The composite key hash is written only when f() is true or the stored value differs
            // from the current one.
            if (updater.f() || !Intrinsics.areEqual(updater.A(), Integer.valueOf(compositeKeyHash))) {
                updater.s(Integer.valueOf(compositeKeyHash));
                updater.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(startedComposer)), startedComposer, 0);
            startedComposer.z(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Shifting right by 3 moves content's slot into the first position: a recorded 32
            // becomes 4 and 16 becomes 2.
            content.invoke(startedComposer, ($dirty >> 3) & 14);
            startedComposer.P();
            startedComposer.t();
            startedComposer.P();
            startedComposer.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        ScopeUpdateScope endRestartGroup = startedComposer.k();
        if (endRestartGroup != null) {
            // Captured because currentModifier is reassigned above, and the lambda needs its final
            // value.
            final Modifier recomposeModifier = currentModifier;
            final class MomoCardContent extends Lambda implements Function2 {
                MomoCardContent() {
                    super(2);
                }

                public final void content(Composer $composer3, int flagsArg) {
                    MomoCardKt.MomoCard(recomposeModifier, content, $composer3, RecomposeScopeImplKt.a(changed | 1), flags);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    content((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new MomoCardContent());
        }
    }
}
