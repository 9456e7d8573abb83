/*
 * Overlays up to three tag images on a box built from the given modifier, each drawn only when its
 * URL is non-empty: topTag and squareTag at alignment.o(), bottomTag at alignment.b(). The call
 * packs per-parameter state into dirty and skips the body when the slot check passes; otherwise it
 * resolves omitted tags to "" and emits the box. It then registers a Restart carrying the resolved
 * URLs.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import b1.Composer;
import b1.ComposerKt;
import b1.ScopeUpdateScope;
import b1.f2_2;
import b1.i3_2;
import b1.w1_2;
import bb0.Function0;
import bb0.Function2;
import bb0.Function3;
import cb0.Intrinsics;
import cb0.Lambda;
import oa0.Unit;

public abstract class GoodsTagImageLayerKt {
    public static final void GoodsTagImageLayer(final androidx.compose.ui.e_2 modifier, String topTagImageUrl,
            String bottomTagImageUrl, String squareTagImageUrl, Composer composer, final int changed,
            final int defaults) {
        // Slots: modifier 0xe, topTag 0x70, bottomTag 0x380, squareTag 0x1c00; defaults bits 1, 2,
        // 4 and 8 mark the same four parameters as omitted, writing 6 into the slot.
        int dirty = changed;
        Intrinsics.h(modifier, "modifier");
        Composer restartComposer = composer.h(207935546);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        }
        int topTagDefault = defaults & 2;
        String topTag;
        if (topTagDefault != 0) {
            dirty |= 0x30;
            topTag = topTagImageUrl;
        } else if ((changed & 0x70) == 0) {
            topTag = topTagImageUrl;
            dirty |= restartComposer.Q(topTagImageUrl) ? 32 : 16;
        } else {
            topTag = topTagImageUrl;
        }
        int bottomTagDefault = defaults & 4;
        String bottomTag;
        if (bottomTagDefault != 0) {
            dirty |= 0x180;
            bottomTag = bottomTagImageUrl;
        } else if ((changed & 0x380) == 0) {
            bottomTag = bottomTagImageUrl;
            dirty |= restartComposer.Q(bottomTagImageUrl) ? 256 : 128;
        } else {
            bottomTag = bottomTagImageUrl;
        }
        int squareTagDefault = defaults & 8;
        String squareTag;
        if (squareTagDefault != 0) {
            dirty |= 0xc00;
            squareTag = squareTagImageUrl;
        } else if ((changed & 0x1c00) == 0) {
            squareTag = squareTagImageUrl;
            dirty |= restartComposer.Q(squareTagImageUrl) ? 2048 : 1024;
        } else {
            squareTag = squareTagImageUrl;
        }
        // 1170 is 0x492, the value 2 in each of the four slots with bit 0 clear; under mask 0x16db
        // a defaulted 6 still matches, but a 4 from a composer check forces the body to run.
        if ((dirty & 0x16db) == 1170 && restartComposer.i()) {
            restartComposer.J();
        } else {
            // An omitted tag becomes "", which the length checks below treat as absent; the
            // modifier has no substitute even when its defaults bit is set.
            if (topTagDefault != 0) {
                topTag = "";
            }
            if (bottomTagDefault != 0) {
                bottomTag = "";
            }
            if (squareTagDefault != 0) {
                squareTag = "";
            }
            if (ComposerKt.K()) {
                ComposerKt.V(207935546, dirty, -1,
                        "com.dorviria.mobile.shoppingv2.android.compose.GoodsTagImageLayer (GoodsTagImageLayer.kt:13)");
            }
            int modifierFlags = dirty & 0xe;
            restartComposer.z(733328855);
            n1.b_2.a_2 alignment = n1.b_2.a;
            n1.b_2 topStart = alignment.o();
            int boxFlags = modifierFlags >> 3;
            f2.c0_2 measurePolicy = k0.f_2.h(topStart, false, restartComposer, boxFlags & 0x70 | boxFlags & 0xe);
            restartComposer.z(-1323940314);
            int compositeKeyHash = b1.i_2.a(restartComposer, 0);
            b1.u_2 localMap = restartComposer.p();
            h2.g_2.a_2 node = h2.g_2.k0;
            Function0 factory = node.a();
            Function3 skippableUpdate = f2.v_2.b(modifier);
            int layoutFlags = (modifierFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.j() instanceof b1.e_2)) {
                b1.i_2.c();
            }
            restartComposer.G();
            if (restartComposer.f()) {
                restartComposer.D(factory);
            } else {
                restartComposer.r();
            }
            Composer nodeComposer = i3_2.a(restartComposer);
            i3_2.c(nodeComposer, measurePolicy, node.e());
            i3_2.c(nodeComposer, localMap, node.g());
            Function2 setCompositeKeyHash = node.b();
            if (nodeComposer.f() || !Intrinsics.c(nodeComposer.A(), compositeKeyHash)) {
                nodeComposer.s(compositeKeyHash);
                nodeComposer.e(compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.x0(f2_2.a(f2_2.b(restartComposer)), restartComposer, layoutFlags >> 3 & 0x70);
            restartComposer.z(2058660585);
            k0.g_2 boxScope = androidx.compose.foundation.layout.c_2.a;
            // Each tag sits in its own z/P pair that runs even when the tag is empty, so the calls
            // around it stay the same whichever URLs are present.
            restartComposer.z(954439352);
            // Top tag uses f_2.g with 0.7F, then b_2.b with 5.2173915F; dirty >> 3 & 0xe moves
            // topTag's slot into slot 0 (32 becomes 4), and 0x30 puts value 6 in the slot for the
            // "" description.
            if (topTag.length() > 0) {
                p6.i_2.a(topTag, "", boxScope.c(androidx.compose.foundation.layout.b_2.b(
                        androidx.compose.foundation.layout.f_2.g(androidx.compose.ui.e_2.a_7, 0.7F), 5.2173915F, false,
                        2, null), alignment.o()), null, null, null, null, 0.0F, null, 0, restartComposer,
                        dirty >> 3 & 0xe | 0x30, 1016);
            }
            restartComposer.P();
            restartComposer.z(954439684);
            // Bottom tag uses f_2.h, then b_2.b with 6.9565215F; dirty >> 6 moves bottomTag's slot
            // into slot 0, so 256 becomes 4.
            if (bottomTag.length() > 0) {
                p6.i_2.a(bottomTag, "", boxScope.c(androidx.compose.foundation.layout.b_2.b(
                        androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_7, 0.0F, 1, null),
                        6.9565215F, false, 2, null), alignment.b()), null, null, null, null, 0.0F, null, 0,
                        restartComposer, dirty >> 6 & 0xe | 0x30, 1016);
            }
            restartComposer.P();
            restartComposer.z(1108500275);
            // Square tag uses f_2.g with 0.28F and b_2.b with 1.0F, at the same alignment as the
            // top tag; dirty >> 9 maps its slot value 2048 to 4.
            if (squareTag.length() > 0) {
                p6.i_2.a(squareTag, "", boxScope.c(androidx.compose.foundation.layout.b_2.b(
                        androidx.compose.foundation.layout.f_2.g(androidx.compose.ui.e_2.a_7, 0.28F), 1.0F, false, 2,
                        null), alignment.o()), null, null, null, null, 0.0F, null, 0, restartComposer,
                        dirty >> 9 & 0xe | 0x30, 1016);
            }
            restartComposer.P();
            restartComposer.P();
            restartComposer.t();
            restartComposer.P();
            restartComposer.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // Restart reruns with the same modifier, the resolved tag strings, changed plus bit 1 via
        // w1_2.a, and the original defaults.
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            final String topTagArg = topTag;
            final String bottomTagArg = bottomTag;
            final String squareTagArg = squareTag;
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                public final void recompose(Composer composer2, int force) {
                    GoodsTagImageLayerKt.GoodsTagImageLayer(modifier, topTagArg, bottomTagArg, squareTagArg, composer2,
                            w1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer2, Object force) {
                    recompose((Composer) composer2, ((Number) force).intValue());
                    return Unit.a;
                }
            }
            scopeUpdateScope.a(new Restart());
        }
    }
}
