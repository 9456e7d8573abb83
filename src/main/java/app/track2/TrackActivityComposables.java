/*
 * Holds four composable lambdas as static fields, each wrapped by i1.c_2.c with its own integer
 * key. Each render method skips its body when the changed mask and composer.getSkipping() allow
 * it, and otherwise brackets the body with trace start and end calls. lambda1 draws the legacy
 * track screen and lambda2 wraps lambda1 in the theme. lambda3 draws the main track screen
 * preview, and lambda4 lays out a column of a top bar, a weighted box holding lambda3, and the
 * bottom bar. INSTANCE lets render bodies reach the lambdas through the getters.
 */
package app.track2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.track.TrackLegacyKt;
import app.track.TrackMainScreenKt;

import app.ui.theme2.MomoThemeKt;

import b1.f2_2;
import b1.i3_2;
import b1.u_2;

import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem;
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarKt;
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorKt;

import f2.c0_2;
import f2.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable lambdas used by TrackActivityV3.
 */
public final class TrackActivityComposables {

    /**
     * Read by lambda2 and lambda4 only when they render, not while the static fields are being set
     * up, so every lambda field is already assigned by the time these reads happen.
     */
    public static final TrackActivityComposables INSTANCE = new TrackActivityComposables();

    /**
     * The same integer goes to i1.c_2.c here and to traceEventStart in render, keeping the wrapper
     * and the trace event under one key; each lambda in this class keeps that pairing.
     */
    public static Function2 lambda1 = i1.c_2.c(
            -902400615,
            false,
            new Function2() {
                public final void render(Composer composer, int changed) {
                    // changed & 11 keeps bits 0, 1 and 3 (11 = 0b1011). Only when the result is
                    // exactly 2 (bit 1 set, the others clear) and composer.getSkipping() also holds does
                    // composer.skipToGroupEnd() run in place of the body.
                    if ((changed & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // ComposerKt.V and ComposerKt.U sit under the same ComposerKt.isTraceInProgress() check,
                        // so they run as a pair or not at all.
                        if (ComposerKt.isTraceInProgress())
                            ComposerKt.traceEventStart(
                                    -902400615,
                                    changed,
                                    -1,
                                    "com.dorviria.mobile.shoppingv2.android.modules.track.ComposableSingletons"
                                            + "$TrackActivityV3Kt.lambda-1"
                                            + ".<anonymous> (TrackActivityV3.kt:39)");

                        TrackLegacyKt.trackLegacyScreen(null, composer, 0, 1);
                        if (ComposerKt.isTraceInProgress())
                            ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    render((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
    );

    public static Function2 lambda2 = i1.c_2.c(
            1536686241,
            false,
            new Function2() {
                public final void render(Composer composer, int changed) {
                    if ((changed & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress())
                            ComposerKt.traceEventStart(
                                    1536686241,
                                    changed,
                                    -1,
                                    "com.dorviria.mobile.shoppingv2.android.modules.track.ComposableSingletons"
                                            + "$TrackActivityV3Kt.lambda-2"
                                            + ".<anonymous> (TrackActivityV3.kt:38)");
                        // Wraps the legacy screen from lambda1 in the theme; lambda1 is fetched
                        // through INSTANCE.getLambda1() at render time, so it is already assigned.
                        MomoThemeKt.MomoTheme(
                                null,
                                false,
                                INSTANCE.getLambda1(),
                                composer,
                                384,
                                3
                        );
                        if (ComposerKt.isTraceInProgress())
                            ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    // Same unboxing and Unit return as lambda1's invoke.
                    render((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
    );


    public static Function3 lambda3 = i1.c_2.c(
            -1555823592,
            false,
            new Function3() {
                // The scope parameter is accepted but never read; the body draws the same preview
                // whatever constraints it receives.
                public final void render(k0.i_2 boxWithConstraintsScope, Composer composer, int changed) {
                    // With a scope as the first parameter, the mask here is 81 = 0b1010001 (bits
                    // 0, 4 and 6). The body is replaced only when the result is exactly 16 (bit 4
                    // alone) and composer.getSkipping() holds.
                    if ((changed & 81) == 16 && composer.getSkipping()) {
                        // For example, changed = 17 gives 17 & 81 = 17, so the body runs; changed
                        // = 16 gives 16 and skips only if composer.getSkipping() is true.
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress())
                            ComposerKt.traceEventStart(
                                    -1555823592,
                                    changed,
                                    -1,
                                    "com.dorviria.mobile.shoppingv2.android.modules.track.ComposableSingletons"
                                            + "$TrackActivityV3Kt.lambda-3"
                                            + ".<anonymous> (TrackActivityV3.kt:57)");

                        TrackMainScreenKt.TrackMainScreenPreview(composer, 0);
                        if (ComposerKt.isTraceInProgress())
                            ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o2, Object o3) {
                    // The Function3 entry point: casts the scope and composer, unboxes the flags,
                    // then returns Unit.INSTANCE.
                    render((k0.i_2) o, (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }
            });

    public static Function2 lambda4 = i1.c_2.c(
            802649700,
            false,
            new Function2() {
                public final void render(Composer composer, int changed) {

                    // Same test as lambda1: changed = 6 gives 6 & 11 = 2, a skip candidate, while
                    // changed = 0 gives 0, so the layout is emitted.
                    if ((changed & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress())
                            ComposerKt.traceEventStart(
                                    802649700,
                                    changed,
                                    -1,
                                    "com.dorviria.mobile.shoppingv2.android.modules.track.ComposableSingletons"
                                            + "$TrackActivityV3Kt.lambda-4"
                                            + ".<anonymous> (TrackActivityV3.kt:54)");

                        // Column layout: top bar, weighted content, bottom bar
                        composer.startReplaceableGroup(-483455358);
                        Modifier.Companion modifier = Modifier.Companion;
                        // The column's measure policy, built from k0.c_2.a.h() and an
                        // Alignment.Companion value; it is written to the node below, not to the
                        // modifier.
                        c0_2 measurePolicy = k0.k_2.a(
                                k0.c_2.a.h(),
                                Alignment.Companion.k(),
                                composer,
                                0
                        );

                        composer.startReplaceableGroup(-1323940314);
                        // The composite key hash, local map, node factory and materializer are
                        // gathered before the node starts, because the creation and update steps
                        // that follow need all of them.
                        int compositeKeyHash = b1.i_2.a(composer, 0);
                        u_2 localMap = composer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        Function0 factory = nodeCompanion.a();
                        Function3 materializer = v_2.b(
                                modifier
                        );
                        if (!(composer.getApplier() instanceof b1.e_2)) {
                            b1.i_2.c();
                        }

                        composer.startReusableNode();
                        // getInserting() is true when this spot is composed for the first time, so
                        // a new node is built from factory; on later passes the existing node is
                        // reused through useNode().
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }

                        Composer updater = i3_2.a(composer);
                        i3_2.c(updater, measurePolicy, nodeCompanion.e());
                        i3_2.c(updater, localMap, nodeCompanion.g());
                        Function2 setCompositeKeyHash = nodeCompanion.b();
                        // The hash is written only when updater.f() is true or the stored value
                        // differs; for example, a stored 7 against a hash of 7 with f() false
                        // skips both the store and the setter call.
                        if (updater.f() || !Intrinsics.areEqual(updater.A(), Integer.valueOf(compositeKeyHash))) {
                            updater.s(Integer.valueOf(compositeKeyHash));
                            updater.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                        }

                        // The materializer made from modifier runs before the child group opens,
                        // so the children below are composed inside this node.
                        materializer.invoke(f2_2.a(f2_2.b(composer)), composer, 0);
                        composer.startReplaceableGroup(2058660585);
                        k0.m_2 columnScope = k0.m_2.a;
                        // Top bar: a hamburger state with edit mode off and the title string, with
                        // every other setting null or false; the three trailing integers are
                        // forwarded unchanged.
                        CymeTorKt.CymeTor(
                                new TrackListWithHamburgerState(false),
                                null,
                                "追蹤清單",
                                null,
                                null,
                                null,
                                false,
                                false,
                                0,
                                false,
                                null,
                                null,
                                null,
                                composer,
                                384,
                                0,
                                8186
                        );
                        // k0.l_2.c takes the column scope, the modifier and 1.0F; the resulting
                        // modifier goes to k0.h_2.a, with lambda3 as its content.
                        k0.h_2.a(
                                k0.l_2.c(
                                        columnScope,
                                        modifier,
                                        1.0F,
                                        false,
                                        2,
                                        null
                                ),
                                null,
                                false,
                                INSTANCE.getLambda3(),
                                composer,
                                3072,
                                6
                        );

                        // Bottom bar given BottomNavItem.TracingListNavItem, with every other
                        // option null.
                        MomoBottomBarKt.materialMomoBottomBarCompact(
                                BottomNavItem.TracingListNavItem.INSTANCE,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                composer,
                                6,
                                510
                        );

                        // These four end calls close, innermost first, the child group, the node,
                        // and the two outer groups; each start above needs its matching end in
                        // reverse order, or the composer's group structure no longer lines up.
                        composer.endReplaceableGroup();
                        composer.endNode();
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress())
                            ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    render((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
    );

    /**
     * The getters return the static fields themselves, so every caller gets the same wrapped
     * lambda instance.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2(
    ) {
        return lambda2;
    }

    public final Function3 getLambda3(
    ) {
        return lambda3;
    }
}
