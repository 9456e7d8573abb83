/*
 * Draws the tip's inner content: a box padded by 25 and 10 dp and aligned by Alignment.a.o(),
 * holding one text line. The text comes from a string resource and uses palette color 42 and font
 * weight b.a(). The box node is built step by step through the composer: groups are opened, the
 * node is created or reused, measure policy, local map and key hash are set, and everything is
 * closed in reverse order.
 */
package app.member.list;

import a3.Dp;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import b1.Applier;
import b1.ComposablesKt;
import b1.Composer;
import b1.ComposerKt;
import b1.CompositionLocalMap;
import b1.SkippableUpdater;
import b1.Updater;

import bb0.Function0;
import bb0.Function2;
import bb0.Function3;

import cb0.Intrinsics;
import cb0.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import f2.LayoutKt;
import f2.MeasurePolicy;

import h2.ComposeUiNode;

import ui.layout.intrinsic.BoxKt;

import l2.StringResources_androidKt;

import app.layout.Alignment;

import t2.FontWeight;

import app.sync2.TextKt;

import theme.Palette;

import oa0.Unit;

public final class BiometricTipLambda1 extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final BiometricTipLambda1 INSTANCE = new BiometricTipLambda1();

    public BiometricTipLambda1() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // When changed masked by 11 is exactly 2 and i returns true, the lambda skips through J;
        // any other flag mix draws the content.
        if ((changed & 11) == 2 && composer.i()) {
            composer.J();
            return;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1908202158, changed, -1, "com.example.mobile.shoppingv2.android.compose.member.list.ComposableSingletons$BiometricTipDropDownKt.lambda-1.<anonymous> (BiometricTipDropDown.kt:84)");
        }
        Modifier modifier = PaddingKt.j(Modifier.a_7, Dp.g(25), Dp.g(10));
        composer.z(733328855);
        MeasurePolicy measurePolicy = BoxKt.h(Alignment.a.o(), false, composer, 0);
        composer.z(-1323940314);
        int keyHash = ComposablesKt.a(composer, 0);
        CompositionLocalMap localMap = composer.p();
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.k0;
        Function0 nodeFactory = nodeCompanion.a();
        Function3 materializer = LayoutKt.b(modifier);
        // c is called when the object from j is not an Applier.
        if (!(composer.j() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer.G();
        // f chooses between building a node from nodeFactory with D and the r path.
        if (composer.f()) {
            composer.D(nodeFactory);
        } else {
            composer.r();
        }
        Composer updater = Updater.a(composer);
        Updater.c(updater, measurePolicy, nodeCompanion.e());
        Updater.c(updater, localMap, nodeCompanion.g());
        Function2 setKeyHash = nodeCompanion.b();
        // The key hash is stored and pushed through setKeyHash only when f is true or the stored
        // value differs, so an unchanged hash triggers no node update.
        if (updater.f() || !Intrinsics.c(updater.A(), Integer.valueOf(keyHash))) {
            updater.s(Integer.valueOf(keyHash));
            updater.e(Integer.valueOf(keyHash), setKeyHash);
        }
        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
        composer.z(2058660585);
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        // The last flag, 131034, has a default bit for each argument left at a placeholder. It is
        // 8 more than the 131026 in MemberCenterListItemLambda1 because fontSize here is left as
        // 0L.
        TextKt.b(StringResources_androidKt.a(R.string.support_authentication_on_some_devices, composer, 0), null, Palette.getPalette42(), 0L, null, FontWeight.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034);
        // These close, in reverse order, the box-scope z group, the node opened by G and the two
        // outer z groups; any group added above needs a matching close here.
        composer.P();
        composer.t();
        composer.P();
        composer.P();
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
    }
}
