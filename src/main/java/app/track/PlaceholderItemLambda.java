/*
 * Draws one list item used as a loading placeholder. It lays out a padded row with a 120 dp image
 * from main_page_load_default, a 10 dp spacer, and then a column holding two groups of 15 dp line
 * boxes separated by a 20 dp spacer. invoke casts its three arguments and calls content. content
 * builds each Row or Column by hand in a fixed order: measure policy, opening composer calls,
 * branch on composer.f(), writes of policy, locals and key hash, the materialized modifier, then
 * the children. Each layout is closed by the same run of calls.
 */
package app.track;

import a3.Dp;
import b1.Applier;
import b1.ComposablesKt;
import b1.Composer;
import b1.ComposerKt;
import b1.CompositionLocalMap;
import b1.SkippableUpdater;
import b1.Updater;
import bb0.Function2;
import bb0.Function3;
import cb0.Intrinsics;
import cb0.Lambda;
import com.dorviria.mobile.shoppingv2.android.R;
import f2.LayoutKt;
import f2.MeasurePolicy;
import g0.ImageKt;
import h2.ComposeUiNode;
import ui.layout.intrinsic.Arrangement;
import ui.layout.intrinsic.BoxKt;
import ui.layout.intrinsic.ColumnKt;
import ui.layout.intrinsic.ColumnScopeInstance;
import ui.layout.intrinsic.RowKt;
import ui.layout.intrinsic.RowScopeInstance;
import ui.layout.intrinsic.SpacerKt;
import l0.LazyItemScope;
import l2.PainterResources_androidKt;
import app.layout.Alignment;
import oa0.Unit;
import s1.Color;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/* compiled from: TalleZoPlaceholder.kt */
public final class PlaceholderItemLambda extends Lambda implements Function3 {
    public static final PlaceholderItemLambda INSTANCE = new PlaceholderItemLambda();

