/*
 * Composes a product photo tile in a single box: the photo from goodsImageUrl with the
 * main_page_load_default painter, a GoodsTagImageLayer for the three tag URLs, an adult-limit
 * image when isAdultLimited is true, and, when onSaleDescription is non-empty, a child that draws
 * that text through a cached CanvasTextDrawer. Each call packs per-parameter state into dirty and
 * skips the body when the slot check passes. Otherwise it resolves defaults and emits the
 * children. Either way it then registers a Restart that calls the function again with the resolved
 * values.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import android.content.Context;

import b1.Composer;
import b1.ComposerKt;
import b1.ScopeUpdateScope;
import b1.f2_2;
import b1.i3_2;
import b1.w1_2;
import bb0.Function0;
import bb0.Function1;
import bb0.Function2;
import bb0.Function3;
import cb0.Intrinsics;
import cb0.Lambda;
import oa0.Unit;

import com.dorviria.mobile.shoppingv2.android.R;

public abstract class GoodsPhotoSquareKt {
    public static final void GoodsPhotoSquare(boolean showPlaceholder, final String goodsImageUrl,
            final String onSaleDescription, final boolean isAdultLimited, String topTagImageUrl,
            String bottomTagImageUrl, String squareTagImageUrl, Function0 onClick, Composer composer,
            final int changed, final int defaults) {
        // dirty starts as the caller's changed bits; each parameter owns a 3-bit slot, each slot
        // three bits above the last, from showPlaceholder at 0xe through goodsImageUrl at 0x70 up
        // to onClick at 0x1c00000.
        int dirty = changed;
        Intrinsics.h(goodsImageUrl, "goodsImageUrl");
        Intrinsics.h(onSaleDescription, "onSaleDescription");
        Composer restartComposer = composer.h(2112534043);
        int placeholderDefault = defaults & 1;
        // A set defaults bit (1 for showPlaceholder, up to 0x80 for onClick) writes value 6 into
        // that parameter's slot; otherwise a slot the caller already filled is kept, and only an
        // empty slot gets 4 or 2 from the boolean the composer call returns.
        if (placeholderDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.a(showPlaceholder) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.Q(goodsImageUrl) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.Q(onSaleDescription) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.a(isAdultLimited) ? 2048 : 1024;
        }
        int topTagDefault = defaults & 0x10;
        String topTag;
        if (topTagDefault != 0) {
            dirty |= 0x6000;
            topTag = topTagImageUrl;
        } else if ((0xe000 & changed) == 0) {
            topTag = topTagImageUrl;
            dirty |= restartComposer.Q(topTagImageUrl) ? 16384 : 8192;
        } else {
            topTag = topTagImageUrl;
        }
        int bottomTagDefault = defaults & 0x20;
        String bottomTag;
        if (bottomTagDefault != 0) {
            dirty |= 0x30000;
            bottomTag = bottomTagImageUrl;
        } else if ((0x70000 & changed) == 0) {
            bottomTag = bottomTagImageUrl;
            dirty |= restartComposer.Q(bottomTagImageUrl) ? 131072 : 65536;
        } else {
            bottomTag = bottomTagImageUrl;
        }
        int squareTagDefault = defaults & 0x40;
        if (squareTagDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= restartComposer.Q(squareTagImageUrl) ? 1048576 : 524288;
        }
        int onClickDefault = defaults & 0x80;
        if (onClickDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= restartComposer.C(onClick) ? 8388608 : 4194304;
        }
        String squareTag;
        Function0 clickAction;
        // Skips only when restartComposer.i() is true and, under mask 0x16db6db, bit 0 is clear
        // and every one of the eight slots reads 2; 4793490 is 0x492492, a 2 in each slot. The
        // mask drops each slot's middle bit, so in slot 0 a defaulted 6 & 0xa = 2 still matches,
        // while 4 & 0xa = 0 forces a full run.
        if ((dirty & 0x16db6db) == 4793490 && restartComposer.i()) {
            restartComposer.J();
            squareTag = squareTagImageUrl;
            clickAction = onClick;
        } else {
            // Defaults are resolved only on this path: placeholder false, omitted tag URLs "",
            // click EmptyAction.INSTANCE; goodsImageUrl, onSaleDescription and isAdultLimited keep
            // the passed values even when their defaults bits are set.
            if (placeholderDefault != 0) {
                showPlaceholder = false;
            }
            // Preset to "" and replaced by squareTagImageUrl unless its defaults bit is set.
            squareTag = "";
            if (topTagDefault != 0) {
                topTag = "";
            }
            if (bottomTagDefault != 0) {
                bottomTag = "";
            }
            if (squareTagDefault == 0) {
                squareTag = squareTagImageUrl;
            }
            if (onClickDefault != 0) {
                clickAction = EmptyAction.INSTANCE;
            } else {
                clickAction = onClick;
            }
            // ComposerKt.V here and ComposerKt.U at the end of this branch are both guarded by
            // ComposerKt.K(), so they run or are skipped together.
            if (ComposerKt.K()) {
                ComposerKt.V(2112534043, dirty, -1,
                        "com.dorviria.mobile.shoppingv2.android.compose.GoodsPhotoSquare (GoodsPhotoSquare.kt:46)");
            }
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_7;
            androidx.compose.ui.e_2 squareModifier = androidx.compose.foundation.layout.b_2.b(modifierCompanion, 1.0F,
                    false, 2, null);
            // spacing (4) feeds both the box modifier chain and the sale-description child's
            // modifier chain, so changing it affects both.
            float spacing = 4;
            androidx.compose.ui.e_2 boxModifier = ia.b_2.c(androidx.compose.foundation.e_2.e(p1.f_2.a(squareModifier,
                    q0.g_2.c(a3.g_2.g(spacing))), false, null, null, clickAction, 7, null), showPlaceholder, 0L, null,
                    ia.a_2.a(ha.b_2.a, null, 0.0F, restartComposer, 8, 3), null, null, 54, null);
            // The z, G and z calls opened from here are mirrored in reverse by the P, t and P
            // calls after the children; keep them matched when adding or moving calls.
            restartComposer.z(733328855);
            n1.b_2.a_2 alignment = n1.b_2.a;
            f2.c0_2 measurePolicy = k0.f_2.h(alignment.o(), false, restartComposer, 0);
            restartComposer.z(-1323940314);
            int compositeKeyHash = b1.i_2.a(restartComposer, 0);
            b1.u_2 localMap = restartComposer.p();
            h2.g_2.a_2 node = h2.g_2.k0;
            Function0 factory = node.a();
            Function3 skippableUpdate = f2.v_2.b(boxModifier);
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
            // The hash is stored and setCompositeKeyHash applied when f() is true or the value
            // from A() differs from compositeKeyHash; otherwise the stored value stays.
            if (nodeComposer.f() || !Intrinsics.c(nodeComposer.A(), compositeKeyHash)) {
                nodeComposer.s(compositeKeyHash);
                nodeComposer.e(compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.x0(f2_2.a(f2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.z(2058660585);
            k0.g_2 boxScope = androidx.compose.foundation.layout.c_2.a;
            // The image request gets its Context from the composer through the f0_2.g() key and
            // targets goodsImageUrl; the default drawable is passed to the image call as a
            // separate painter.
            y6.g_2 imageRequest = new y6.g_2.a_2(
                    (Context) restartComposer.u(androidx.compose.ui.platform.f0_2.g())).d(goodsImageUrl).c(true).a();
            v1.d_2 defaultPainter = l2.e_2.d(R.drawable.main_page_load_default, restartComposer, 0);
            androidx.compose.ui.e_2 imageModifier = boxScope.e(modifierCompanion);
            p6.i_2.b(imageRequest, "", imageModifier, defaultPainter, null, null, null, null, null, null, null, 0.0F,
                    null, 0, restartComposer, 4152, 0, 16368);
            androidx.compose.ui.e_2 tagModifier = boxScope.e(modifierCompanion);
            // Shifting by 9 moves this function's topTag (0xe000), bottomTag (0x70000) and
            // squareTag (0x380000) slots onto GoodsTagImageLayer's 0x70, 0x380 and 0x1c00; a
            // topTag value of 16384 becomes 32. Its modifier slot is left 0 and defaults is 0
            // because all four arguments are passed.
            int tagFlags = dirty >> 9;
            GoodsTagImageLayerKt.GoodsTagImageLayer(tagModifier, topTag, bottomTag, squareTag, restartComposer,
                    tagFlags & 0x70 | tagFlags & 0x380 | tagFlags & 0x1c00, 0);
            // This z/P pair runs whatever isAdultLimited is, so the same calls surround the
            // optional image in both cases.
            restartComposer.z(1545717518);
            if (isAdultLimited) {
                p6.i_2.a(R.drawable.adult_limit_default, "adult limit picture", boxScope.e(modifierCompanion), null,
                        null, null, null, 0.0F, null, 0, restartComposer, 48, 1016);
            }
            restartComposer.P();
            restartComposer.z(-1408673906);
            // An empty onSaleDescription leaves out the whole text child, so only the photo, tags
            // and optional adult image remain.
            if (onSaleDescription.length() > 0) {
                // Draws the sale description centered inside the bottom banner.
                final class SaleDescriptionContent extends Lambda implements Function3 {
                    public SaleDescriptionContent() {
                        super(3);
                    }

                    public final void content(k0.i_2 BoxWithConstraints, Composer composer4, int changed4) {
                        Intrinsics.h(BoxWithConstraints, "$this$BoxWithConstraints");
                        // Same slot scheme for the lambda's arguments: only the scope slot is
                        // filled here with 4 or 2, and the body is skipped when mask 0x5b leaves
                        // 18 and composer4.i() is true.
                        if ((changed4 & 0xe) == 0) {
                            changed4 |= composer4.Q(BoxWithConstraints) ? 4 : 2;
                        }
                        if ((changed4 & 0x5b) == 18 && composer4.i()) {
                            composer4.J();
                        } else {
                            if (ComposerKt.K()) {
                                ComposerKt.V(-1992249171, changed4, -1,
                                        "com.dorviria.mobile.shoppingv2.android.compose.GoodsPhotoSquare.<anonymous>.<anonymous> (GoodsPhotoSquare.kt:95)");
                            }
                            o2.f0_2 textMeasurer = o2.g0_2.a(0, composer4, 0, 1);
                            androidx.compose.ui.e_2 canvasModifier = BoxWithConstraints.e(androidx.compose.ui.e_2.a_7);
                            String text = onSaleDescription;
                            composer4.z(1618982084);
                            // The non-short-circuit | makes all three checks run; a new
                            // CanvasTextDrawer is built and stored when any is true or A() returns
                            // Composer.a.a(), otherwise the earlier drawer is reused.
                            boolean invalid = composer4.Q(BoxWithConstraints) | composer4.Q(textMeasurer)
                                    | composer4.Q(text);
                            Object drawer = composer4.A();
                            if (invalid || drawer == Composer.a.a()) {
                                drawer = new CanvasTextDrawer(BoxWithConstraints, textMeasurer, text);
                                composer4.s(drawer);
                            }
                            composer4.P();
                            g0.j_2.a(canvasModifier, (Function1) drawer, composer4, 0);
                            if (ComposerKt.K()) {
                                ComposerKt.U();
                            }
                        }
                    }

                    @Override
                    public Object x0(Object scope, Object composer4, Object changed4) {
                        content((k0.i_2) scope, (Composer) composer4, ((Number) changed4).intValue());
                        return Unit.a;
                    }
                }
                // The child's modifier chain starts from boxScope.c with alignment.b() and ends
                // with a3.g_2.g(spacing); SaleDescriptionContent is wrapped under key -1992249171,
                // the same key its trace call uses.
                k0.h_2.a(androidx.compose.foundation.layout.e_2.k(androidx.compose.foundation.c_2.d(
                        androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.h(
                                boxScope.c(modifierCompanion, alignment.b()), 0.0F, 1, null), 0.2888889F),
                        lz.a_2.r(), null, 2, null), 0.0F, a3.g_2.g(spacing), 1, null),
                        null, false, i1.c_2.b(restartComposer, -1992249171, true, new SaleDescriptionContent()),
                        restartComposer, 3072, 6);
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
        // Runs after both the skipped and the full path; the Restart captures the resolved
        // placeholder, tags and click action.
        ScopeUpdateScope scopeUpdateScope = restartComposer.k();
        if (scopeUpdateScope != null) {
            final boolean placeholderArg = showPlaceholder;
            final String topTagArg = topTag;
            final String bottomTagArg = bottomTag;
            final String squareTagArg = squareTag;
            final Function0 clickActionArg = clickAction;
            final class Restart extends Lambda implements Function2 {
                public Restart() {
                    super(2);
                }

                public final void recompose(Composer composer4, int force) {
                    // The rerun adds bit 1 to changed via w1_2.a and passes the original defaults,
                    // so omitted parameters resolve again to the same defaults.
                    GoodsPhotoSquareKt.GoodsPhotoSquare(placeholderArg, goodsImageUrl, onSaleDescription,
                            isAdultLimited, topTagArg, bottomTagArg, squareTagArg, clickActionArg, composer4,
                            w1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer4, Object force) {
                    recompose((Composer) composer4, ((Number) force).intValue());
                    return Unit.a;
                }
            }
            scopeUpdateScope.a(new Restart());
        }
    }
}
