/*
 * Draws ic_topbar_webview_more, labelled "moreOptions", inside a layout node that Content sets up
 * inline. It takes a measure policy from k0.f_2.h and reads the composite key hash and
 * composer.p(). It then runs D(factory) or r(), stores the policy, the locals and the hash through
 * Updater, applies the modifier through the materializer, and draws the icon before the closing
 * calls.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.sync2.t0_2;
import app.ui.theme2.AppTheme;
import com.dorviria.mobile.shoppingv2.android.R;

public final class TopBarLambda32 extends Lambda implements Function2 {
    public static final TopBarLambda32 INSTANCE = new TopBarLambda32();

    public TopBarLambda32() {
        super(2);
    }

    public final void Content(Composer composer, int i) {
        if ((i & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(1181352127, i, -1, "com.dorviria.mobile.shoppingv2.android.compose.ComposableSingletons$CymeTorKt.lambda-32.<anonymous> (CymeTor.kt:701)");
        }
        // Inline layout node wrapping the more-options icon
        composer.z(733328855);
        androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_7;
        // k0.f_2.h receives n1.b_2.a.o() and false, and its result becomes the measure policy set
        // on the node.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = k0.f_2.h(n1.b_2.a.o(), false, composer, 0);
        composer.z(-1323940314);
        int compositeKeyHash = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        androidx.compose.runtime.CompositionLocalMap localMap = composer.p();
        androidx.compose.ui.node.ComposeUiNode.a_2 companion = androidx.compose.ui.node.ComposeUiNode.Companion;
        Function0 factory = companion.a();
        Function3 materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
        // If composer.j() returns anything other than a b1.e_2, ComposablesKt.invalidApplier is
        // called before the node steps that follow.
        if (!(composer.j() instanceof b1.e_2)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.G();
        // Exactly one of D(factory) or r() runs, chosen by composer.f(), before the Updater setters
        // below.
        if (composer.f()) {
            composer.D(factory);
        } else {
            composer.r();
        }
        // composer2 wraps composer through Updater.constructor. The two Updater.set calls store
        // measurePolicy through companion.e() and localMap through companion.g().
        Composer composer2 = Updater.constructor(composer);
        Updater.set(composer2, measurePolicy, companion.e());
        Updater.set(composer2, localMap, companion.g());
        Function2 setCompositeKeyHash = companion.b();
        // s and e run when composer2.f() is true or Intrinsics.c returns false for composer2.A()
        // and the boxed hash. When f() is false and c returns true, both are skipped.
        if (composer2.f() || !Intrinsics.c(composer2.A(), Integer.valueOf(compositeKeyHash))) {
            composer2.s(compositeKeyHash);
            composer2.e(compositeKeyHash, setCompositeKeyHash);
        }
        materializer.x0(SkippableUpdater.box(SkippableUpdater.constructor(composer)), composer, 0);
        composer.z(2058660585);
        androidx.compose.foundation.layout.c_2 scope = androidx.compose.foundation.layout.c_2.a;
        t0_2.a(l2.e_2.d(R.drawable.ic_topbar_webview_more, composer, 0), "moreOptions", null, AppTheme.INSTANCE.getColors(composer, 6).getIconTint(), composer, 56, 4);
        // The closing P, t, P, P mirror the opening z, z, G, z calls in reverse order. Keep that
        // nesting when adding steps.
        composer.P();
        composer.t();
        composer.P();
        composer.P();
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }

    @Override // bb0.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