    public PlaceholderItemLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        content((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void content(LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.h($this$item, "$this$item");
        // The body is skipped for composer.J() only when changed & 81 equals 16 and composer.i()
        // is true. For example, changed 16 may skip, while changed 0 gives 0 and always draws.
        if ((changed & 81) != 16 || !composer.i()) {
            if (ComposerKt.K()) {
                ComposerKt.V(-364050731, changed, -1, "com.dorviria.mobile.shoppingv2.android.compose.track.ComposableSingletons$TalleZoPlaceholderKt.lambda-1.<anonymous> (TalleZoPlaceholder.kt:31)");
            }
            Modifier.Companion rawModifier = Modifier.Companion;
            // gap is reused for the row's outer spacing, the spacer between image and text column,
            // and the spacers between lines. Changing it therefore moves all of these together.
            float gap = 10;
            // BackgroundKt.d is applied to the bare modifier first, and PaddingKt.i wraps its
            // result with gap. This combined modifier is used only for the row; every inner
            // element starts again from rawModifier.
            Modifier modifier2 = PaddingKt.i(BackgroundKt.d(rawModifier, Color.Companion.h(), null, 2, null), Dp.g(gap));
            // Row: image placeholder followed by a column of shimmering text lines
            composer.z(693286680);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontal = arrangement.g();
            Alignment.Companion companion = Alignment.Companion;
            // The row's policy comes from arrangement.g() and companion.l(). The same arrangement
            // and companion objects are reused for the columns below.
            MeasurePolicy rowMeasurePolicy = RowKt.a(horizontal, companion.l(), composer, 0);
            composer.z(-1323940314);
            int compositeKeyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap compositionLocalMap = composer.p();
            Function3 materialized = LayoutKt.b(modifier2);
            // ComposablesKt.c() is called whenever composer.j() is not an Applier, before any node
            // work. The same guard repeats for each of the four layouts.
            if (!(composer.j() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer.G();
            // composer.f() selects between D with the factory from ComposeUiNode.Companion.a() and
            // the r() path. This branch repeats identically for every layout.
            if (composer.f()) {
                composer.D(ComposeUiNode.Companion.a());
            } else {
                composer.r();
            }
            Composer constructor = Updater.a(composer);
            Updater.c(constructor, rowMeasurePolicy, ComposeUiNode.Companion.e());
            Updater.c(constructor, compositionLocalMap, ComposeUiNode.Companion.g());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.b();
            // The key hash is written through setCompositeKeyHash only if constructor.f() is true
            // or the value read by A() differs. For example, a stored 42 with a new hash of 42
            // skips the write.
            if (constructor.f() || !Intrinsics.areEqual((Object) constructor.A(), (Object) Integer.valueOf(compositeKeyHash))) {
                constructor.s(Integer.valueOf(compositeKeyHash));
                constructor.e(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            // The modifier is materialized after the policy and locals are written and before any
            // child is emitted. The three columns below keep this same order.
            materialized.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.z(2058660585);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The image gets the content description "placeholder" and is sized with SizeKt.p at
            // 120 dp. It is the first child of the row, ahead of the gap spacer.
            ImageKt.a(PainterResources_androidKt.d(R.drawable.main_page_load_default, composer, 0), "placeholder", SizeKt.p(rawModifier, Dp.g(120)), null, null, 0.0f, null, composer, 440, 120);
            SpacerKt.a(SizeKt.s(rawModifier, Dp.g(gap)), composer, 6);
            Arrangement.Vertical verticalArrangement = arrangement.e();
            composer.z(-483455358);
            // The outer column uses arrangement.e() with companion.k(). The two inner line columns
            // keep companion.k() but switch to arrangement.h().
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, companion.k(), composer, 6);
            composer.z(-1323940314);
            int compositeKeyHash2 = ComposablesKt.a(composer, 0);
            CompositionLocalMap compositionLocalMap2 = composer.p();
            Function3 materialized2 = LayoutKt.b(rawModifier);
            if (!(composer.j() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer.G();
            if (composer.f()) {
                composer.D(ComposeUiNode.Companion.a());
            } else {
                composer.r();
            }
            Composer constructor2 = Updater.a(composer);
            Updater.c(constructor2, columnMeasurePolicy, ComposeUiNode.Companion.e());
            Updater.c(constructor2, compositionLocalMap2, ComposeUiNode.Companion.g());
            Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.b();
            if (constructor2.f() || !Intrinsics.areEqual((Object) constructor2.A(), (Object) Integer.valueOf(compositeKeyHash2))) {
                constructor2.s(Integer.valueOf(compositeKeyHash2));
                constructor2.e(Integer.valueOf(compositeKeyHash2), setCompositeKeyHash2);
            }
            materialized2.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.z(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // First group of shimmer lines
            composer.z(-483455358);
            MeasurePolicy firstLinesMeasurePolicy = ColumnKt.a(arrangement.h(), companion.k(), composer, 0);
            composer.z(-1323940314);
            int compositeKeyHash3 = ComposablesKt.a(composer, 0);
            CompositionLocalMap compositionLocalMap3 = composer.p();
            Function3 materialized3 = LayoutKt.b(rawModifier);
            if (!(composer.j() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer.G();
            if (composer.f()) {
                composer.D(ComposeUiNode.Companion.a());
            } else {
                composer.r();
            }
            Composer constructor3 = Updater.a(composer);
            Updater.c(constructor3, firstLinesMeasurePolicy, ComposeUiNode.Companion.e());
            Updater.c(constructor3, compositionLocalMap3, ComposeUiNode.Companion.g());
            Function2 setCompositeKeyHash3 = ComposeUiNode.Companion.b();
            if (constructor3.f() || !Intrinsics.areEqual((Object) constructor3.A(), (Object) Integer.valueOf(compositeKeyHash3))) {
                constructor3.s(Integer.valueOf(compositeKeyHash3));
                constructor3.e(Integer.valueOf(compositeKeyHash3), setCompositeKeyHash3);
            }
            materialized3.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.z(2058660585);
            // lineHeight is applied to every line box through SizeKt.i. The full-width-style boxes
            // then pass 0.0f with mask 1 through SizeKt.h, while each group's last box passes 0.5f
            // through SizeKt.g.
            float lineHeight = 15;
            // The same companion is shared by all five boxes. ia.a_2.a is still called once per
            // box, so each box gets its own value from the composer.
            ha.b_2.a_2 highlightCompanion = ha.b_2.a;
            BoxKt.a(ia.b_2.c(SizeKt.h(SizeKt.i(rawModifier, Dp.g(lineHeight)), 0.0f, 1, null), true, 0L, null, ia.a_2.a(highlightCompanion, null, 0.0f, composer, 8, 3), null, null, 54, null), composer, 0);
            SpacerKt.a(SizeKt.i(rawModifier, Dp.g(gap)), composer, 6);
            BoxKt.a(ia.b_2.c(SizeKt.h(SizeKt.i(rawModifier, Dp.g(lineHeight)), 0.0f, 1, null), true, 0L, null, ia.a_2.a(highlightCompanion, null, 0.0f, composer, 8, 3), null, null, 54, null), composer, 0);
            SpacerKt.a(SizeKt.i(rawModifier, Dp.g(gap)), composer, 6);
            BoxKt.a(ia.b_2.c(SizeKt.g(SizeKt.i(rawModifier, Dp.g(lineHeight)), 0.5f), true, 0L, null, ia.a_2.a(highlightCompanion, null, 0.0f, composer, 8, 3), null, null, 54, null), composer, 0);
            // This run of P, t, P, P closes the first line column. Each of the four layouts opened
            // above ends with exactly one such run.
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            // The 20 dp spacer separates the two line groups and is twice the 10 dp gap used
            // between lines inside a group.
            SpacerKt.a(SizeKt.i(rawModifier, Dp.g(20)), composer, 6);
            // Second group of shimmer lines
            composer.z(-483455358);
            MeasurePolicy secondLinesMeasurePolicy = ColumnKt.a(arrangement.h(), companion.k(), composer, 0);
            composer.z(-1323940314);
            int compositeKeyHash4 = ComposablesKt.a(composer, 0);
            CompositionLocalMap compositionLocalMap4 = composer.p();
            Function3 materialized4 = LayoutKt.b(rawModifier);
            if (!(composer.j() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer.G();
            if (composer.f()) {
                composer.D(ComposeUiNode.Companion.a());
            } else {
                composer.r();
            }
            Composer constructor4 = Updater.a(composer);
            Updater.c(constructor4, secondLinesMeasurePolicy, ComposeUiNode.Companion.e());
            Updater.c(constructor4, compositionLocalMap4, ComposeUiNode.Companion.g());
            Function2 setCompositeKeyHash4 = ComposeUiNode.Companion.b();
            if (constructor4.f() || !Intrinsics.areEqual((Object) constructor4.A(), (Object) Integer.valueOf(compositeKeyHash4))) {
                constructor4.s(Integer.valueOf(compositeKeyHash4));
                constructor4.e(Integer.valueOf(compositeKeyHash4), setCompositeKeyHash4);
            }
            materialized4.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.z(2058660585);
            BoxKt.a(ia.b_2.c(SizeKt.h(SizeKt.i(rawModifier, Dp.g(lineHeight)), 0.0f, 1, null), true, 0L, null, ia.a_2.a(highlightCompanion, null, 0.0f, composer, 8, 3), null, null, 54, null), composer, 0);
            SpacerKt.a(SizeKt.i(rawModifier, Dp.g(gap)), composer, 6);
            BoxKt.a(ia.b_2.c(SizeKt.g(SizeKt.i(rawModifier, Dp.g(lineHeight)), 0.5f), true, 0L, null, ia.a_2.a(highlightCompanion, null, 0.0f, composer, 8, 3), null, null, 54, null), composer, 0);
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            // After the run that closes the second line column, these two runs close the outer
            // column and then the row, in reverse of their opening order. Four layouts were opened
            // and four runs close them, so adding or removing a layout needs a matching run.
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        } else {
            composer.J();
        }
    }
}
